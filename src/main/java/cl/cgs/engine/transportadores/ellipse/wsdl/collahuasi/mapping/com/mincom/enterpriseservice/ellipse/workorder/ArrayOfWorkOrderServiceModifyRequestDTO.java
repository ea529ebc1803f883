/*
 * Holds the repeated WorkOrderServiceModifyRequestDTO element for JAXB. Callers fill the getter's
 * live list, and JAXB marshals the field directly, one element per entry, in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceModifyRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceModifyRequestDTO", propOrder = {"workOrderServiceModifyRequestDTO"})
public class ArrayOfWorkOrderServiceModifyRequestDTO {

	// The field is null until first use. A null entry still produces an element, written as nil.
	@XmlElement(name = "WorkOrderServiceModifyRequestDTO", nillable = true)
	protected List<WorkOrderServiceModifyRequestDTO> workOrderServiceModifyRequestDTO;

	// No setter exists, so changing this returned list is the only way to set entries. On the
	// first call, an empty ArrayList replaces null.
	public List<WorkOrderServiceModifyRequestDTO> getWorkOrderServiceModifyRequestDTO() {
		if (workOrderServiceModifyRequestDTO == null) {
			workOrderServiceModifyRequestDTO = new ArrayList<WorkOrderServiceModifyRequestDTO>();
		}
		return this.workOrderServiceModifyRequestDTO;
	}

}
