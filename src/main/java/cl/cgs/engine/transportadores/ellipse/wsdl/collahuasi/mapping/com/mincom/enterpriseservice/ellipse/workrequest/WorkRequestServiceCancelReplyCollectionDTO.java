package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceCancelReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCancelReplyCollectionDTO", propOrder = { "replyElements" })
public class WorkRequestServiceCancelReplyCollectionDTO extends
		AbstractReplyCollectionDTO {

	// This must stay named replyElements to match propOrder. It is null when the reply carries no
	// elements.
	protected ArrayOfWorkRequestServiceCancelReplyDTO replyElements;

	/**
	 * Gets the value of the replyElements property.
	 * 
	 * @return possible object is {@link ArrayOfWorkRequestServiceCancelReplyDTO }
	 * 
	 */
	public ArrayOfWorkRequestServiceCancelReplyDTO getReplyElements() {
		// The stored wrapper is returned directly, or null. No empty default is built.
		return replyElements;
	}

	/**
	 * Sets the value of the replyElements property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfWorkRequestServiceCancelReplyDTO }
	 * 
	 */
	public void setReplyElements(ArrayOfWorkRequestServiceCancelReplyDTO value) {
		this.replyElements = value;
	}

}
