/*
 * Wraps WorkOrderServiceCreateRequestDTO items in a single list that JAXB fills and writes field
 * by field.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCreateRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCreateRequestDTO", propOrder = {"workOrderServiceCreateRequestDTO"})
public class ArrayOfWorkOrderServiceCreateRequestDTO {

	// With nillable set, null items are written as xsi:nil elements. For example, a list of size 4
	// with one null still gives 4 elements.
	@XmlElement(name = "WorkOrderServiceCreateRequestDTO", nillable = true)
	protected List<WorkOrderServiceCreateRequestDTO> workOrderServiceCreateRequestDTO;

	// The first call replaces a null field with an empty list, and later calls return that same
	// list.
	public List<WorkOrderServiceCreateRequestDTO> getWorkOrderServiceCreateRequestDTO() {
		if (workOrderServiceCreateRequestDTO == null) {
			workOrderServiceCreateRequestDTO = new ArrayList<WorkOrderServiceCreateRequestDTO>();
		}
		return this.workOrderServiceCreateRequestDTO;
	}

}
