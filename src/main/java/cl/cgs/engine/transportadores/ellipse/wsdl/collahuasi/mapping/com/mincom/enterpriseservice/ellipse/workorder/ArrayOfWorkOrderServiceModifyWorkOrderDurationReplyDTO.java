/*
 * Maps the repeated WorkOrderServiceModifyWorkOrderDurationReplyDTO element of this complex type
 * onto a Java list. JAXB sets the field through field access while unmarshalling, and callers read
 * the entries back through the getter in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceModifyWorkOrderDurationReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO", propOrder = {"workOrderServiceModifyWorkOrderDurationReplyDTO"})
public class ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO {

	// The field stays null if the reply carries no elements of this name. Because the element is
	// nillable, a nil element unmarshals as a null entry rather than being dropped, so callers
	// should allow for null items.
	@XmlElement(name = "WorkOrderServiceModifyWorkOrderDurationReplyDTO", nillable = true)
	protected List<WorkOrderServiceModifyWorkOrderDurationReplyDTO> workOrderServiceModifyWorkOrderDurationReplyDTO;

	// When the field is null, the getter stores and returns a new empty ArrayList. Every later
	// call returns that same list, so the result is never null.
	public List<WorkOrderServiceModifyWorkOrderDurationReplyDTO> getWorkOrderServiceModifyWorkOrderDurationReplyDTO() {
		if (workOrderServiceModifyWorkOrderDurationReplyDTO == null) {
			workOrderServiceModifyWorkOrderDurationReplyDTO = new ArrayList<WorkOrderServiceModifyWorkOrderDurationReplyDTO>();
		}
		return this.workOrderServiceModifyWorkOrderDurationReplyDTO;
	}

}
