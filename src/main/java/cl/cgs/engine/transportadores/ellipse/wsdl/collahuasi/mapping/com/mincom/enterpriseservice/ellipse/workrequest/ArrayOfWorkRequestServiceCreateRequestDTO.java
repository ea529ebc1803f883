/*
 * JAXB mapping of an array of WorkRequestServiceCreateRequestDTO items, kept in one list that the
 * getter creates on demand.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceCreateRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCreateRequestDTO", propOrder = {"workRequestServiceCreateRequestDTO"})
public class ArrayOfWorkRequestServiceCreateRequestDTO {

	// Null items are allowed in the list and come out as nil elements instead of being dropped.
	@XmlElement(name = "WorkRequestServiceCreateRequestDTO", nillable = true)
	protected List<WorkRequestServiceCreateRequestDTO> workRequestServiceCreateRequestDTO;

	// Hands back the live list rather than a copy; add items here, since the class has no setter.
	public List<WorkRequestServiceCreateRequestDTO> getWorkRequestServiceCreateRequestDTO() {
		if (workRequestServiceCreateRequestDTO == null) {
			workRequestServiceCreateRequestDTO = new ArrayList<WorkRequestServiceCreateRequestDTO>();
		}
		return this.workRequestServiceCreateRequestDTO;
	}

}
