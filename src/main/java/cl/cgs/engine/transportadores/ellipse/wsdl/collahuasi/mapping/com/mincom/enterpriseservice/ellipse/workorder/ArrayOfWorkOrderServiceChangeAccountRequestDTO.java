/*
 * JAXB binding holding WorkOrderServiceChangeAccountRequestDTO items in one list, kept in the
 * order the elements appear.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceChangeAccountRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceChangeAccountRequestDTO", propOrder = {"workOrderServiceChangeAccountRequestDTO"})
public class ArrayOfWorkOrderServiceChangeAccountRequestDTO {

	// Each WorkOrderServiceChangeAccountRequestDTO element becomes one list item. Because nillable
	// is set, a nil element yields a null item instead of being skipped.
	@XmlElement(name = "WorkOrderServiceChangeAccountRequestDTO", nillable = true)
	protected List<WorkOrderServiceChangeAccountRequestDTO> workOrderServiceChangeAccountRequestDTO;

	// Returns the same list on every call after the first, so items one caller adds are seen by
	// the next caller and by the marshaller.
	public List<WorkOrderServiceChangeAccountRequestDTO> getWorkOrderServiceChangeAccountRequestDTO() {
		if (workOrderServiceChangeAccountRequestDTO == null) {
			workOrderServiceChangeAccountRequestDTO = new ArrayList<WorkOrderServiceChangeAccountRequestDTO>();
		}
		return this.workOrderServiceChangeAccountRequestDTO;
	}

}
