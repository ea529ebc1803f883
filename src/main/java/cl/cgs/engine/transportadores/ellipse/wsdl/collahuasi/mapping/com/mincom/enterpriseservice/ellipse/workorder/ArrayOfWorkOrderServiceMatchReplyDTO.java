/*
 * Binds the repeated WorkOrderServiceMatchReplyDTO element to a list. JAXB fills the field by
 * direct access during unmarshalling, and callers read the entries through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceMatchReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceMatchReplyDTO", propOrder = {"workOrderServiceMatchReplyDTO"})
public class ArrayOfWorkOrderServiceMatchReplyDTO {

	// The field is null when the reply had no such elements. Null entries in the list stand for
	// nil elements in the XML.
	@XmlElement(name = "WorkOrderServiceMatchReplyDTO", nillable = true)
	protected List<WorkOrderServiceMatchReplyDTO> workOrderServiceMatchReplyDTO;

	// Lazily creates the list so callers always get a non-null result. It is the same live
	// instance on every call.
	public List<WorkOrderServiceMatchReplyDTO> getWorkOrderServiceMatchReplyDTO() {
		if (workOrderServiceMatchReplyDTO == null) {
			workOrderServiceMatchReplyDTO = new ArrayList<WorkOrderServiceMatchReplyDTO>();
		}
		return this.workOrderServiceMatchReplyDTO;
	}

}
