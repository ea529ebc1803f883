/*
 * Groups WorkOrderServiceScheduleRequestDTO items under one XML type; JAXB reads and writes the
 * field directly, while application code goes through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceScheduleRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceScheduleRequestDTO", propOrder = {"workOrderServiceScheduleRequestDTO"})
public class ArrayOfWorkOrderServiceScheduleRequestDTO {

	// A null item put in the list is written as an element marked nil, so list positions are kept.
	@XmlElement(name = "WorkOrderServiceScheduleRequestDTO", nillable = true)
	protected List<WorkOrderServiceScheduleRequestDTO> workOrderServiceScheduleRequestDTO;

	// Returns the backing list itself, creating it empty on first call; edits to it change this
	// object.
	public List<WorkOrderServiceScheduleRequestDTO> getWorkOrderServiceScheduleRequestDTO() {
		if (workOrderServiceScheduleRequestDTO == null) {
			workOrderServiceScheduleRequestDTO = new ArrayList<WorkOrderServiceScheduleRequestDTO>();
		}
		return this.workOrderServiceScheduleRequestDTO;
	}

}
