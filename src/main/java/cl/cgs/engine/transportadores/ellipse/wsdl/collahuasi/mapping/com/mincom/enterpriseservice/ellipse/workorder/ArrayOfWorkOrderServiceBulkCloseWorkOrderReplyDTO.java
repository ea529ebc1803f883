/*
 * Carries the list of WorkOrderServiceBulkCloseWorkOrderReplyDTO items as a single repeated XML
 * element mapped by field.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO", propOrder = {//NOSONAR
		"workOrderServiceBulkCloseWorkOrderReplyDTO"})
public class ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO {

	@XmlElement(name = "WorkOrderServiceBulkCloseWorkOrderReplyDTO", nillable = true)
	protected List<WorkOrderServiceBulkCloseWorkOrderReplyDTO> workOrderServiceBulkCloseWorkOrderReplyDTO;


	// The first call allocates an empty ArrayList if the field is null. An empty list marshals to
	// no child elements, just as a null field would, so callers need no null check.
	public List<WorkOrderServiceBulkCloseWorkOrderReplyDTO> getWorkOrderServiceBulkCloseWorkOrderReplyDTO() {
		if (workOrderServiceBulkCloseWorkOrderReplyDTO == null) {
			workOrderServiceBulkCloseWorkOrderReplyDTO = new ArrayList<WorkOrderServiceBulkCloseWorkOrderReplyDTO>();
		}
		return this.workOrderServiceBulkCloseWorkOrderReplyDTO;
	}

}
