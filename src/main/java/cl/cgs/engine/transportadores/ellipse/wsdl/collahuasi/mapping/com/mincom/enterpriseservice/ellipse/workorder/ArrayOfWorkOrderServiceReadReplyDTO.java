/*
 * Maps the repeated WorkOrderServiceReadReplyDTO element of this complex type to a list. JAXB sets
 * the field directly when unmarshalling, and callers read the entries through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceReadReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceReadReplyDTO", propOrder = {"workOrderServiceReadReplyDTO"})
public class ArrayOfWorkOrderServiceReadReplyDTO {

	// The field stays null when no such elements arrive. Nil elements unmarshal as null entries.
	@XmlElement(name = "WorkOrderServiceReadReplyDTO", nillable = true)
	protected List<WorkOrderServiceReadReplyDTO> workOrderServiceReadReplyDTO;

	// Returns a new empty list instead of null on first access, then returns that same live
	// instance on every later call.
	public List<WorkOrderServiceReadReplyDTO> getWorkOrderServiceReadReplyDTO() {
		if (workOrderServiceReadReplyDTO == null) {
			workOrderServiceReadReplyDTO = new ArrayList<WorkOrderServiceReadReplyDTO>();
		}
		return this.workOrderServiceReadReplyDTO;
	}

}
