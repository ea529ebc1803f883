/*
 * JAXB binding for the ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO type: one list of
 * reply items, kept in the order their elements appear.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCreateWorkOrderDurationReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO", propOrder = {"workOrderServiceCreateWorkOrderDurationReplyDTO"})
public class ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO {

	// Each WorkOrderServiceCreateWorkOrderDurationReplyDTO element gives one item, and a nil
	// element gives a null item, so a loop over the list must allow null.
	@XmlElement(name = "WorkOrderServiceCreateWorkOrderDurationReplyDTO", nillable = true)
	protected List<WorkOrderServiceCreateWorkOrderDurationReplyDTO> workOrderServiceCreateWorkOrderDurationReplyDTO;

	// Creates the list lazily. The returned list is the field itself, so adding or removing
	// through it changes what gets marshalled.
	public List<WorkOrderServiceCreateWorkOrderDurationReplyDTO> getWorkOrderServiceCreateWorkOrderDurationReplyDTO() {
		if (workOrderServiceCreateWorkOrderDurationReplyDTO == null) {
			workOrderServiceCreateWorkOrderDurationReplyDTO = new ArrayList<WorkOrderServiceCreateWorkOrderDurationReplyDTO>();
		}
		return this.workOrderServiceCreateWorkOrderDurationReplyDTO;
	}

}
