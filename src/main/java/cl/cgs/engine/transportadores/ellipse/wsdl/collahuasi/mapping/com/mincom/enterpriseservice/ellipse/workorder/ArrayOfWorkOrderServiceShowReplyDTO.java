/*
 * Maps the repeated WorkOrderServiceShowReplyDTO elements of a reply to a single list that JAXB
 * fills through the field during unmarshalling.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceShowReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceShowReplyDTO", propOrder = {"workOrderServiceShowReplyDTO"})
public class ArrayOfWorkOrderServiceShowReplyDTO {

	@XmlElement(name = "WorkOrderServiceShowReplyDTO", nillable = true)
	protected List<WorkOrderServiceShowReplyDTO> workOrderServiceShowReplyDTO;

	// Never returns null: a message with no matching elements yields a new empty ArrayList, and
	// that same instance is returned on every later call.
	public List<WorkOrderServiceShowReplyDTO> getWorkOrderServiceShowReplyDTO() {
		if (workOrderServiceShowReplyDTO == null) {
			workOrderServiceShowReplyDTO = new ArrayList<WorkOrderServiceShowReplyDTO>();
		}
		return this.workOrderServiceShowReplyDTO;
	}

}
