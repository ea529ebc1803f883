package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAuthoriseReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAuthoriseReplyCollectionDTO", propOrder = { "replyElements" })
public class WorkOrderServiceAuthoriseReplyCollectionDTO extends AbstractReplyCollectionDTO {

	// This wrapper holds the list of authorise replies. A null field means the element is omitted,
	// which is distinct from a present but empty array.
	protected ArrayOfWorkOrderServiceAuthoriseReplyDTO replyElements;

	/**
	 * Obtiene el valor de la propiedad replyElements.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfWorkOrderServiceAuthoriseReplyDTO }
	 *     
	 */
	public ArrayOfWorkOrderServiceAuthoriseReplyDTO getReplyElements() {
		return replyElements;
	}

	/**
	 * Define el valor de la propiedad replyElements.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ArrayOfWorkOrderServiceAuthoriseReplyDTO }
	 *     
	 */
	public void setReplyElements(ArrayOfWorkOrderServiceAuthoriseReplyDTO value) {
		// The array wrapper is stored by reference, not copied.
		this.replyElements = value;
	}

}
