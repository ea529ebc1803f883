/*
 * JAXB binding for the ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO type, holding its
 * items in one list in element order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeleteWorkOrderDurationReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO", propOrder = {"workOrderServiceDeleteWorkOrderDurationReplyDTO"})
public class ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO {

	// Each WorkOrderServiceDeleteWorkOrderDurationReplyDTO element adds one item, and a nil one
	// adds null. For example, three elements with one nil still yield three items.
	@XmlElement(name = "WorkOrderServiceDeleteWorkOrderDurationReplyDTO", nillable = true)
	protected List<WorkOrderServiceDeleteWorkOrderDurationReplyDTO> workOrderServiceDeleteWorkOrderDurationReplyDTO;

	// The first call swaps a null field for an empty list, and later calls return that list, so
	// additions made through it persist.
	public List<WorkOrderServiceDeleteWorkOrderDurationReplyDTO> getWorkOrderServiceDeleteWorkOrderDurationReplyDTO() {
		if (workOrderServiceDeleteWorkOrderDurationReplyDTO == null) {
			workOrderServiceDeleteWorkOrderDurationReplyDTO = new ArrayList<WorkOrderServiceDeleteWorkOrderDurationReplyDTO>();
		}
		return this.workOrderServiceDeleteWorkOrderDurationReplyDTO;
	}

}
