package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAssignToIndividualRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAssignToIndividualRequestDTO", propOrder = { "assignPerson", "crew",
		"districtCode", "ignoreConflict", "requiredAttributes", "workGroup", "workOrder" })
public class WorkOrderServiceAssignToIndividualRequestDTO extends AbstractDTO {

	// This request is bound through its fields. The element order sent is the propOrder listed
	// above, which follows alphabetical field names.
	protected String assignPerson;
	protected String crew;
	protected String districtCode;
	// This flag is typed as String rather than boolean. Whatever text is set here is sent
	// unchanged, and null means the element is omitted.
	protected String ignoreConflict;
	// This field selects which fields the service should fill in the matching reply DTO. Its
	// companion class has one "return" field for each reply field.
	protected WorkOrderServiceAssignToIndividualRequiredAttributesDTO requiredAttributes;
	protected String workGroup;
	// The same WorkOrderDTO type also appears in the reply, but the two references are separate.
	// Setting one does not populate the other.
	protected WorkOrderDTO workOrder;

	/**
	 * Obtiene el valor de la propiedad assignPerson.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAssignPerson() {
		return assignPerson;
	}

	/**
	 * Define el valor de la propiedad assignPerson.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAssignPerson(String value) {
		this.assignPerson = value;
	}

	/**
	 * Obtiene el valor de la propiedad crew.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getCrew() {
		return crew;
	}

	/**
	 * Define el valor de la propiedad crew.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCrew(String value) {
		this.crew = value;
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
	 * Obtiene el valor de la propiedad ignoreConflict.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getIgnoreConflict() {
		return ignoreConflict;
	}

	/**
	 * Define el valor de la propiedad ignoreConflict.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIgnoreConflict(String value) {
		// There is no validation on set. Any string is accepted, including one the service may
		// reject.
		this.ignoreConflict = value;
	}

	/**
	 * Obtiene el valor de la propiedad requiredAttributes.
	 * 
	 * @return possible object is
	 *         {@link WorkOrderServiceAssignToIndividualRequiredAttributesDTO }
	 *     
	 */
	public WorkOrderServiceAssignToIndividualRequiredAttributesDTO getRequiredAttributes() {
		return requiredAttributes;
	}

	/**
	 * Define el valor de la propiedad requiredAttributes.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link WorkOrderServiceAssignToIndividualRequiredAttributesDTO }
	 *     
	 */
	public void setRequiredAttributes(WorkOrderServiceAssignToIndividualRequiredAttributesDTO value) {
		// The value is stored by reference. Changing the attributes object after this call changes
		// the request before it is marshalled.
		this.requiredAttributes = value;
	}

	/**
	 * Obtiene el valor de la propiedad workGroup.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkGroup() {
		return workGroup;
	}

	/**
	 * Define el valor de la propiedad workGroup.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkGroup(String value) {
		this.workGroup = value;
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
