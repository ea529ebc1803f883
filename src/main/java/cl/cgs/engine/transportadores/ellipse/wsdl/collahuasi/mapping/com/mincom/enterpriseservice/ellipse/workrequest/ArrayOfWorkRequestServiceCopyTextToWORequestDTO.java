/*
 * Holds the repeated WorkRequestServiceCopyTextToWORequestDTO elements of one array type for JAXB,
 * which reads and writes the field directly because of FIELD access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceCopyTextToWORequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCopyTextToWORequestDTO", propOrder = {"workRequestServiceCopyTextToWORequestDTO"})
public class ArrayOfWorkRequestServiceCopyTextToWORequestDTO {

	@XmlElement(name = "WorkRequestServiceCopyTextToWORequestDTO", nillable = true)
	protected List<WorkRequestServiceCopyTextToWORequestDTO> workRequestServiceCopyTextToWORequestDTO;

	// Creates the list on first call and returns it live, so adding to it changes what is
	// marshalled; with no setter, this is the only way to fill it.
	public List<WorkRequestServiceCopyTextToWORequestDTO> getWorkRequestServiceCopyTextToWORequestDTO() {
		if (workRequestServiceCopyTextToWORequestDTO == null) {
			workRequestServiceCopyTextToWORequestDTO = new ArrayList<WorkRequestServiceCopyTextToWORequestDTO>();
		}
		return this.workRequestServiceCopyTextToWORequestDTO;
	}

}
