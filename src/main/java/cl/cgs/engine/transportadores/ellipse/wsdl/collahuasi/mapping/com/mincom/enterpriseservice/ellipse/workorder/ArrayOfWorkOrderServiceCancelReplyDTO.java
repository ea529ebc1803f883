/*
 * Wraps WorkOrderServiceCancelReplyDTO results in a single list bound by field access, with each
 * entry written as one repeated element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCancelReplyDTO", propOrder = {"workOrderServiceCancelReplyDTO"})//NOSONAR
public class ArrayOfWorkOrderServiceCancelReplyDTO {

	@XmlElement(name = "WorkOrderServiceCancelReplyDTO", nillable = true)
	protected List<WorkOrderServiceCancelReplyDTO> workOrderServiceCancelReplyDTO;


	// Returns the live list, creating it empty when it is null. Callers can add or remove entries,
	// and the changes appear when the object is marshalled.
	public List<WorkOrderServiceCancelReplyDTO> getWorkOrderServiceCancelReplyDTO() {
		if (workOrderServiceCancelReplyDTO == null) {
			workOrderServiceCancelReplyDTO = new ArrayList<WorkOrderServiceCancelReplyDTO>();
		}
		return this.workOrderServiceCancelReplyDTO;
	}

}
