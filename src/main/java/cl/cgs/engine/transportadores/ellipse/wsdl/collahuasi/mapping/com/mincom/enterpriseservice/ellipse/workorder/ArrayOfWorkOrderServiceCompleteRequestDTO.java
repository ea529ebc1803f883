/*
 * Carries WorkOrderServiceCompleteRequestDTO items for JAXB as one list, read and written in
 * element order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCompleteRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCompleteRequestDTO", propOrder = {"workOrderServiceCompleteRequestDTO"})
public class ArrayOfWorkOrderServiceCompleteRequestDTO {

	// Marked nillable, so a null entry is kept as an xsi:nil element. For example, two items with
	// one null marshal to two elements.
	@XmlElement(name = "WorkOrderServiceCompleteRequestDTO", nillable = true)
	protected List<WorkOrderServiceCompleteRequestDTO> workOrderServiceCompleteRequestDTO;

	// Created lazily and returned live, since callers have no setter to replace the list.
	public List<WorkOrderServiceCompleteRequestDTO> getWorkOrderServiceCompleteRequestDTO() {
		if (workOrderServiceCompleteRequestDTO == null) {
			workOrderServiceCompleteRequestDTO = new ArrayList<WorkOrderServiceCompleteRequestDTO>();
		}
		return this.workOrderServiceCompleteRequestDTO;
	}

}
