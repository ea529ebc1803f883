/*
 * JAXB binding that wraps WorkOrderServiceDetailObjectNewReplyDTO elements in one list kept in
 * document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDetailObjectNewReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDetailObjectNewReplyDTO", propOrder = {"workOrderServiceDetailObjectNewReplyDTO"})
public class ArrayOfWorkOrderServiceDetailObjectNewReplyDTO {

	// A nil element becomes a null item at its position, so code reading the list must check each
	// item for null.
	@XmlElement(name = "WorkOrderServiceDetailObjectNewReplyDTO", nillable = true)
	protected List<WorkOrderServiceDetailObjectNewReplyDTO> workOrderServiceDetailObjectNewReplyDTO;

	// Creates the list empty on the first call and returns the live instance, so on a new wrapper
	// this gives an empty list, not null.
	public List<WorkOrderServiceDetailObjectNewReplyDTO> getWorkOrderServiceDetailObjectNewReplyDTO() {
		if (workOrderServiceDetailObjectNewReplyDTO == null) {
			workOrderServiceDetailObjectNewReplyDTO = new ArrayList<WorkOrderServiceDetailObjectNewReplyDTO>();
		}
		return this.workOrderServiceDetailObjectNewReplyDTO;
	}

}
