/*
 * Wraps an array of WorkRequestServiceFetchDefaultRisksRequestDTO items; the class has no setter,
 * so all items go in through the list the getter returns.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceFetchDefaultRisksRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO", propOrder = {"workRequestServiceFetchDefaultRisksRequestDTO"})
public class ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO {

	// Element name and nil handling come from this annotation: a null item is kept as an xsi:nil
	// element.
	@XmlElement(name = "WorkRequestServiceFetchDefaultRisksRequestDTO", nillable = true)
	protected List<WorkRequestServiceFetchDefaultRisksRequestDTO> workRequestServiceFetchDefaultRisksRequestDTO;

	// Lazy creation keeps the field null until first needed, while the caller always gets a
	// non-null list.
	public List<WorkRequestServiceFetchDefaultRisksRequestDTO> getWorkRequestServiceFetchDefaultRisksRequestDTO() {
		if (workRequestServiceFetchDefaultRisksRequestDTO == null) {
			workRequestServiceFetchDefaultRisksRequestDTO = new ArrayList<WorkRequestServiceFetchDefaultRisksRequestDTO>();
		}
		return this.workRequestServiceFetchDefaultRisksRequestDTO;
	}

}
