/*
 * Maps the repeated WorkOrderServiceRetrieveViaRefCodesReplyDTO element of this complex type onto
 * a Java list. JAXB writes the field through field access while unmarshalling, and callers read
 * the entries back through the getter in document order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceRetrieveViaRefCodesReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO", propOrder = {"workOrderServiceRetrieveViaRefCodesReplyDTO"})
public class ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO {

	// The field is null when the reply contains no elements of this name. Because the element is
	// nillable, nil elements unmarshal as null entries rather than being skipped.
	@XmlElement(name = "WorkOrderServiceRetrieveViaRefCodesReplyDTO", nillable = true)
	protected List<WorkOrderServiceRetrieveViaRefCodesReplyDTO> workOrderServiceRetrieveViaRefCodesReplyDTO;

	// Lazily creates an empty ArrayList when the field is null, so callers never receive null.
	// Every later call returns that same live instance, so any changes stay visible.
	public List<WorkOrderServiceRetrieveViaRefCodesReplyDTO> getWorkOrderServiceRetrieveViaRefCodesReplyDTO() {
		if (workOrderServiceRetrieveViaRefCodesReplyDTO == null) {
			workOrderServiceRetrieveViaRefCodesReplyDTO = new ArrayList<WorkOrderServiceRetrieveViaRefCodesReplyDTO>();
		}
		return this.workOrderServiceRetrieveViaRefCodesReplyDTO;
	}

}
