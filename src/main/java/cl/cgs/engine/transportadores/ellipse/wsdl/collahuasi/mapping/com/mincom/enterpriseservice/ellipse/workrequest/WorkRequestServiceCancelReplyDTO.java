package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceCancelReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCancelReplyDTO", propOrder = { "closedBy",
		"closedByDescription", "closedDate", "closedTime", "lastModDate",
		"lastModTime", "lastModUser", "lastModUserDescription", "requestId",
		"status", "statusDescription" })
public class WorkRequestServiceCancelReplyDTO extends AbstractReplyDTO {

	// Dates and times are kept as separate Strings and are never parsed. Their format is whatever
	// the service sends.
	protected String closedBy;
	protected String closedByDescription;
	protected String closedDate;
	protected String closedTime;
	protected String lastModDate;
	protected String lastModTime;
	protected String lastModUser;
	protected String lastModUserDescription;
	// requestId comes after the lastMod fields because propOrder is alphabetical, so keep it there
	// when editing.
	protected String requestId;
	// status and statusDescription are separate raw Strings. Nothing here keeps them consistent
	// with each other.
	protected String status;
	protected String statusDescription;

	/**
	 * Gets the value of the closedBy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClosedBy() {
		// Reply fields are filled by JAXB from incoming XML. Any element missing from the reply
		// stays null.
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
	 * Gets the value of the closedByDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClosedByDescription() {
		return closedByDescription;
	}

	/**
	 * Sets the value of the closedByDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClosedByDescription(String value) {
		this.closedByDescription = value;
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
	 * Gets the value of the lastModDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastModDate() {
		return lastModDate;
	}

	/**
	 * Sets the value of the lastModDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastModDate(String value) {
		this.lastModDate = value;
	}

	/**
	 * Gets the value of the lastModTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastModTime() {
		return lastModTime;
	}

	/**
	 * Sets the value of the lastModTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastModTime(String value) {
		this.lastModTime = value;
	}

	/**
	 * Gets the value of the lastModUser property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastModUser() {
		return lastModUser;
	}

	/**
	 * Sets the value of the lastModUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastModUser(String value) {
		this.lastModUser = value;
	}

	/**
	 * Gets the value of the lastModUserDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLastModUserDescription() {
		return lastModUserDescription;
	}

	/**
	 * Sets the value of the lastModUserDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLastModUserDescription(String value) {
		this.lastModUserDescription = value;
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
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatus(String value) {
		this.status = value;
	}

	/**
	 * Gets the value of the statusDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatusDescription() {
		return statusDescription;
	}

	/**
	 * Sets the value of the statusDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatusDescription(String value) {
		this.statusDescription = value;
	}

}
