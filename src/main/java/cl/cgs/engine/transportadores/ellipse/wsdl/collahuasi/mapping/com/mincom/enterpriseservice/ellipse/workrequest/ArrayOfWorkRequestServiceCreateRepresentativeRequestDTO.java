/*
 * Wraps the repeated WorkRequestServiceCreateRepresentativeRequestDTO elements of a request array;
 * code fills the list from the getter before the object is marshalled.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceCreateRepresentativeRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO", propOrder = {"workRequestServiceCreateRepresentativeRequestDTO"})
public class ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO {

	// The XML element is named by this annotation, not by the field, so renaming the field leaves
	// the wire format unchanged.
	@XmlElement(name = "WorkRequestServiceCreateRepresentativeRequestDTO", nillable = true)
	protected List<WorkRequestServiceCreateRepresentativeRequestDTO> workRequestServiceCreateRepresentativeRequestDTO;

	// Returns the stored list, creating an empty one if the field is null, so two calls give the
	// same instance.
	public List<WorkRequestServiceCreateRepresentativeRequestDTO> getWorkRequestServiceCreateRepresentativeRequestDTO() {
		if (workRequestServiceCreateRepresentativeRequestDTO == null) {
			workRequestServiceCreateRepresentativeRequestDTO = new ArrayList<WorkRequestServiceCreateRepresentativeRequestDTO>();
		}
		return this.workRequestServiceCreateRepresentativeRequestDTO;
	}

}
