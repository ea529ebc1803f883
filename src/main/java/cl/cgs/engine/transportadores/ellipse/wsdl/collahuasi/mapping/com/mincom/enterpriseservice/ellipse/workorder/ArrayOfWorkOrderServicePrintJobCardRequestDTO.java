/*
 * Holds the repeated WorkOrderServicePrintJobCardRequestDTO element for JAXB marshalling. Callers
 * add entries to the getter's live list, and JAXB reads the field directly and writes the entries
 * in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServicePrintJobCardRequestDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServicePrintJobCardRequestDTO", propOrder = {"workOrderServicePrintJobCardRequestDTO"})
public class ArrayOfWorkOrderServicePrintJobCardRequestDTO {

	// The field is null until first use. Because the element is nillable, a null entry is written
	// as an element marked xsi:nil instead of being omitted.
	@XmlElement(name = "WorkOrderServicePrintJobCardRequestDTO", nillable = true)
	protected List<WorkOrderServicePrintJobCardRequestDTO> workOrderServicePrintJobCardRequestDTO;

	// No setter exists, so the returned list is the only way to supply entries. It is created
	// empty on the first call and then reused.
	public List<WorkOrderServicePrintJobCardRequestDTO> getWorkOrderServicePrintJobCardRequestDTO() {
		if (workOrderServicePrintJobCardRequestDTO == null) {
			workOrderServicePrintJobCardRequestDTO = new ArrayList<WorkOrderServicePrintJobCardRequestDTO>();
		}
		return this.workOrderServicePrintJobCardRequestDTO;
	}

}
