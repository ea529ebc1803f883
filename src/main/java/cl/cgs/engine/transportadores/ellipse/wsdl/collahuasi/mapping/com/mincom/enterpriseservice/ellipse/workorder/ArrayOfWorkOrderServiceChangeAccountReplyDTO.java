/*
 * Maps the ArrayOfWorkOrderServiceChangeAccountReplyDTO XML type to a single list field that JAXB
 * fills in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceChangeAccountReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceChangeAccountReplyDTO", propOrder = {"workOrderServiceChangeAccountReplyDTO"})
public class ArrayOfWorkOrderServiceChangeAccountReplyDTO {

	// A null list entry is written back as an xsi:nil element instead of being dropped, so element
	// count and position survive a round trip.
	@XmlElement(name = "WorkOrderServiceChangeAccountReplyDTO", nillable = true)
	protected List<WorkOrderServiceChangeAccountReplyDTO> workOrderServiceChangeAccountReplyDTO;

	// There is no setter, so callers fill the list by adding to the one returned here, which is
	// created empty on first access.
	public List<WorkOrderServiceChangeAccountReplyDTO> getWorkOrderServiceChangeAccountReplyDTO() {
		if (workOrderServiceChangeAccountReplyDTO == null) {
			workOrderServiceChangeAccountReplyDTO = new ArrayList<WorkOrderServiceChangeAccountReplyDTO>();
		}
		return this.workOrderServiceChangeAccountReplyDTO;
	}

}
