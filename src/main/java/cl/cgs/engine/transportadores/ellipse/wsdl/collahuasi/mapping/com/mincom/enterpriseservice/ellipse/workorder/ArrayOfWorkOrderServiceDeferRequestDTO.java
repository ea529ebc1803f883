/*
 * Maps repeated WorkOrderServiceDeferRequestDTO elements to a single list field, read and written
 * in order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeferRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeferRequestDTO", propOrder = {"workOrderServiceDeferRequestDTO"})
public class ArrayOfWorkOrderServiceDeferRequestDTO {

	// Null entries are allowed and marshal as xsi:nil elements, so the element count matches the
	// list size.
	@XmlElement(name = "WorkOrderServiceDeferRequestDTO", nillable = true)
	protected List<WorkOrderServiceDeferRequestDTO> workOrderServiceDeferRequestDTO;

	// The list is built lazily, so a fresh object returns an empty list rather than null.
	public List<WorkOrderServiceDeferRequestDTO> getWorkOrderServiceDeferRequestDTO() {
		if (workOrderServiceDeferRequestDTO == null) {
			workOrderServiceDeferRequestDTO = new ArrayList<WorkOrderServiceDeferRequestDTO>();
		}
		return this.workOrderServiceDeferRequestDTO;
	}

}
