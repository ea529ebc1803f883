/*
 * Holds the WorkRequestServiceModifyRequestDTO items of one request array; code adds them through
 * the getter's list before marshalling.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceModifyRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceModifyRequestDTO", propOrder = {"workRequestServiceModifyRequestDTO"})
public class ArrayOfWorkRequestServiceModifyRequestDTO {

	// Each item is written as its own element under this name; null items become nil elements.
	@XmlElement(name = "WorkRequestServiceModifyRequestDTO", nillable = true)
	protected List<WorkRequestServiceModifyRequestDTO> workRequestServiceModifyRequestDTO;

	// Returns the live list, making an empty one when the field is null.
	public List<WorkRequestServiceModifyRequestDTO> getWorkRequestServiceModifyRequestDTO() {
		if (workRequestServiceModifyRequestDTO == null) {
			workRequestServiceModifyRequestDTO = new ArrayList<WorkRequestServiceModifyRequestDTO>();
		}
		return this.workRequestServiceModifyRequestDTO;
	}

}
