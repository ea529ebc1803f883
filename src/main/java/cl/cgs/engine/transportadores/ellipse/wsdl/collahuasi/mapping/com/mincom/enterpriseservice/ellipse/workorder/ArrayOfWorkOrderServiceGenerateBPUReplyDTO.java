/*
 * Maps the repeated WorkOrderServiceGenerateBPUReplyDTO element of this complex type to a Java
 * list. JAXB sets the field directly when unmarshalling, and readers use the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceGenerateBPUReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceGenerateBPUReplyDTO", propOrder = {"workOrderServiceGenerateBPUReplyDTO"})
public class ArrayOfWorkOrderServiceGenerateBPUReplyDTO {

	// The field remains null if the reply contains none of these elements. Entries keep document
	// order, and nil elements arrive as null items.
	@XmlElement(name = "WorkOrderServiceGenerateBPUReplyDTO", nillable = true)
	protected List<WorkOrderServiceGenerateBPUReplyDTO> workOrderServiceGenerateBPUReplyDTO;

	// Creates an empty ArrayList on the first call when the field is null, so iteration needs no
	// null check. The same instance is returned on every later call.
	public List<WorkOrderServiceGenerateBPUReplyDTO> getWorkOrderServiceGenerateBPUReplyDTO() {
		if (workOrderServiceGenerateBPUReplyDTO == null) {
			workOrderServiceGenerateBPUReplyDTO = new ArrayList<WorkOrderServiceGenerateBPUReplyDTO>();
		}
		return this.workOrderServiceGenerateBPUReplyDTO;
	}

}
