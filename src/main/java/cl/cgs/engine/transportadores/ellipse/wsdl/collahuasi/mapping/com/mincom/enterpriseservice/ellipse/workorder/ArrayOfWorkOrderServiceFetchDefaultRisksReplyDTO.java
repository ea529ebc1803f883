/*
 * Maps the repeated WorkOrderServiceFetchDefaultRisksReplyDTO element of this complex type onto a
 * Java list. JAXB fills the field itself while unmarshalling, and callers read the entries back
 * through the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceFetchDefaultRisksReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO", propOrder = {"workOrderServiceFetchDefaultRisksReplyDTO"})
public class ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO {

	// The field is null until the first element is unmarshalled or the getter is called. Entries
	// are marshalled in list order, and null entries become nil elements.
	@XmlElement(name = "WorkOrderServiceFetchDefaultRisksReplyDTO", nillable = true)
	protected List<WorkOrderServiceFetchDefaultRisksReplyDTO> workOrderServiceFetchDefaultRisksReplyDTO;

	// The getter creates an empty ArrayList on first use and returns the same instance every time
	// after that. Changes made through it therefore show up in the marshalled XML.
	public List<WorkOrderServiceFetchDefaultRisksReplyDTO> getWorkOrderServiceFetchDefaultRisksReplyDTO() {
		if (workOrderServiceFetchDefaultRisksReplyDTO == null) {
			workOrderServiceFetchDefaultRisksReplyDTO = new ArrayList<WorkOrderServiceFetchDefaultRisksReplyDTO>();
		}
		return this.workOrderServiceFetchDefaultRisksReplyDTO;
	}

}
