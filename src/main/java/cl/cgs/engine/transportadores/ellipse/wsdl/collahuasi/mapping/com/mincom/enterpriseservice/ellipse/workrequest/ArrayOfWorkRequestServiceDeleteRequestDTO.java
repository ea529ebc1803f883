/*
 * JAXB holder of a WorkRequestServiceDeleteRequestDTO array, with FIELD access so JAXB reads and
 * writes the list field without going through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceDeleteRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceDeleteRequestDTO", propOrder = {"workRequestServiceDeleteRequestDTO"})
public class ArrayOfWorkRequestServiceDeleteRequestDTO {

	// Null items survive as nil elements.
	@XmlElement(name = "WorkRequestServiceDeleteRequestDTO", nillable = true)
	protected List<WorkRequestServiceDeleteRequestDTO> workRequestServiceDeleteRequestDTO;

	// Lazily creates an ArrayList and returns it live; items added through it are the ones
	// marshalled, in list order.
	public List<WorkRequestServiceDeleteRequestDTO> getWorkRequestServiceDeleteRequestDTO() {
		if (workRequestServiceDeleteRequestDTO == null) {
			workRequestServiceDeleteRequestDTO = new ArrayList<WorkRequestServiceDeleteRequestDTO>();
		}
		return this.workRequestServiceDeleteRequestDTO;
	}

}
