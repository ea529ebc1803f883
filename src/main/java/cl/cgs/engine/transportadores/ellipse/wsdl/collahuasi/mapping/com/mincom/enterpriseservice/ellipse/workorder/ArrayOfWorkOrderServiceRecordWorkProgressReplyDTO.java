/*
 * Binds the repeated WorkOrderServiceRecordWorkProgressReplyDTO element to a Java list. JAXB fills
 * the field by direct access during unmarshalling, and callers read the entries through the getter
 * in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceRecordWorkProgressReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO", propOrder = {"workOrderServiceRecordWorkProgressReplyDTO"})
public class ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO {

	// The field is left null when the reply has no elements of this name. Because the element is
	// nillable, nil elements are kept as null entries rather than dropped.
	@XmlElement(name = "WorkOrderServiceRecordWorkProgressReplyDTO", nillable = true)
	protected List<WorkOrderServiceRecordWorkProgressReplyDTO> workOrderServiceRecordWorkProgressReplyDTO;

	// Stores and returns a new empty ArrayList when the field is null, so callers can iterate
	// without a null check. Later calls return the same list.
	public List<WorkOrderServiceRecordWorkProgressReplyDTO> getWorkOrderServiceRecordWorkProgressReplyDTO() {
		if (workOrderServiceRecordWorkProgressReplyDTO == null) {
			workOrderServiceRecordWorkProgressReplyDTO = new ArrayList<WorkOrderServiceRecordWorkProgressReplyDTO>();
		}
		return this.workOrderServiceRecordWorkProgressReplyDTO;
	}

}
