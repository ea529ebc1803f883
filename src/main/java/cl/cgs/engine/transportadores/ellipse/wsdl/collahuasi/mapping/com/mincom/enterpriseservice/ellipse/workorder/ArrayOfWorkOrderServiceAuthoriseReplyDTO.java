/*
 * Holds the list of WorkOrderServiceAuthoriseReplyDTO results, bound by field access. The XML
 * element name comes from the annotation, not from the field name.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceAuthoriseReplyDTO", propOrder = {"workOrderServiceAuthoriseReplyDTO"})//NOSONAR
public class ArrayOfWorkOrderServiceAuthoriseReplyDTO {

	@XmlElement(name = "WorkOrderServiceAuthoriseReplyDTO", nillable = true)
	protected List<WorkOrderServiceAuthoriseReplyDTO> workOrderServiceAuthoriseReplyDTO;


	// Creates the list on demand, so an instance built without any data still returns an empty,
	// modifiable list instead of null.
	public List<WorkOrderServiceAuthoriseReplyDTO> getWorkOrderServiceAuthoriseReplyDTO() {
		if (workOrderServiceAuthoriseReplyDTO == null) {
			workOrderServiceAuthoriseReplyDTO = new ArrayList<WorkOrderServiceAuthoriseReplyDTO>();
		}
		return this.workOrderServiceAuthoriseReplyDTO;
	}

}
