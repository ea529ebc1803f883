/*
 * Carries the repeated WorkOrderServiceGenerateBPURequestDTO element for JAXB. Code that builds a
 * request adds entries to the getter's live list, and JAXB marshals the field directly in that
 * order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceGenerateBPURequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceGenerateBPURequestDTO", propOrder = {"workOrderServiceGenerateBPURequestDTO"})
public class ArrayOfWorkOrderServiceGenerateBPURequestDTO {

	// The field is null until first use. With nillable set, a null entry is written as an empty
	// element carrying xsi:nil instead of being skipped.
	@XmlElement(name = "WorkOrderServiceGenerateBPURequestDTO", nillable = true)
	protected List<WorkOrderServiceGenerateBPURequestDTO> workOrderServiceGenerateBPURequestDTO;

	// Returns the backing list itself, not a copy, so additions made by the caller are what get
	// sent. The first call replaces null with an empty list.
	public List<WorkOrderServiceGenerateBPURequestDTO> getWorkOrderServiceGenerateBPURequestDTO() {
		if (workOrderServiceGenerateBPURequestDTO == null) {
			workOrderServiceGenerateBPURequestDTO = new ArrayList<WorkOrderServiceGenerateBPURequestDTO>();
		}
		return this.workOrderServiceGenerateBPURequestDTO;
	}

}
