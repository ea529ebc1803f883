/*
 * Collects WorkRequestServiceDeleteRepresentativeRequestDTO items for an array-typed request; the
 * only way in is the list from the getter, which is created lazily.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDeleteRepresentativeRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO", propOrder = {"workRequestServiceDeleteRepresentativeRequestDTO"})
public class ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO {

	// The annotation sets the element name and allows nil items, so the list may hold null and
	// still serialise each slot.
	@XmlElement(name = "WorkRequestServiceDeleteRepresentativeRequestDTO", nillable = true)
	protected List<WorkRequestServiceDeleteRepresentativeRequestDTO> workRequestServiceDeleteRepresentativeRequestDTO;

	// Returns the field itself, not a copy; with an empty list, the array is written with no item
	// elements.
	public List<WorkRequestServiceDeleteRepresentativeRequestDTO> getWorkRequestServiceDeleteRepresentativeRequestDTO() {
		if (workRequestServiceDeleteRepresentativeRequestDTO == null) {
			workRequestServiceDeleteRepresentativeRequestDTO = new ArrayList<WorkRequestServiceDeleteRepresentativeRequestDTO>();
		}
		return this.workRequestServiceDeleteRepresentativeRequestDTO;
	}

}
