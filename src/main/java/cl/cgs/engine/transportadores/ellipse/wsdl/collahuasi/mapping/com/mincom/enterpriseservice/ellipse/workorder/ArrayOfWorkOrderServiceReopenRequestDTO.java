/*
 * Carries the repeated WorkOrderServiceReopenRequestDTO element for JAXB. Callers fill the
 * getter's live list, and JAXB marshals the field directly, one element per entry, in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceReopenRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceReopenRequestDTO", propOrder = {"workOrderServiceReopenRequestDTO"})
public class ArrayOfWorkOrderServiceReopenRequestDTO {

	// The field is null until first use. Because the element is nillable, a null entry still
	// produces an element, marked xsi:nil.
	@XmlElement(name = "WorkOrderServiceReopenRequestDTO", nillable = true)
	protected List<WorkOrderServiceReopenRequestDTO> workOrderServiceReopenRequestDTO;

	// No setter exists, so changing the returned list is the only way to set entries. The first
	// call replaces null with an empty ArrayList.
	public List<WorkOrderServiceReopenRequestDTO> getWorkOrderServiceReopenRequestDTO() {
		if (workOrderServiceReopenRequestDTO == null) {
			workOrderServiceReopenRequestDTO = new ArrayList<WorkOrderServiceReopenRequestDTO>();
		}
		return this.workOrderServiceReopenRequestDTO;
	}

}
