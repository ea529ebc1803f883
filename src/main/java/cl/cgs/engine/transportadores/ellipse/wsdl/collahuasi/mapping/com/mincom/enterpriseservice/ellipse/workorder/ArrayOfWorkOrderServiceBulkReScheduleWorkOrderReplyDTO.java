/*
 * Maps repeated WorkOrderServiceBulkReScheduleWorkOrderReplyDTO elements to one list field, which
 * is read through the lazy getter after unmarshalling.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO", propOrder = {//NOSONAR
		"workOrderServiceBulkReScheduleWorkOrderReplyDTO"})
public class ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO {

	@XmlElement(name = "WorkOrderServiceBulkReScheduleWorkOrderReplyDTO", nillable = true)
	protected List<WorkOrderServiceBulkReScheduleWorkOrderReplyDTO> workOrderServiceBulkReScheduleWorkOrderReplyDTO;


	// If the reply held no such elements, the field stays null until this call, which then
	// supplies an empty list. Iterating the result therefore never needs a null check.
	public List<WorkOrderServiceBulkReScheduleWorkOrderReplyDTO> getWorkOrderServiceBulkReScheduleWorkOrderReplyDTO() {
		if (workOrderServiceBulkReScheduleWorkOrderReplyDTO == null) {
			workOrderServiceBulkReScheduleWorkOrderReplyDTO = new ArrayList<WorkOrderServiceBulkReScheduleWorkOrderReplyDTO>();
		}
		return this.workOrderServiceBulkReScheduleWorkOrderReplyDTO;
	}

}
