/*
 * Wraps WorkOrderServiceAutoRequisitionRequestDTO items for XML transport as one list field, in
 * the same shape as the matching reply wrapper.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAutoRequisitionRequestDTO", propOrder = {//NOSONAR
		"workOrderServiceAutoRequisitionRequestDTO"})
public class ArrayOfWorkOrderServiceAutoRequisitionRequestDTO {

	// The element name is capitalised, unlike the field. propOrder refers to the field name, so a
	// field rename must change propOrder, but this name must stay as it is to keep the XML
	// unchanged.
	@XmlElement(name = "WorkOrderServiceAutoRequisitionRequestDTO", nillable = true)
	protected List<WorkOrderServiceAutoRequisitionRequestDTO> workOrderServiceAutoRequisitionRequestDTO;


	public List<WorkOrderServiceAutoRequisitionRequestDTO> getWorkOrderServiceAutoRequisitionRequestDTO() {
		if (workOrderServiceAutoRequisitionRequestDTO == null) {
			workOrderServiceAutoRequisitionRequestDTO = new ArrayList<WorkOrderServiceAutoRequisitionRequestDTO>();
		}
		return this.workOrderServiceAutoRequisitionRequestDTO;
	}

}
