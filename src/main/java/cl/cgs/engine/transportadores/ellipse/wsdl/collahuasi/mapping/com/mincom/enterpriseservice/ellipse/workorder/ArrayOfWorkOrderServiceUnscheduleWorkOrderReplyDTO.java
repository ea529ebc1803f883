/*
 * Collects the WorkOrderServiceUnscheduleWorkOrderReplyDTO elements of an unschedule reply into
 * one list; JAXB writes into the field directly, and readers fetch it through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceUnscheduleWorkOrderReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO", propOrder = {"workOrderServiceUnscheduleWorkOrderReplyDTO"})
public class ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO {

	// The element name must match the XML tag exactly; marshalling a null entry produces a nil
	// element in its place.
	@XmlElement(name = "WorkOrderServiceUnscheduleWorkOrderReplyDTO", nillable = true)
	protected List<WorkOrderServiceUnscheduleWorkOrderReplyDTO> workOrderServiceUnscheduleWorkOrderReplyDTO;

	// Returns an empty list, not null, when no elements were present.
	public List<WorkOrderServiceUnscheduleWorkOrderReplyDTO> getWorkOrderServiceUnscheduleWorkOrderReplyDTO() {
		if (workOrderServiceUnscheduleWorkOrderReplyDTO == null) {
			workOrderServiceUnscheduleWorkOrderReplyDTO = new ArrayList<WorkOrderServiceUnscheduleWorkOrderReplyDTO>();
		}
		return this.workOrderServiceUnscheduleWorkOrderReplyDTO;
	}

}
