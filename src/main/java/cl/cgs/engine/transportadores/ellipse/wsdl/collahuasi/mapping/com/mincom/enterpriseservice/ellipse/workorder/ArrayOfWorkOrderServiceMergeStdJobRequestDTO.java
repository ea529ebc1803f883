/*
 * Carries the repeated WorkOrderServiceMergeStdJobRequestDTO element for JAXB. Request code adds
 * entries to the list returned by the getter, and JAXB then marshals the field in list order
 * through field access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceMergeStdJobRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceMergeStdJobRequestDTO", propOrder = {"workOrderServiceMergeStdJobRequestDTO"})
public class ArrayOfWorkOrderServiceMergeStdJobRequestDTO {

	// The field is null until the getter or the unmarshaller first sets it. Null entries marshal
	// as elements flagged xsi:nil.
	@XmlElement(name = "WorkOrderServiceMergeStdJobRequestDTO", nillable = true)
	protected List<WorkOrderServiceMergeStdJobRequestDTO> workOrderServiceMergeStdJobRequestDTO;

	// Returns the live backing list, never a copy and never null. The first call creates an empty
	// ArrayList, which callers then fill before the request is marshalled.
	public List<WorkOrderServiceMergeStdJobRequestDTO> getWorkOrderServiceMergeStdJobRequestDTO() {
		if (workOrderServiceMergeStdJobRequestDTO == null) {
			workOrderServiceMergeStdJobRequestDTO = new ArrayList<WorkOrderServiceMergeStdJobRequestDTO>();
		}
		return this.workOrderServiceMergeStdJobRequestDTO;
	}

}
