/*
 * JAXB mapping of a WorkRequestServiceFetchDefaultRisksReplyDTO array, exposing the items as one
 * mutable list created on demand.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkRequestServiceFetchDefaultRisksReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO", propOrder = {"workRequestServiceFetchDefaultRisksReplyDTO"})
public class ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO {

	// List order matches element order, and because nil elements are allowed, code reading this
	// list may meet null items.
	@XmlElement(name = "WorkRequestServiceFetchDefaultRisksReplyDTO", nillable = true)
	protected List<WorkRequestServiceFetchDefaultRisksReplyDTO> workRequestServiceFetchDefaultRisksReplyDTO;

	// Returns the stored list without copying, creating an empty ArrayList first if the field is
	// null.
	public List<WorkRequestServiceFetchDefaultRisksReplyDTO> getWorkRequestServiceFetchDefaultRisksReplyDTO() {
		if (workRequestServiceFetchDefaultRisksReplyDTO == null) {
			workRequestServiceFetchDefaultRisksReplyDTO = new ArrayList<WorkRequestServiceFetchDefaultRisksReplyDTO>();
		}
		return this.workRequestServiceFetchDefaultRisksReplyDTO;
	}

}
