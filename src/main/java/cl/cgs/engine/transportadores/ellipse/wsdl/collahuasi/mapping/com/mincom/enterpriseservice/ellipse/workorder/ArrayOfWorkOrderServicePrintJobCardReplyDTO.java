/*
 * Binds the repeated WorkOrderServicePrintJobCardReplyDTO element to a Java list. JAXB fills the
 * field directly while unmarshalling, and callers reach the entries through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServicePrintJobCardReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServicePrintJobCardReplyDTO", propOrder = {"workOrderServicePrintJobCardReplyDTO"})
public class ArrayOfWorkOrderServicePrintJobCardReplyDTO {

	// The field is null when the reply contains no such elements. Nil elements come through as
	// null list entries, in document order.
	@XmlElement(name = "WorkOrderServicePrintJobCardReplyDTO", nillable = true)
	protected List<WorkOrderServicePrintJobCardReplyDTO> workOrderServicePrintJobCardReplyDTO;

	// The getter creates and stores an empty ArrayList the first time it sees null, so a reply
	// with no entries iterates as empty. Later calls return that instance.
	public List<WorkOrderServicePrintJobCardReplyDTO> getWorkOrderServicePrintJobCardReplyDTO() {
		if (workOrderServicePrintJobCardReplyDTO == null) {
			workOrderServicePrintJobCardReplyDTO = new ArrayList<WorkOrderServicePrintJobCardReplyDTO>();
		}
		return this.workOrderServicePrintJobCardReplyDTO;
	}

}
