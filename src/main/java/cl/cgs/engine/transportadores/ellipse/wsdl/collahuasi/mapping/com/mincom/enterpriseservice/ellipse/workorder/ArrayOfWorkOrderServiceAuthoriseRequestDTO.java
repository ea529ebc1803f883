/*
 * Collects WorkOrderServiceAuthoriseRequestDTO entries into one list-typed JAXB wrapper,
 * marshalled in the order the list holds them.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAuthoriseRequestDTO", propOrder = {//NOSONAR
		"workOrderServiceAuthoriseRequestDTO"})
public class ArrayOfWorkOrderServiceAuthoriseRequestDTO {

	// Entries may be null, and with nillable set they still appear in the XML as nil elements. For
	// example, a three-item list with a null middle entry yields three elements.
	@XmlElement(name = "WorkOrderServiceAuthoriseRequestDTO", nillable = true)
	protected List<WorkOrderServiceAuthoriseRequestDTO> workOrderServiceAuthoriseRequestDTO;


	public List<WorkOrderServiceAuthoriseRequestDTO> getWorkOrderServiceAuthoriseRequestDTO() {
		if (workOrderServiceAuthoriseRequestDTO == null) {
			workOrderServiceAuthoriseRequestDTO = new ArrayList<WorkOrderServiceAuthoriseRequestDTO>();
		}
		return this.workOrderServiceAuthoriseRequestDTO;
	}

}
