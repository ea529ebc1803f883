/*
 * Carries the repeated WorkOrderServiceModifyWorkOrderDurationRequestDTO element for JAXB. Code
 * that builds a request adds entries to the list from the getter, and JAXB then reads the field
 * directly when marshalling, writing one element per entry in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceModifyWorkOrderDurationRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO", propOrder = {"workOrderServiceModifyWorkOrderDurationRequestDTO"})
public class ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO {

	// The field is null until the getter or the unmarshaller sets it. A null entry is still
	// written, as an element flagged xsi:nil, so the element count always equals the list size.
	@XmlElement(name = "WorkOrderServiceModifyWorkOrderDurationRequestDTO", nillable = true)
	protected List<WorkOrderServiceModifyWorkOrderDurationRequestDTO> workOrderServiceModifyWorkOrderDurationRequestDTO;

	// Returns the live backing list rather than a copy. Because there is no setter, callers supply
	// entries by changing it, and the first call replaces null with an empty ArrayList.
	public List<WorkOrderServiceModifyWorkOrderDurationRequestDTO> getWorkOrderServiceModifyWorkOrderDurationRequestDTO() {
		if (workOrderServiceModifyWorkOrderDurationRequestDTO == null) {
			workOrderServiceModifyWorkOrderDurationRequestDTO = new ArrayList<WorkOrderServiceModifyWorkOrderDurationRequestDTO>();
		}
		return this.workOrderServiceModifyWorkOrderDurationRequestDTO;
	}

}
