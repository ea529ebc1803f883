package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAssignToIndividualRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAssignToIndividualRequiredAttributesDTO", propOrder = { "returnAssignPerson",
		"returnAssignPersonDescription", "returnCrew", "returnCrewDescription", "returnDistrictCode",
		"returnDistrictCodeDescription", "returnWorkGroup", "returnWorkGroupDescription", "returnWorkOrder",
		"returnWorkOrderStatusU", "returnWorkOrderStatusUDescription" })
public class WorkOrderServiceAssignToIndividualRequiredAttributesDTO extends AbstractRequiredAttributesDTO {

	// Each "return" field corresponds one-to-one to a field of
	// WorkOrderServiceAssignToIndividualReplyDTO. When a reply field is added or renamed, the
	// matching entry here and in propOrder must change too.
	protected String returnAssignPerson;
	protected String returnAssignPersonDescription;
	protected String returnCrew;
	protected String returnCrewDescription;
	protected String returnDistrictCode;
	protected String returnDistrictCodeDescription;
	protected String returnWorkGroup;
	protected String returnWorkGroupDescription;
	// This one flag stands for the whole nested WorkOrderDTO in the reply, not for a single scalar
	// value.
	protected String returnWorkOrder;
	protected String returnWorkOrderStatusU;
	// Description flags are separate from their code flags. Asking for a code does not by this
	// class also request its description.
	protected String returnWorkOrderStatusUDescription;

	/**
	 * Obtiene el valor de la propiedad returnAssignPerson.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAssignPerson() {
		// Accessors are plain pass-throughs with no defaulting. A flag never set returns null, not
		// an empty string or "false".
		return returnAssignPerson;
	}

	/**
	 * Define el valor de la propiedad returnAssignPerson.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAssignPerson(String value) {
		this.returnAssignPerson = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnAssignPersonDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnAssignPersonDescription() {
		return returnAssignPersonDescription;
	}

	/**
	 * Define el valor de la propiedad returnAssignPersonDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnAssignPersonDescription(String value) {
		this.returnAssignPersonDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnCrew.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnCrew() {
		return returnCrew;
	}

	/**
	 * Define el valor de la propiedad returnCrew.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnCrew(String value) {
		this.returnCrew = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnCrewDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnCrewDescription() {
		return returnCrewDescription;
	}

	/**
	 * Define el valor de la propiedad returnCrewDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnCrewDescription(String value) {
		this.returnCrewDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnDistrictCode.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnDistrictCode() {
		return returnDistrictCode;
	}

	/**
	 * Define el valor de la propiedad returnDistrictCode.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnDistrictCode(String value) {
		this.returnDistrictCode = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnDistrictCodeDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnDistrictCodeDescription() {
		return returnDistrictCodeDescription;
	}

	/**
	 * Define el valor de la propiedad returnDistrictCodeDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnDistrictCodeDescription(String value) {
		this.returnDistrictCodeDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkGroup.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkGroup() {
		return returnWorkGroup;
	}

	/**
	 * Define el valor de la propiedad returnWorkGroup.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkGroup(String value) {
		this.returnWorkGroup = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkGroupDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkGroupDescription() {
		return returnWorkGroupDescription;
	}

	/**
	 * Define el valor de la propiedad returnWorkGroupDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkGroupDescription(String value) {
		this.returnWorkGroupDescription = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkOrder.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkOrder() {
		return returnWorkOrder;
	}

	/**
	 * Define el valor de la propiedad returnWorkOrder.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkOrder(String value) {
		this.returnWorkOrder = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkOrderStatusU.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkOrderStatusU() {
		return returnWorkOrderStatusU;
	}

	/**
	 * Define el valor de la propiedad returnWorkOrderStatusU.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkOrderStatusU(String value) {
		this.returnWorkOrderStatusU = value;
	}

	/**
	 * Obtiene el valor de la propiedad returnWorkOrderStatusUDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getReturnWorkOrderStatusUDescription() {
		return returnWorkOrderStatusUDescription;
	}

	/**
	 * Define el valor de la propiedad returnWorkOrderStatusUDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReturnWorkOrderStatusUDescription(String value) {
		// There is no cross-field check. Setting a description flag without its code flag is
		// accepted as is.
		this.returnWorkOrderStatusUDescription = value;
	}

}
