/*
 * Binds the repeated WorkOrderServiceFinaliseReplyDTO element to a list that JAXB populates by
 * field access during unmarshalling. Callers then iterate over the entries through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceFinaliseReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceFinaliseReplyDTO", propOrder = {"workOrderServiceFinaliseReplyDTO"})
public class ArrayOfWorkOrderServiceFinaliseReplyDTO {

	// The field is left null when the XML carries no such elements. A nil element unmarshals as a
	// null list entry, so readers should expect null items.
	@XmlElement(name = "WorkOrderServiceFinaliseReplyDTO", nillable = true)
	protected List<WorkOrderServiceFinaliseReplyDTO> workOrderServiceFinaliseReplyDTO;

	// On a reply with no elements, the getter returns a fresh empty list rather than null. Later
	// calls return that same list.
	public List<WorkOrderServiceFinaliseReplyDTO> getWorkOrderServiceFinaliseReplyDTO() {
		if (workOrderServiceFinaliseReplyDTO == null) {
			workOrderServiceFinaliseReplyDTO = new ArrayList<WorkOrderServiceFinaliseReplyDTO>();
		}
		return this.workOrderServiceFinaliseReplyDTO;
	}

}
