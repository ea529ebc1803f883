/*
 * Holds WorkOrderServiceShowRequestDTO entries for a request; callers fill the list returned by
 * the getter before the object is marshalled.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceShowRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceShowRequestDTO", propOrder = {"workOrderServiceShowRequestDTO"})
public class ArrayOfWorkOrderServiceShowRequestDTO {

	@XmlElement(name = "WorkOrderServiceShowRequestDTO", nillable = true)
	protected List<WorkOrderServiceShowRequestDTO> workOrderServiceShowRequestDTO;

	// Creates the list on first call and afterwards hands back that same instance; adding to the
	// returned reference is the only way to supply entries.
	public List<WorkOrderServiceShowRequestDTO> getWorkOrderServiceShowRequestDTO() {
		if (workOrderServiceShowRequestDTO == null) {
			workOrderServiceShowRequestDTO = new ArrayList<WorkOrderServiceShowRequestDTO>();
		}
		return this.workOrderServiceShowRequestDTO;
	}

}
