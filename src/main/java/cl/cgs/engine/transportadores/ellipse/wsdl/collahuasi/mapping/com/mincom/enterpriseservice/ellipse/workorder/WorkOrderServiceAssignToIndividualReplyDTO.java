package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAssignToIndividualReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAssignToIndividualReplyDTO", propOrder = { "assignPerson",
		"assignPersonDescription", "crew", "crewDescription", "districtCode", "districtCodeDescription",
		"workGroup", "workGroupDescription", "workOrder", "workOrderStatusU", "workOrderStatusUDescription" })
public class WorkOrderServiceAssignToIndividualReplyDTO extends AbstractReplyDTO {

	// JAXB binds this class through its fields, so each field name must match an entry in
	// propOrder above. Renaming a field without updating propOrder makes the JAXB context fail to
	// build.
	protected String assignPerson;
	// Each "Description" field sits beside the code field it describes. The two are filled
	// independently, so either one may be null while the other is set.
	protected String assignPersonDescription;
	protected String crew;
	protected String crewDescription;
	protected String districtCode;
	protected String districtCodeDescription;
	protected String workGroup;
	protected String workGroupDescription;
	// This is the only structured member of the reply. It is a shared WorkOrderDTO type, so
	// changing that type affects every operation in this package that uses it.
	protected WorkOrderDTO workOrder;
	// Any field left null is omitted when JAXB marshals this reply, so callers must handle a null
	// return from any getter.
	protected String workOrderStatusU;
	protected String workOrderStatusUDescription;

	/**
	 * Obtiene el valor de la propiedad assignPerson.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAssignPerson() {
		// The getters and setters are not used by JAXB under FIELD access. They exist only for
		// application code.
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
	 * Obtiene el valor de la propiedad assignPersonDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getAssignPersonDescription() {
		return assignPersonDescription;
	}

	/**
	 * Define el valor de la propiedad assignPersonDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAssignPersonDescription(String value) {
		this.assignPersonDescription = value;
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
	 * Obtiene el valor de la propiedad crewDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getCrewDescription() {
		return crewDescription;
	}

	/**
	 * Define el valor de la propiedad crewDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCrewDescription(String value) {
		this.crewDescription = value;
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
	 * Obtiene el valor de la propiedad districtCodeDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getDistrictCodeDescription() {
		return districtCodeDescription;
	}

	/**
	 * Define el valor de la propiedad districtCodeDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDistrictCodeDescription(String value) {
		this.districtCodeDescription = value;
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
	 * Obtiene el valor de la propiedad workGroupDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkGroupDescription() {
		return workGroupDescription;
	}

	/**
	 * Define el valor de la propiedad workGroupDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkGroupDescription(String value) {
		this.workGroupDescription = value;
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
		// The reference is stored as given, without copying. Later changes to the passed object
		// show up in this reply.
		this.workOrder = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrderStatusU.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkOrderStatusU() {
		return workOrderStatusU;
	}

	/**
	 * Define el valor de la propiedad workOrderStatusU.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkOrderStatusU(String value) {
		this.workOrderStatusU = value;
	}

	/**
	 * Obtiene el valor de la propiedad workOrderStatusUDescription.
	 * 
	 * @return possible object is
	 *         {@link String }
	 *     
	 */
	public String getWorkOrderStatusUDescription() {
		return workOrderStatusUDescription;
	}

	/**
	 * Define el valor de la propiedad workOrderStatusUDescription.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setWorkOrderStatusUDescription(String value) {
		this.workOrderStatusUDescription = value;
	}

}
