/*
 * Packs WorkOrderServiceBulkCloseWorkOrderRequestDTO entries into one list for JAXB. There is no
 * setter, so callers build the request by adding to the list returned by the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO", propOrder = {//NOSONAR
		"workOrderServiceBulkCloseWorkOrderRequestDTO"})
public class ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO {

	// nillable keeps null list entries visible as nil elements, so the number of elements in the
	// XML equals the list size.
	@XmlElement(name = "WorkOrderServiceBulkCloseWorkOrderRequestDTO", nillable = true)
	protected List<WorkOrderServiceBulkCloseWorkOrderRequestDTO> workOrderServiceBulkCloseWorkOrderRequestDTO;

	public List<WorkOrderServiceBulkCloseWorkOrderRequestDTO> getWorkOrderServiceBulkCloseWorkOrderRequestDTO() {
		if (workOrderServiceBulkCloseWorkOrderRequestDTO == null) {
			workOrderServiceBulkCloseWorkOrderRequestDTO = new ArrayList<WorkOrderServiceBulkCloseWorkOrderRequestDTO>();
		}
		return this.workOrderServiceBulkCloseWorkOrderRequestDTO;
	}

}
