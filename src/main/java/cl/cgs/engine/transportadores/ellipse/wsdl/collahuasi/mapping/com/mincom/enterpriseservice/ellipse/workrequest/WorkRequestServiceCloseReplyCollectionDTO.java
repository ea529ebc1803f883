package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceCloseReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCloseReplyCollectionDTO", propOrder = { "replyElements" })
public class WorkRequestServiceCloseReplyCollectionDTO extends
		AbstractReplyCollectionDTO {

	// replyElements holds the wrapper for close replies and must match the propOrder name. It is
	// null if absent.
	protected ArrayOfWorkRequestServiceCloseReplyDTO replyElements;

	/**
	 * Gets the value of the replyElements property.
	 * 
	 * @return possible object is {@link ArrayOfWorkRequestServiceCloseReplyDTO }
	 * 
	 */
	public ArrayOfWorkRequestServiceCloseReplyDTO getReplyElements() {
		// The getter returns the field directly, so callers must handle null.
		return replyElements;
	}

	/**
	 * Sets the value of the replyElements property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfWorkRequestServiceCloseReplyDTO }
	 * 
	 */
	public void setReplyElements(ArrayOfWorkRequestServiceCloseReplyDTO value) {
		this.replyElements = value;
	}

}
