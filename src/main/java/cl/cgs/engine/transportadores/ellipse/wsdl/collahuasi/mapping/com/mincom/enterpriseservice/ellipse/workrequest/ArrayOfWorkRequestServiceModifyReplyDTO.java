/*
 * Binds an array of WorkRequestServiceModifyReplyDTO elements to a list, filled by JAXB while
 * unmarshalling and read through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceModifyReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceModifyReplyDTO", propOrder = {"workRequestServiceModifyReplyDTO"})
public class ArrayOfWorkRequestServiceModifyReplyDTO {

	// Nil item elements arrive as null list entries.
	@XmlElement(name = "WorkRequestServiceModifyReplyDTO", nillable = true)
	protected List<WorkRequestServiceModifyReplyDTO> workRequestServiceModifyReplyDTO;

	// Never null: creates and stores an empty list when needed, and returns the list itself, so
	// changes made by callers stay in this object.
	public List<WorkRequestServiceModifyReplyDTO> getWorkRequestServiceModifyReplyDTO() {
		if (workRequestServiceModifyReplyDTO == null) {
			workRequestServiceModifyReplyDTO = new ArrayList<WorkRequestServiceModifyReplyDTO>();
		}
		return this.workRequestServiceModifyReplyDTO;
	}

}
