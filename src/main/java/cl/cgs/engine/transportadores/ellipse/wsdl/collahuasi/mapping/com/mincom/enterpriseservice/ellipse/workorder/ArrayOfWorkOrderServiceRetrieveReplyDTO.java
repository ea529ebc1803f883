/*
 * Binds the repeated WorkOrderServiceRetrieveReplyDTO element to a Java list. JAXB populates the
 * field directly during unmarshalling, and callers iterate over it through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceRetrieveReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceRetrieveReplyDTO", propOrder = {"workOrderServiceRetrieveReplyDTO"})
public class ArrayOfWorkOrderServiceRetrieveReplyDTO {

	// The field stays null if the reply has none of these elements. Nil elements arrive as null
	// entries, in document order.
	@XmlElement(name = "WorkOrderServiceRetrieveReplyDTO", nillable = true)
	protected List<WorkOrderServiceRetrieveReplyDTO> workOrderServiceRetrieveReplyDTO;

	// When the field is null, the getter stores and returns a new empty ArrayList, so a reply with
	// no entries iterates as empty. Later calls return that list.
	public List<WorkOrderServiceRetrieveReplyDTO> getWorkOrderServiceRetrieveReplyDTO() {
		if (workOrderServiceRetrieveReplyDTO == null) {
			workOrderServiceRetrieveReplyDTO = new ArrayList<WorkOrderServiceRetrieveReplyDTO>();
		}
		return this.workOrderServiceRetrieveReplyDTO;
	}

}
