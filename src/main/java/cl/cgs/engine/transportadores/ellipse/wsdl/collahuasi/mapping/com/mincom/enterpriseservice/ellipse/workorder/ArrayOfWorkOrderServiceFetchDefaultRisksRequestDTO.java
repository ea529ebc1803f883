/*
 * Carries the repeated WorkOrderServiceFetchDefaultRisksRequestDTO element for JAXB.
 * Request-building code fills the list returned by the getter, and JAXB then marshals the field
 * directly in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceFetchDefaultRisksRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO", propOrder = {"workOrderServiceFetchDefaultRisksRequestDTO"})
public class ArrayOfWorkOrderServiceFetchDefaultRisksRequestDTO {

	// The element name here must match the schema exactly. Field access means JAXB bypasses the
	// getter, so this field can still be null after an unmarshal that found no elements.
	@XmlElement(name = "WorkOrderServiceFetchDefaultRisksRequestDTO", nillable = true)
	protected List<WorkOrderServiceFetchDefaultRisksRequestDTO> workOrderServiceFetchDefaultRisksRequestDTO;

	// Lazily creates the list so the result is never null. Because no setter exists, callers add
	// items to this live list instead of assigning a new one.
	public List<WorkOrderServiceFetchDefaultRisksRequestDTO> getWorkOrderServiceFetchDefaultRisksRequestDTO() {
		if (workOrderServiceFetchDefaultRisksRequestDTO == null) {
			workOrderServiceFetchDefaultRisksRequestDTO = new ArrayList<WorkOrderServiceFetchDefaultRisksRequestDTO>();
		}
		return this.workOrderServiceFetchDefaultRisksRequestDTO;
	}

}
