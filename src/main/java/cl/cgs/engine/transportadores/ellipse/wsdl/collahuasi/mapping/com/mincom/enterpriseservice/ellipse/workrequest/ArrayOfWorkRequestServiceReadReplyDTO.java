/*
 * Maps an array of WorkRequestServiceReadReplyDTO elements to a list that JAXB fills through the
 * field during unmarshalling.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceReadReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReadReplyDTO", propOrder = {"workRequestServiceReadReplyDTO"})
public class ArrayOfWorkRequestServiceReadReplyDTO {

	@XmlElement(name = "WorkRequestServiceReadReplyDTO", nillable = true)
	protected List<WorkRequestServiceReadReplyDTO> workRequestServiceReadReplyDTO;

	// Guards against a null field by creating an empty list, then returns that list itself, so
	// reading with no items yields an empty list rather than null.
	public List<WorkRequestServiceReadReplyDTO> getWorkRequestServiceReadReplyDTO() {
		if (workRequestServiceReadReplyDTO == null) {
			workRequestServiceReadReplyDTO = new ArrayList<WorkRequestServiceReadReplyDTO>();
		}
		return this.workRequestServiceReadReplyDTO;
	}

}
