/*
 * Maps the repeated WorkOrderServiceMergeStdJobReplyDTO element of this complex type onto a Java
 * list. JAXB writes the field directly while unmarshalling, and callers read it through the
 * getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceMergeStdJobReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceMergeStdJobReplyDTO", propOrder = {"workOrderServiceMergeStdJobReplyDTO"})
public class ArrayOfWorkOrderServiceMergeStdJobReplyDTO {

	// The field is left null when no such elements are present. Document order is preserved, and
	// nil elements become null list entries.
	@XmlElement(name = "WorkOrderServiceMergeStdJobReplyDTO", nillable = true)
	protected List<WorkOrderServiceMergeStdJobReplyDTO> workOrderServiceMergeStdJobReplyDTO;

	// When the field is null, the getter stores a new empty ArrayList before returning, so a reply
	// with no entries iterates as empty instead of throwing. Later calls return that list.
	public List<WorkOrderServiceMergeStdJobReplyDTO> getWorkOrderServiceMergeStdJobReplyDTO() {
		if (workOrderServiceMergeStdJobReplyDTO == null) {
			workOrderServiceMergeStdJobReplyDTO = new ArrayList<WorkOrderServiceMergeStdJobReplyDTO>();
		}
		return this.workOrderServiceMergeStdJobReplyDTO;
	}

}
