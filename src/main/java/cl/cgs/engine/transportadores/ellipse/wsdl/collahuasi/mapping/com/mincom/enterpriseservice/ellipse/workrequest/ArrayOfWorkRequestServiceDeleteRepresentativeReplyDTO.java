/*
 * Represents an array of WorkRequestServiceDeleteRepresentativeReplyDTO elements as a Java list
 * that JAXB accesses directly through the field.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDeleteRepresentativeReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO", propOrder = {"workRequestServiceDeleteRepresentativeReplyDTO"})
public class ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO {

	// Each list item becomes one WorkRequestServiceDeleteRepresentativeReplyDTO element; a null
	// item is written with xsi:nil rather than left out.
	@XmlElement(name = "WorkRequestServiceDeleteRepresentativeReplyDTO", nillable = true)
	protected List<WorkRequestServiceDeleteRepresentativeReplyDTO> workRequestServiceDeleteRepresentativeReplyDTO;

	// Creates the list when the field is null and returns that same list, so edits by the caller
	// become the object's state.
	public List<WorkRequestServiceDeleteRepresentativeReplyDTO> getWorkRequestServiceDeleteRepresentativeReplyDTO() {
		if (workRequestServiceDeleteRepresentativeReplyDTO == null) {
			workRequestServiceDeleteRepresentativeReplyDTO = new ArrayList<WorkRequestServiceDeleteRepresentativeReplyDTO>();
		}
		return this.workRequestServiceDeleteRepresentativeReplyDTO;
	}

}
