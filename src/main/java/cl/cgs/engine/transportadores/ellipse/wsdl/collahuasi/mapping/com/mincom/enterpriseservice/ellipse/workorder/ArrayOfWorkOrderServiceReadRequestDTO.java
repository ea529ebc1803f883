/*
 * Carries the repeated WorkOrderServiceReadRequestDTO element for JAXB. Callers fill the list
 * returned by the getter, and JAXB marshals the field directly in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceReadRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceReadRequestDTO", propOrder = {"workOrderServiceReadRequestDTO"})
public class ArrayOfWorkOrderServiceReadRequestDTO {

	// The field is null until the getter first runs. A null entry produces a nil element, so each
	// list slot maps to one element.
	@XmlElement(name = "WorkOrderServiceReadRequestDTO", nillable = true)
	protected List<WorkOrderServiceReadRequestDTO> workOrderServiceReadRequestDTO;

	// With no setter, entries are supplied by changing this live list. The first call creates it
	// as an empty ArrayList.
	public List<WorkOrderServiceReadRequestDTO> getWorkOrderServiceReadRequestDTO() {
		if (workOrderServiceReadRequestDTO == null) {
			workOrderServiceReadRequestDTO = new ArrayList<WorkOrderServiceReadRequestDTO>();
		}
		return this.workOrderServiceReadRequestDTO;
	}

}
