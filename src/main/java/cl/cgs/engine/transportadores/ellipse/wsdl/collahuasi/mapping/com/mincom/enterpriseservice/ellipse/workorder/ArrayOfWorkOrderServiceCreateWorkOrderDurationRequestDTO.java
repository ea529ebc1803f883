/*
 * Holds WorkOrderServiceCreateWorkOrderDurationRequestDTO items as one list that JAXB maps to a
 * repeated element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCreateWorkOrderDurationRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO", propOrder = {"workOrderServiceCreateWorkOrderDurationRequestDTO"})
public class ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO {

	// nillable keeps null items in place. For example, a list of three with null at index 0
	// marshals to three elements, the first marked xsi:nil.
	@XmlElement(name = "WorkOrderServiceCreateWorkOrderDurationRequestDTO", nillable = true)
	protected List<WorkOrderServiceCreateWorkOrderDurationRequestDTO> workOrderServiceCreateWorkOrderDurationRequestDTO;

	// There is no setter, so the list is filled through this accessor, which creates it empty on
	// the first call and then returns that instance.
	public List<WorkOrderServiceCreateWorkOrderDurationRequestDTO> getWorkOrderServiceCreateWorkOrderDurationRequestDTO() {
		if (workOrderServiceCreateWorkOrderDurationRequestDTO == null) {
			workOrderServiceCreateWorkOrderDurationRequestDTO = new ArrayList<WorkOrderServiceCreateWorkOrderDurationRequestDTO>();
		}
		return this.workOrderServiceCreateWorkOrderDurationRequestDTO;
	}

}
