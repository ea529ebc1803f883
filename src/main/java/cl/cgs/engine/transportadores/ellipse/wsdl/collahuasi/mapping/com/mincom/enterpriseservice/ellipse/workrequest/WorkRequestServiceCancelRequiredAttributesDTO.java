package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceCancelRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCancelRequiredAttributesDTO", propOrder = {
		"returnClosedBy", "returnClosedByDescription", "returnClosedDate",
		"returnClosedTime", "returnLastModDate", "returnLastModTime",
		"returnLastModUser", "returnLastModUserDescription",
		"returnRequestId", "returnStatus", "returnStatusDescription" })
public class WorkRequestServiceCancelRequiredAttributesDTO extends
		AbstractRequiredAttributesDTO {

	// Each returnX field here pairs with a field of the same name in
	// WorkRequestServiceCancelReplyDTO. This class mirrors that reply's property list.
	protected String returnClosedBy;
	protected String returnClosedByDescription;
	protected String returnClosedDate;
	protected String returnClosedTime;
	protected String returnLastModDate;
	protected String returnLastModTime;
	protected String returnLastModUser;
	protected String returnLastModUserDescription;
	// The alphabetical propOrder puts returnRequestId between the lastMod and status fields, and
	// the declaration order matches that.
	protected String returnRequestId;
	protected String returnStatus;
	// All of these are Strings, not booleans, so their values are sent as set and null ones are
	// left out.
	protected String returnStatusDescription;

	/**
	 * Gets the value of the returnClosedBy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnClosedBy() {
		// This getter returns the stored value unchanged, and null if it was never set.
		return returnClosedBy;
	}

	/**
	 * Sets the value of the returnClosedBy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnClosedBy(String value) {
		this.returnClosedBy = value;
	}

	/**
	 * Gets the value of the returnClosedByDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnClosedByDescription() {
		return returnClosedByDescription;
	}

	/**
	 * Sets the value of the returnClosedByDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnClosedByDescription(String value) {
		this.returnClosedByDescription = value;
	}

	/**
	 * Gets the value of the returnClosedDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnClosedDate() {
		return returnClosedDate;
	}

	/**
	 * Sets the value of the returnClosedDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnClosedDate(String value) {
		this.returnClosedDate = value;
	}

	/**
	 * Gets the value of the returnClosedTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnClosedTime() {
		return returnClosedTime;
	}

	/**
	 * Sets the value of the returnClosedTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnClosedTime(String value) {
		this.returnClosedTime = value;
	}

	/**
	 * Gets the value of the returnLastModDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnLastModDate() {
		return returnLastModDate;
	}

	/**
	 * Sets the value of the returnLastModDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnLastModDate(String value) {
		this.returnLastModDate = value;
	}

	/**
	 * Gets the value of the returnLastModTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnLastModTime() {
		return returnLastModTime;
	}

	/**
	 * Sets the value of the returnLastModTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnLastModTime(String value) {
		this.returnLastModTime = value;
	}

	/**
	 * Gets the value of the returnLastModUser property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnLastModUser() {
		return returnLastModUser;
	}

	/**
	 * Sets the value of the returnLastModUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnLastModUser(String value) {
		this.returnLastModUser = value;
	}

	/**
	 * Gets the value of the returnLastModUserDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnLastModUserDescription() {
		return returnLastModUserDescription;
	}

	/**
	 * Sets the value of the returnLastModUserDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnLastModUserDescription(String value) {
		this.returnLastModUserDescription = value;
	}

	/**
	 * Gets the value of the returnRequestId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnRequestId() {
		return returnRequestId;
	}

	/**
	 * Sets the value of the returnRequestId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnRequestId(String value) {
		this.returnRequestId = value;
	}

	/**
	 * Gets the value of the returnStatus property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnStatus() {
		return returnStatus;
	}

	/**
	 * Sets the value of the returnStatus property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnStatus(String value) {
		this.returnStatus = value;
	}

	/**
	 * Gets the value of the returnStatusDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnStatusDescription() {
		return returnStatusDescription;
	}

	/**
	 * Sets the value of the returnStatusDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnStatusDescription(String value) {
		this.returnStatusDescription = value;
	}

}
