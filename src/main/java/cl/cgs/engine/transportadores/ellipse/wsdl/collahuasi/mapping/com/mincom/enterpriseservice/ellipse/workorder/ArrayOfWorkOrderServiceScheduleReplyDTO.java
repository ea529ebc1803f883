/*
 * Binds the repeated WorkOrderServiceScheduleReplyDTO elements of an XML message to one list,
 * which JAXB fills through the field and callers reach only through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceScheduleReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceScheduleReplyDTO", propOrder = {"workOrderServiceScheduleReplyDTO"})
public class ArrayOfWorkOrderServiceScheduleReplyDTO {

	@XmlElement(name = "WorkOrderServiceScheduleReplyDTO", nillable = true)
	protected List<WorkOrderServiceScheduleReplyDTO> workOrderServiceScheduleReplyDTO;

	// Lazily creates an empty ArrayList so callers never see null, then returns the live list;
	// with no setter, changes are made on this list.
	public List<WorkOrderServiceScheduleReplyDTO> getWorkOrderServiceScheduleReplyDTO() {
		if (workOrderServiceScheduleReplyDTO == null) {
			workOrderServiceScheduleReplyDTO = new ArrayList<WorkOrderServiceScheduleReplyDTO>();
		}
		return this.workOrderServiceScheduleReplyDTO;
	}

}
