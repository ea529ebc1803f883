/*
 * Groups WorkOrderServiceAssignToIndividualRequestDTO items under one JAXB type. Each list entry
 * becomes one repeated element whose name starts with a capital W.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAssignToIndividualRequestDTO", propOrder = {//NOSONAR
		"workOrderServiceAssignToIndividualRequestDTO"})
public class ArrayOfWorkOrderServiceAssignToIndividualRequestDTO {

	// nillable means a null entry in the list is written as an element marked xsi:nil rather than
	// dropped, so list positions survive marshalling.
	@XmlElement(name = "WorkOrderServiceAssignToIndividualRequestDTO", nillable = true)
	protected List<WorkOrderServiceAssignToIndividualRequestDTO> workOrderServiceAssignToIndividualRequestDTO;


	// Never returns null. On unmarshal, JAXB fills the field directly without calling this method.
	public List<WorkOrderServiceAssignToIndividualRequestDTO> getWorkOrderServiceAssignToIndividualRequestDTO() {
		if (workOrderServiceAssignToIndividualRequestDTO == null) {
			workOrderServiceAssignToIndividualRequestDTO = new ArrayList<WorkOrderServiceAssignToIndividualRequestDTO>();
		}
		return this.workOrderServiceAssignToIndividualRequestDTO;
	}

}
