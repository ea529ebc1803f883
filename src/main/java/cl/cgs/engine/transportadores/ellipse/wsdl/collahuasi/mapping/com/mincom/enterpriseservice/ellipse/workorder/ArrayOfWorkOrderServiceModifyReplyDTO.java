/*
 * Binds the repeated WorkOrderServiceModifyReplyDTO element to a list. JAXB populates the field
 * directly during unmarshalling, and callers iterate over it through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceModifyReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceModifyReplyDTO", propOrder = {"workOrderServiceModifyReplyDTO"})
public class ArrayOfWorkOrderServiceModifyReplyDTO {

	// The field is null when the reply holds none of these elements. Nil elements unmarshal as
	// null items.
	@XmlElement(name = "WorkOrderServiceModifyReplyDTO", nillable = true)
	protected List<WorkOrderServiceModifyReplyDTO> workOrderServiceModifyReplyDTO;

	// Creates an empty list on first access so callers never see null. The same instance is
	// returned afterwards, so edits persist.
	public List<WorkOrderServiceModifyReplyDTO> getWorkOrderServiceModifyReplyDTO() {
		if (workOrderServiceModifyReplyDTO == null) {
			workOrderServiceModifyReplyDTO = new ArrayList<WorkOrderServiceModifyReplyDTO>();
		}
		return this.workOrderServiceModifyReplyDTO;
	}

}
