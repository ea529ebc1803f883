/*
 * JAXB binding that keeps WorkOrderServiceDeleteReplyDTO elements as one list in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeleteReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeleteReplyDTO", propOrder = {"workOrderServiceDeleteReplyDTO"})
public class ArrayOfWorkOrderServiceDeleteReplyDTO {

	// Because of nillable, a reply element marked nil comes through as a null item instead of
	// being left out.
	@XmlElement(name = "WorkOrderServiceDeleteReplyDTO", nillable = true)
	protected List<WorkOrderServiceDeleteReplyDTO> workOrderServiceDeleteReplyDTO;

	// Returns the field's own list, created empty on first use, so edits made through it are what
	// the marshaller sees.
	public List<WorkOrderServiceDeleteReplyDTO> getWorkOrderServiceDeleteReplyDTO() {
		if (workOrderServiceDeleteReplyDTO == null) {
			workOrderServiceDeleteReplyDTO = new ArrayList<WorkOrderServiceDeleteReplyDTO>();
		}
		return this.workOrderServiceDeleteReplyDTO;
	}

}
