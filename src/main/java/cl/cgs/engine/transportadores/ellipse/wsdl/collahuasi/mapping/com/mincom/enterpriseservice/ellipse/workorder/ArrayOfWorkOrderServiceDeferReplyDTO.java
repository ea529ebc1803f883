/*
 * JAXB binding that wraps WorkOrderServiceDeferReplyDTO elements in one ordered list.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper of a list of WorkOrderServiceDeferReplyDTO items; nil entries may appear in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceDeferReplyDTO", propOrder = {"workOrderServiceDeferReplyDTO"})
public class ArrayOfWorkOrderServiceDeferReplyDTO {

	// A nil element reads back as null at its position, which keeps list indexes aligned with the
	// elements.
	@XmlElement(name = "WorkOrderServiceDeferReplyDTO", nillable = true)
	protected List<WorkOrderServiceDeferReplyDTO> workOrderServiceDeferReplyDTO;

	// Created empty on the first call and returned live. With no setter, the list changes only
	// through this reference.
	public List<WorkOrderServiceDeferReplyDTO> getWorkOrderServiceDeferReplyDTO() {
		if (workOrderServiceDeferReplyDTO == null) {
			workOrderServiceDeferReplyDTO = new ArrayList<WorkOrderServiceDeferReplyDTO>();
		}
		return this.workOrderServiceDeferReplyDTO;
	}

}
