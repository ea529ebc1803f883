/*
 * Holds the repeated WorkOrderServiceRecordWorkProgressRequestDTO element for JAXB. Request code
 * adds entries to the list from the getter, and JAXB then reads the field directly and writes one
 * element per entry in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceRecordWorkProgressRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO", propOrder = {"workOrderServiceRecordWorkProgressRequestDTO"})
public class ArrayOfWorkOrderServiceRecordWorkProgressRequestDTO {

	// The field is null until first use. A null entry is written as an element flagged xsi:nil, so
	// the number of elements always equals the list size.
	@XmlElement(name = "WorkOrderServiceRecordWorkProgressRequestDTO", nillable = true)
	protected List<WorkOrderServiceRecordWorkProgressRequestDTO> workOrderServiceRecordWorkProgressRequestDTO;

	// Returns the live backing list, never a copy and never null. Since there is no setter, every
	// entry must be added here; the first call creates an empty ArrayList.
	public List<WorkOrderServiceRecordWorkProgressRequestDTO> getWorkOrderServiceRecordWorkProgressRequestDTO() {
		if (workOrderServiceRecordWorkProgressRequestDTO == null) {
			workOrderServiceRecordWorkProgressRequestDTO = new ArrayList<WorkOrderServiceRecordWorkProgressRequestDTO>();
		}
		return this.workOrderServiceRecordWorkProgressRequestDTO;
	}

}
