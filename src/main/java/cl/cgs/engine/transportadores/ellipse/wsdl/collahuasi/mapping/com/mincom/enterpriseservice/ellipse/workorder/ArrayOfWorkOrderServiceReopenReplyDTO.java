/*
 * Maps the repeated WorkOrderServiceReopenReplyDTO element of this complex type to a list. JAXB
 * writes the field directly while unmarshalling, and callers read the entries through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceReopenReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceReopenReplyDTO", propOrder = {"workOrderServiceReopenReplyDTO"})
public class ArrayOfWorkOrderServiceReopenReplyDTO {

	// The field is null when the reply carries no such elements. Entries keep document order, and
	// nil elements become null items.
	@XmlElement(name = "WorkOrderServiceReopenReplyDTO", nillable = true)
	protected List<WorkOrderServiceReopenReplyDTO> workOrderServiceReopenReplyDTO;

	// Creates an empty ArrayList on first access if the field is null, so the result is never
	// null. The same instance is returned afterwards.
	public List<WorkOrderServiceReopenReplyDTO> getWorkOrderServiceReopenReplyDTO() {
		if (workOrderServiceReopenReplyDTO == null) {
			workOrderServiceReopenReplyDTO = new ArrayList<WorkOrderServiceReopenReplyDTO>();
		}
		return this.workOrderServiceReopenReplyDTO;
	}

}
