/*
 * JAXB binding for a sequence of WorkOrderServiceCreateReplyDTO elements, held as one list in
 * document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceCreateReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceCreateReplyDTO", propOrder = {"workOrderServiceCreateReplyDTO"})
public class ArrayOfWorkOrderServiceCreateReplyDTO {

	// A nil element unmarshals to a null item at its position, so each reply's index matches its
	// element.
	@XmlElement(name = "WorkOrderServiceCreateReplyDTO", nillable = true)
	protected List<WorkOrderServiceCreateReplyDTO> workOrderServiceCreateReplyDTO;

	// Returns the live list, creating it empty on the first call. There is no setter.
	public List<WorkOrderServiceCreateReplyDTO> getWorkOrderServiceCreateReplyDTO() {
		if (workOrderServiceCreateReplyDTO == null) {
			workOrderServiceCreateReplyDTO = new ArrayList<WorkOrderServiceCreateReplyDTO>();
		}
		return this.workOrderServiceCreateReplyDTO;
	}

}
