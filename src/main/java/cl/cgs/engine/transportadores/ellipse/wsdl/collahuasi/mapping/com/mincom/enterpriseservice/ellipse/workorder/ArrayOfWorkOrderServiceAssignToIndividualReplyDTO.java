/*
 * Wraps a sequence of WorkOrderServiceAssignToIndividualReplyDTO elements so JAXB can map the
 * repeated XML element to a Java list. Callers read or fill that list through the single lazy
 * getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAssignToIndividualReplyDTO", propOrder = {//NOSONAR
		"workOrderServiceAssignToIndividualReplyDTO"})
public class ArrayOfWorkOrderServiceAssignToIndividualReplyDTO {

	@XmlElement(name = "WorkOrderServiceAssignToIndividualReplyDTO", nillable = true)
	protected List<WorkOrderServiceAssignToIndividualReplyDTO> workOrderServiceAssignToIndividualReplyDTO;


	// No setter exists. The first call replaces a null field with an empty ArrayList and returns
	// that same live list, so whatever the caller adds to it is what gets marshalled.
	public List<WorkOrderServiceAssignToIndividualReplyDTO> getWorkOrderServiceAssignToIndividualReplyDTO() {
		if (workOrderServiceAssignToIndividualReplyDTO == null) {
			workOrderServiceAssignToIndividualReplyDTO = new ArrayList<WorkOrderServiceAssignToIndividualReplyDTO>();
		}
		return this.workOrderServiceAssignToIndividualReplyDTO;
	}

}
