/*
 * Maps an array of WorkRequestServiceCreateRepresentativeReplyDTO elements to a list that JAXB
 * fills through the field while unmarshalling.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceCreateRepresentativeReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO", propOrder = {"workRequestServiceCreateRepresentativeReplyDTO"})
public class ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO {

	// A null item in the list is written as an element with xsi:nil="true", so its position in the
	// sequence is kept.
	@XmlElement(name = "WorkRequestServiceCreateRepresentativeReplyDTO", nillable = true)
	protected List<WorkRequestServiceCreateRepresentativeReplyDTO> workRequestServiceCreateRepresentativeReplyDTO;

	// Builds an empty list on first call and returns the stored list itself, so callers add items
	// through it.
	public List<WorkRequestServiceCreateRepresentativeReplyDTO> getWorkRequestServiceCreateRepresentativeReplyDTO() {
		if (workRequestServiceCreateRepresentativeReplyDTO == null) {
			workRequestServiceCreateRepresentativeReplyDTO = new ArrayList<WorkRequestServiceCreateRepresentativeReplyDTO>();
		}
		return this.workRequestServiceCreateRepresentativeReplyDTO;
	}

}
