package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAuthoriseRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAuthoriseRequestDTO", propOrder = { "authsdBy", "authsdDate", "authsdPosition",
		"authsdTime", "districtCode", "requiredAttributes", "workOrder" })
public class WorkOrderServiceAuthoriseRequestDTO extends AbstractDTO {

	// The authorisation date and time are sent as raw Strings. This class does not check their
	// format, so a malformed value reaches the service unchanged.
	protected String authsdBy;
	protected String authsdDate;
	protected String authsdPosition;
	protected String authsdTime;
	protected String districtCode;
	// This field chooses which fields the service fills in WorkOrderServiceAuthoriseReplyDTO. It
	// is sent alongside the request data and does not change it.
	protected WorkOrderServiceAuthoriseRequiredAttributesDTO requiredAttributes;
	// The WorkOrderDTO reference is stored without copying, so later changes to that object affect
	// this request.
	protected WorkOrderDTO workOrder;

	/**
	 * Obtiene el valor de la propiedad authsdBy.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAuthsdBy() {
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
		// There is no validation on set. An empty string is sent as an empty element, while null
		// drops the element.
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
	 * Obtiene el valor de la propiedad districtCode.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getDistrictCode() {
		return districtCode;
	}

	/**
	 * Define el valor de la propiedad districtCode.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDistrictCode(String value) {
		this.districtCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad requiredAttributes.
	 * 
	 * @return possible object is
	 *         {@link WorkOrderServiceAuthoriseRequiredAttributesDTO }
	 *     
	 */
	public WorkOrderServiceAuthoriseRequiredAttributesDTO getRequiredAttributes() {
		return requiredAttributes;
	}

	/**
	 * Define el valor de la propiedad requiredAttributes.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link WorkOrderServiceAuthoriseRequiredAttributesDTO }
	 *     
	 */
	public void setRequiredAttributes(WorkOrderServiceAuthoriseRequiredAttributesDTO value) {
		this.requiredAttributes = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrder.
	 * 
	 * @return possible object is
	 *         {@link WorkOrderDTO }
	 *     
	 */
	public WorkOrderDTO getWorkOrder() {
		return workOrder;
	}

	/**
	 * Define el valor de la propiedad workOrder.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link WorkOrderDTO }
	 *     
	 */
	public void setWorkOrder(WorkOrderDTO value) {
		this.workOrder = value;
	}

}
