package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceCancelRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCancelRequestDTO", propOrder = {
		"closedBy", "closedDate", "closedTime", "requestId",
		"requiredAttributes" })
public class WorkRequestServiceCancelRequestDTO extends AbstractDTO {

	// Only these five fields are sent, in propOrder order. closedDate and closedTime are plain
	// Strings, so the caller must supply them already formatted.
	protected String closedBy;
	protected String closedDate;
	protected String closedTime;
	protected String requestId;
	// requiredAttributes is the last element. Its type names which return values the reply should
	// carry.
	protected WorkRequestServiceCancelRequiredAttributesDTO requiredAttributes;

	/**
	 * Gets the value of the closedBy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClosedBy() {
		// This only returns the stored value; nothing is defaulted when it is unset.
		return closedBy;
	}

	/**
	 * Sets the value of the closedBy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClosedBy(String value) {
		this.closedBy = value;
	}

	/**
	 * Gets the value of the closedDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClosedDate() {
		return closedDate;
	}

	/**
	 * Sets the value of the closedDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClosedDate(String value) {
		this.closedDate = value;
	}

	/**
	 * Gets the value of the closedTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClosedTime() {
		return closedTime;
	}

	/**
	 * Sets the value of the closedTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClosedTime(String value) {
		this.closedTime = value;
	}

	/**
	 * Gets the value of the requestId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestId() {
		return requestId;
	}

	/**
	 * Sets the value of the requestId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestId(String value) {
		this.requestId = value;
	}

	/**
	 * Gets the value of the requiredAttributes property.
	 * 
	 * @return possible object is
	 *         {@link WorkRequestServiceCancelRequiredAttributesDTO }
	 * 
	 */
	public WorkRequestServiceCancelRequiredAttributesDTO getRequiredAttributes() {
		return requiredAttributes;
	}

	/**
	 * Sets the value of the requiredAttributes property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link WorkRequestServiceCancelRequiredAttributesDTO }
	 * 
	 */
	public void setRequiredAttributes(
			WorkRequestServiceCancelRequiredAttributesDTO value) {
		// The reference is stored directly. Setting null drops the element from the request.
		this.requiredAttributes = value;
	}

}
