/*
 * Wraps WorkOrderServiceDeleteRequestDTO items in one list for JAXB, one item per element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeleteRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeleteRequestDTO", propOrder = {"workOrderServiceDeleteRequestDTO"})
public class ArrayOfWorkOrderServiceDeleteRequestDTO {

	// A null item is kept as an xsi:nil element. For example, a list of two with a null second
	// item marshals to two elements.
	@XmlElement(name = "WorkOrderServiceDeleteRequestDTO", nillable = true)
	protected List<WorkOrderServiceDeleteRequestDTO> workOrderServiceDeleteRequestDTO;

	// Creates the list lazily and returns the live instance.
	public List<WorkOrderServiceDeleteRequestDTO> getWorkOrderServiceDeleteRequestDTO() {
		if (workOrderServiceDeleteRequestDTO == null) {
			workOrderServiceDeleteRequestDTO = new ArrayList<WorkOrderServiceDeleteRequestDTO>();
		}
		return this.workOrderServiceDeleteRequestDTO;
	}

}
