package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAuthoriseReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAuthoriseReplyDTO", propOrder = { "authsdBy", "authsdByDescription", "authsdDate",
		"authsdPosition", "authsdTime", "workOrderStatusM", "workOrderStatusMDescription" })
public class WorkOrderServiceAuthoriseReplyDTO extends AbstractReplyDTO {

	// The authorisation date and time come back as separate Strings and are never parsed or
	// combined here. Any format conversion is left to callers.
	protected String authsdBy;
	protected String authsdByDescription;
	protected String authsdDate;
	protected String authsdPosition;
	protected String authsdTime;
	// This status and its description are filled independently, so either may be null.
	protected String workOrderStatusM;
	protected String workOrderStatusMDescription;

	/**
	 * Obtiene el valor de la propiedad authsdBy.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdBy() {
		// Getters return the stored values unchanged, including null for elements absent from the
		// reply.
		return authsdBy;
	}

	/**
	 * Define el valor de la propiedad authsdBy.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthsdBy(String value) {
		this.authsdBy = value;
	}

	/**
	 * Obtiene el valor de la propiedad authsdByDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdByDescription() {
		return authsdByDescription;
	}

	/**
	 * Define el valor de la propiedad authsdByDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthsdByDescription(String value) {
		this.authsdByDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad authsdDate.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdDate() {
		return authsdDate;
	}

	/**
	 * Define el valor de la propiedad authsdDate.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthsdDate(String value) {
		this.authsdDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad authsdPosition.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdPosition() {
		return authsdPosition;
	}

	/**
	 * Define el valor de la propiedad authsdPosition.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthsdPosition(String value) {
		this.authsdPosition = value;
	}

	/**
	 * Obtiene el valor de la propiedad authsdTime.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdTime() {
		return authsdTime;
	}

	/**
	 * Define el valor de la propiedad authsdTime.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthsdTime(String value) {
		this.authsdTime = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrderStatusM.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkOrderStatusM() {
		return workOrderStatusM;
	}

	/**
	 * Define el valor de la propiedad workOrderStatusM.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkOrderStatusM(String value) {
		this.workOrderStatusM = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrderStatusMDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkOrderStatusMDescription() {
		return workOrderStatusMDescription;
	}

	/**
	 * Define el valor de la propiedad workOrderStatusMDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkOrderStatusMDescription(String value) {
		this.workOrderStatusMDescription = value;
	}

}
