/*
 * Binds one repeated XML element to a Java list for JAXB. With field access, JAXB writes the field
 * directly when unmarshalling and reads it when marshalling. Calling code reaches the same list
 * only through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDetailObjectNewRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDetailObjectNewRequestDTO", propOrder = {"workOrderServiceDetailObjectNewRequestDTO"})
public class ArrayOfWorkOrderServiceDetailObjectNewRequestDTO {

	// The field stays null until JAXB unmarshals an element or the getter runs. A null entry is
	// written as an element marked xsi:nil.
	@XmlElement(name = "WorkOrderServiceDetailObjectNewRequestDTO", nillable = true)
	protected List<WorkOrderServiceDetailObjectNewRequestDTO> workOrderServiceDetailObjectNewRequestDTO;

	// There is no setter, so callers add, remove or replace entries on the returned live list. An
	// absent list comes back empty, never null.
	public List<WorkOrderServiceDetailObjectNewRequestDTO> getWorkOrderServiceDetailObjectNewRequestDTO() {
		if (workOrderServiceDetailObjectNewRequestDTO == null) {
			workOrderServiceDetailObjectNewRequestDTO = new ArrayList<WorkOrderServiceDetailObjectNewRequestDTO>();
		}
		return this.workOrderServiceDetailObjectNewRequestDTO;
	}

}
