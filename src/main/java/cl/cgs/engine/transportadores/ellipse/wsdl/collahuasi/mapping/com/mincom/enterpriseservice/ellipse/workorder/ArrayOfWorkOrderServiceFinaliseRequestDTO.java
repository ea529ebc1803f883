/*
 * Holds the repeated WorkOrderServiceFinaliseRequestDTO element for JAXB. Callers fill the live
 * list from the getter before marshalling, and JAXB writes each entry in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceFinaliseRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceFinaliseRequestDTO", propOrder = {"workOrderServiceFinaliseRequestDTO"})
public class ArrayOfWorkOrderServiceFinaliseRequestDTO {

	// The field is null until the getter or the unmarshaller sets it. Adding a null to the list
	// produces an element marked xsi:nil in the output.
	@XmlElement(name = "WorkOrderServiceFinaliseRequestDTO", nillable = true)
	protected List<WorkOrderServiceFinaliseRequestDTO> workOrderServiceFinaliseRequestDTO;

	// No setter exists, so the returned list is the only way to supply entries. Swapping in a new
	// list is not possible from outside the package.
	public List<WorkOrderServiceFinaliseRequestDTO> getWorkOrderServiceFinaliseRequestDTO() {
		if (workOrderServiceFinaliseRequestDTO == null) {
			workOrderServiceFinaliseRequestDTO = new ArrayList<WorkOrderServiceFinaliseRequestDTO>();
		}
		return this.workOrderServiceFinaliseRequestDTO;
	}

}
