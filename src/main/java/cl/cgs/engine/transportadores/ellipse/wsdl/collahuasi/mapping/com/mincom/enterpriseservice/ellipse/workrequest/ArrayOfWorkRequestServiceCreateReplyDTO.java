/*
 * JAXB binding for an array of WorkRequestServiceCreateReplyDTO elements, filled and read through
 * one lazily built list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceCreateReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCreateReplyDTO", propOrder = {"workRequestServiceCreateReplyDTO"})
public class ArrayOfWorkRequestServiceCreateReplyDTO {

	@XmlElement(name = "WorkRequestServiceCreateReplyDTO", nillable = true)
	protected List<WorkRequestServiceCreateReplyDTO> workRequestServiceCreateReplyDTO;

	// Never returns null: a null field becomes an empty ArrayList, and the caller gets the same
	// list the object keeps, not a copy, so changes to it show in the XML.
	public List<WorkRequestServiceCreateReplyDTO> getWorkRequestServiceCreateReplyDTO() {
		if (workRequestServiceCreateReplyDTO == null) {
			workRequestServiceCreateReplyDTO = new ArrayList<WorkRequestServiceCreateReplyDTO>();
		}
		return this.workRequestServiceCreateReplyDTO;
	}

}
