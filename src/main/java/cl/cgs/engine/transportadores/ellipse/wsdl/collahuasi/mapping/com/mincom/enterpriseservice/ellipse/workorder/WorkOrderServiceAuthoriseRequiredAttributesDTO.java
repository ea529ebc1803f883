package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAuthoriseRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAuthoriseRequiredAttributesDTO", propOrder = { "returnAuthsdBy",
		"returnAuthsdByDescription", "returnAuthsdDate", "returnAuthsdPosition", "returnAuthsdTime",
		"returnWorkOrderStatusM", "returnWorkOrderStatusMDescription" })
public class WorkOrderServiceAuthoriseRequiredAttributesDTO extends AbstractRequiredAttributesDTO {

	// Each "return" field matches one field of WorkOrderServiceAuthoriseReplyDTO by name. Adding a
	// reply field means adding a flag here and an entry in propOrder.
	protected String returnAuthsdBy;
	protected String returnAuthsdByDescription;
	protected String returnAuthsdDate;
	protected String returnAuthsdPosition;
	protected String returnAuthsdTime;
	// Requesting the status code does not request its description. Each has its own flag.
	protected String returnWorkOrderStatusM;
	protected String returnWorkOrderStatusMDescription;

	/**
	 * Obtiene el valor de la propiedad returnAuthsdBy.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAuthsdBy() {
		// Accessors are plain pass-throughs. A flag that was never set reads back as null.
		return returnAuthsdBy;
	}

	/**
	 * Define el valor de la propiedad returnAuthsdBy.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAuthsdBy(String value) {
		this.returnAuthsdBy = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnAuthsdByDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAuthsdByDescription() {
		return returnAuthsdByDescription;
	}

	/**
	 * Define el valor de la propiedad returnAuthsdByDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAuthsdByDescription(String value) {
		this.returnAuthsdByDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnAuthsdDate.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAuthsdDate() {
		return returnAuthsdDate;
	}

	/**
	 * Define el valor de la propiedad returnAuthsdDate.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAuthsdDate(String value) {
		this.returnAuthsdDate = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnAuthsdPosition.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAuthsdPosition() {
		return returnAuthsdPosition;
	}

	/**
	 * Define el valor de la propiedad returnAuthsdPosition.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAuthsdPosition(String value) {
		this.returnAuthsdPosition = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnAuthsdTime.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAuthsdTime() {
		return returnAuthsdTime;
	}

	/**
	 * Define el valor de la propiedad returnAuthsdTime.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAuthsdTime(String value) {
		this.returnAuthsdTime = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkOrderStatusM.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkOrderStatusM() {
		return returnWorkOrderStatusM;
	}

	/**
	 * Define el valor de la propiedad returnWorkOrderStatusM.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkOrderStatusM(String value) {
		this.returnWorkOrderStatusM = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkOrderStatusMDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkOrderStatusMDescription() {
		return returnWorkOrderStatusMDescription;
	}

	/**
	 * Define el valor de la propiedad returnWorkOrderStatusMDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkOrderStatusMDescription(String value) {
		this.returnWorkOrderStatusMDescription = value;
	}

}
