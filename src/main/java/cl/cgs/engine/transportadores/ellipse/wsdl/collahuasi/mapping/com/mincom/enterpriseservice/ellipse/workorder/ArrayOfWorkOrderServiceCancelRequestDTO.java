/*
 * JAXB binding for a repeated sequence of WorkOrderServiceCancelRequestDTO elements, mapped field
 * by field into one list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCancelRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCancelRequestDTO", propOrder = {"workOrderServiceCancelRequestDTO"})
public class ArrayOfWorkOrderServiceCancelRequestDTO {

	// nillable lets an element marked xsi:nil stay in the list as null. For example, three
	// elements with the second one nil unmarshal to a list of size 3 with null at index 1.
	@XmlElement(name = "WorkOrderServiceCancelRequestDTO", nillable = true)
	protected List<WorkOrderServiceCancelRequestDTO> workOrderServiceCancelRequestDTO;

	// Creates the list lazily and returns the live instance.
	public List<WorkOrderServiceCancelRequestDTO> getWorkOrderServiceCancelRequestDTO() {
		if (workOrderServiceCancelRequestDTO == null) {
			workOrderServiceCancelRequestDTO = new ArrayList<WorkOrderServiceCancelRequestDTO>();
		}
		return this.workOrderServiceCancelRequestDTO;
	}

}
