/*
 * Holds a list of WorkOrderServiceBulkReScheduleWorkOrderRequestDTO entries as one JAXB type whose
 * only property is that list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO", propOrder = {//NOSONAR
		"workOrderServiceBulkReScheduleWorkOrderRequestDTO"})
public class ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO {

	// The capitalised XML name comes from this annotation, while propOrder names the Java field.
	// Renaming the field therefore means changing propOrder but not this element name.
	@XmlElement(name = "WorkOrderServiceBulkReScheduleWorkOrderRequestDTO", nillable = true)
	protected List<WorkOrderServiceBulkReScheduleWorkOrderRequestDTO> workOrderServiceBulkReScheduleWorkOrderRequestDTO;

	// Allocation happens once, on the first call that finds the field null. Every later call
	// returns the same list object.
	public List<WorkOrderServiceBulkReScheduleWorkOrderRequestDTO> getWorkOrderServiceBulkReScheduleWorkOrderRequestDTO() {
		if (workOrderServiceBulkReScheduleWorkOrderRequestDTO == null) {
			this.workOrderServiceBulkReScheduleWorkOrderRequestDTO = new ArrayList<WorkOrderServiceBulkReScheduleWorkOrderRequestDTO>();
		}
		return this.workOrderServiceBulkReScheduleWorkOrderRequestDTO;
	}

}
