package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceBatchCreateEstReplyCollectionDTO complex
 * type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceBatchCreateEstReplyCollectionDTO", propOrder = { "replyElements" })
public class WorkRequestServiceBatchCreateEstReplyCollectionDTO extends
		AbstractReplyCollectionDTO {

	// replyElements is the only property of this collection type, and the name must match the
	// propOrder entry. It holds the wrapper object, not a list, so a reply without the element
	// leaves it null.
	protected ArrayOfWorkRequestServiceBatchCreateEstReplyDTO replyElements;

	/**
	 * Gets the value of the replyElements property.
	 * 
	 * @return possible object is
	 *         {@link ArrayOfWorkRequestServiceBatchCreateEstReplyDTO }
	 * 
	 */
	public ArrayOfWorkRequestServiceBatchCreateEstReplyDTO getReplyElements() {
		// Callers must check for null before reading elements, because nothing here creates an
		// empty wrapper.
		return replyElements;
	}

	/**
	 * Sets the value of the replyElements property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ArrayOfWorkRequestServiceBatchCreateEstReplyDTO }
	 * 
	 */
	public void setReplyElements(
			ArrayOfWorkRequestServiceBatchCreateEstReplyDTO value) {
		this.replyElements = value;
	}

}
