/*
 * Wraps WorkOrderServiceUnscheduleWorkOrderRequestDTO items as one XML array type; request code
 * adds items to the list from the getter, and JAXB marshals the field in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceUnscheduleWorkOrderRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO", propOrder = {"workOrderServiceUnscheduleWorkOrderRequestDTO"})
public class ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO {

	// List order is element order: the first item added becomes the first
	// WorkOrderServiceUnscheduleWorkOrderRequestDTO element written.
	@XmlElement(name = "WorkOrderServiceUnscheduleWorkOrderRequestDTO", nillable = true)
	protected List<WorkOrderServiceUnscheduleWorkOrderRequestDTO> workOrderServiceUnscheduleWorkOrderRequestDTO;

	// The first call replaces the null field with an empty ArrayList; later calls return that same
	// list.
	public List<WorkOrderServiceUnscheduleWorkOrderRequestDTO> getWorkOrderServiceUnscheduleWorkOrderRequestDTO() {
		if (workOrderServiceUnscheduleWorkOrderRequestDTO == null) {
			workOrderServiceUnscheduleWorkOrderRequestDTO = new ArrayList<WorkOrderServiceUnscheduleWorkOrderRequestDTO>();
		}
		return this.workOrderServiceUnscheduleWorkOrderRequestDTO;
	}

}
