/*
 * Holds the repeated WorkOrderServiceMatchRequestDTO element for JAXB marshalling. Callers fill
 * the list through the getter, and JAXB reads the field in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceMatchRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceMatchRequestDTO", propOrder = {"workOrderServiceMatchRequestDTO"})
public class ArrayOfWorkOrderServiceMatchRequestDTO {

	// The field is null until first use. A null entry is written as a nil element, so every list
	// slot yields exactly one element.
	@XmlElement(name = "WorkOrderServiceMatchRequestDTO", nillable = true)
	protected List<WorkOrderServiceMatchRequestDTO> workOrderServiceMatchRequestDTO;

	// Without a setter, entries can only be supplied by changing this live list. The first call
	// creates it as an empty ArrayList.
	public List<WorkOrderServiceMatchRequestDTO> getWorkOrderServiceMatchRequestDTO() {
		if (workOrderServiceMatchRequestDTO == null) {
			workOrderServiceMatchRequestDTO = new ArrayList<WorkOrderServiceMatchRequestDTO>();
		}
		return this.workOrderServiceMatchRequestDTO;
	}

}
