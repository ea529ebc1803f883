/*
 * Carries an array of WorkRequestServiceDetailObjectNewRequestDTO items for a request; callers add
 * items through the getter's live list before the wrapper is marshalled.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDetailObjectNewRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDetailObjectNewRequestDTO", propOrder = {"workRequestServiceDetailObjectNewRequestDTO"})
public class ArrayOfWorkRequestServiceDetailObjectNewRequestDTO {

	// Item elements take this capitalised name, and a null in the list is written as a nil
	// element.
	@XmlElement(name = "WorkRequestServiceDetailObjectNewRequestDTO", nillable = true)
	protected List<WorkRequestServiceDetailObjectNewRequestDTO> workRequestServiceDetailObjectNewRequestDTO;

	// Creates the list on first access when the field is null, so the result is never null.
	public List<WorkRequestServiceDetailObjectNewRequestDTO> getWorkRequestServiceDetailObjectNewRequestDTO() {
		if (workRequestServiceDetailObjectNewRequestDTO == null) {
			workRequestServiceDetailObjectNewRequestDTO = new ArrayList<WorkRequestServiceDetailObjectNewRequestDTO>();
		}
		return this.workRequestServiceDetailObjectNewRequestDTO;
	}

}
