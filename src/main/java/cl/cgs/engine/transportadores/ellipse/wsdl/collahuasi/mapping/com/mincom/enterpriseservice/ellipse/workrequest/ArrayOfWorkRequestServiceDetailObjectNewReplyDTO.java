/*
 * Binds an array of WorkRequestServiceDetailObjectNewReplyDTO elements to a lazily created list,
 * read after unmarshalling in the order the elements arrived.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDetailObjectNewReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDetailObjectNewReplyDTO", propOrder = {"workRequestServiceDetailObjectNewReplyDTO"})
public class ArrayOfWorkRequestServiceDetailObjectNewReplyDTO {

	// JAXB sets this field directly during unmarshalling; if it never does, the field stays null
	// until the getter creates the list.
	@XmlElement(name = "WorkRequestServiceDetailObjectNewReplyDTO", nillable = true)
	protected List<WorkRequestServiceDetailObjectNewReplyDTO> workRequestServiceDetailObjectNewReplyDTO;

	// Returns the same list object every time once created, so no copy is made on read.
	public List<WorkRequestServiceDetailObjectNewReplyDTO> getWorkRequestServiceDetailObjectNewReplyDTO() {
		if (workRequestServiceDetailObjectNewReplyDTO == null) {
			workRequestServiceDetailObjectNewReplyDTO = new ArrayList<WorkRequestServiceDetailObjectNewReplyDTO>();
		}
		return this.workRequestServiceDetailObjectNewReplyDTO;
	}

}
