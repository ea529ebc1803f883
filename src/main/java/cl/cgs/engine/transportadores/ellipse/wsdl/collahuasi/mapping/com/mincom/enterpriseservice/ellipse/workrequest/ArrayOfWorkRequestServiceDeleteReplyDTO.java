/*
 * Binds an array of WorkRequestServiceDeleteReplyDTO elements; after unmarshalling, the items are
 * read in document order from the getter's list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDeleteReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDeleteReplyDTO", propOrder = {"workRequestServiceDeleteReplyDTO"})
public class ArrayOfWorkRequestServiceDeleteReplyDTO {

	@XmlElement(name = "WorkRequestServiceDeleteReplyDTO", nillable = true)
	protected List<WorkRequestServiceDeleteReplyDTO> workRequestServiceDeleteReplyDTO;

	// If the field is still null, an empty list is created and kept, so callers need no null check
	// and later calls see the same list.
	public List<WorkRequestServiceDeleteReplyDTO> getWorkRequestServiceDeleteReplyDTO() {
		if (workRequestServiceDeleteReplyDTO == null) {
			workRequestServiceDeleteReplyDTO = new ArrayList<WorkRequestServiceDeleteReplyDTO>();
		}
		return this.workRequestServiceDeleteReplyDTO;
	}

}
