/*
 * JAXB binding that wraps WorkOrderServiceCompleteReplyDTO elements in a single ordered list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCompleteReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCompleteReplyDTO", propOrder = {"workOrderServiceCompleteReplyDTO"})
public class ArrayOfWorkOrderServiceCompleteReplyDTO {

	// Null items are allowed because a nil element reads as null, so code walking the list must
	// check each item before use.
	@XmlElement(name = "WorkOrderServiceCompleteReplyDTO", nillable = true)
	protected List<WorkOrderServiceCompleteReplyDTO> workOrderServiceCompleteReplyDTO;

	// The list starts as null and is made empty on the first call. An empty list marshals to no
	// child elements.
	public List<WorkOrderServiceCompleteReplyDTO> getWorkOrderServiceCompleteReplyDTO() {
		if (workOrderServiceCompleteReplyDTO == null) {
			workOrderServiceCompleteReplyDTO = new ArrayList<WorkOrderServiceCompleteReplyDTO>();
		}
		return this.workOrderServiceCompleteReplyDTO;
	}

}
