package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAutoRequisitionReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAutoRequisitionReplyCollectionDTO", propOrder = { "replyElements" })
public class WorkOrderServiceAutoRequisitionReplyCollectionDTO extends AbstractReplyCollectionDTO {

	// This wrapper holds the array of auto-requisition replies. Null means no element is present,
	// which is different from an empty array.
	protected ArrayOfWorkOrderServiceAutoRequisitionReplyDTO replyElements;

	/**
	 * Obtiene el valor de la propiedad replyElements.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfWorkOrderServiceAutoRequisitionReplyDTO }
	 *     
	 */
	public ArrayOfWorkOrderServiceAutoRequisitionReplyDTO getReplyElements() {
		return replyElements;
	}

	/**
	 * Define el valor de la propiedad replyElements.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfWorkOrderServiceAutoRequisitionReplyDTO }
	 *     
	 */
	public void setReplyElements(ArrayOfWorkOrderServiceAutoRequisitionReplyDTO value) {
		// The array wrapper is stored by reference.
		this.replyElements = value;
	}

}
