/*
 * Receives the WorkOrderServiceUpdateEstimatesReplyDTO elements of an update-estimates reply into
 * a list that JAXB sets through the field.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceUpdateEstimatesReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO", propOrder = {"workOrderServiceUpdateEstimatesReplyDTO"})
public class ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO {

	// Elements are read in document order, so a list index follows the element's position in the
	// reply; nil elements become null items.
	@XmlElement(name = "WorkOrderServiceUpdateEstimatesReplyDTO", nillable = true)
	protected List<WorkOrderServiceUpdateEstimatesReplyDTO> workOrderServiceUpdateEstimatesReplyDTO;

	// Guarantees a non-null list by creating an empty one on first access, so a reply without
	// items reads as size zero.
	public List<WorkOrderServiceUpdateEstimatesReplyDTO> getWorkOrderServiceUpdateEstimatesReplyDTO() {
		if (workOrderServiceUpdateEstimatesReplyDTO == null) {
			workOrderServiceUpdateEstimatesReplyDTO = new ArrayList<WorkOrderServiceUpdateEstimatesReplyDTO>();
		}
		return this.workOrderServiceUpdateEstimatesReplyDTO;
	}

}
