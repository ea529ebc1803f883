/*
 * Binds a repeated WorkOrderServiceAutoRequisitionReplyDTO element to a Java list that can be
 * reached only through the getter below.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAutoRequisitionReplyDTO", propOrder = {//NOSONAR
		"workOrderServiceAutoRequisitionReplyDTO"})
public class ArrayOfWorkOrderServiceAutoRequisitionReplyDTO {

	@XmlElement(name = "WorkOrderServiceAutoRequisitionReplyDTO", nillable = true)
	protected List<WorkOrderServiceAutoRequisitionReplyDTO> workOrderServiceAutoRequisitionReplyDTO;


	// Lazy creation keeps the returned list non-null. Because it is the field itself, clearing or
	// reordering it changes what this object will marshal. The list stays empty until the caller
	// or the unmarshaller adds entries.
	public List<WorkOrderServiceAutoRequisitionReplyDTO> getWorkOrderServiceAutoRequisitionReplyDTO() {
		if (workOrderServiceAutoRequisitionReplyDTO == null) {
			workOrderServiceAutoRequisitionReplyDTO = new ArrayList<WorkOrderServiceAutoRequisitionReplyDTO>();
		}
		return this.workOrderServiceAutoRequisitionReplyDTO;
	}

}
