package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceAutoAllocationRequiredAttributesDTO complex
 * type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceAutoAllocationRequiredAttributesDTO", propOrder = {
		"returnActivityClass", "returnActivityClassDescription",
		"returnAssignPerson", "returnAssignPersonDescription",
		"returnCustPOItemNoRef", "returnCustPONoRef", "returnCustomerNo",
		"returnLocation", "returnProgramCode", "returnRequestId",
		"returnWorkGroup", "returnWorkGroupDescription" })
public class WorkRequestServiceAutoAllocationRequiredAttributesDTO extends
		AbstractRequiredAttributesDTO {

	// Field names are bound to XML element names because the accessor type is FIELD, so renaming a
	// field renames its element on the wire. propOrder must list every field, or JAXB rejects the
	// class when the context is built.
	protected String returnActivityClass;
	// Each field here is a String whose value is sent as given. A null field is left out of the
	// marshalled XML rather than sent as an empty element.
	protected String returnActivityClassDescription;
	protected String returnAssignPerson;
	protected String returnAssignPersonDescription;
	protected String returnCustPOItemNoRef;
	protected String returnCustPONoRef;
	protected String returnCustomerNo;
	protected String returnLocation;
	// Element order on the wire follows propOrder, which is alphabetical here, and not the order
	// in which the fields are declared.
	protected String returnProgramCode;
	// returnRequestId sits in propOrder between returnProgramCode and returnWorkGroup. A new field
	// must be placed in that list where the schema expects it.
	protected String returnRequestId;
	protected String returnWorkGroup;
	protected String returnWorkGroupDescription;

	/**
	 * Gets the value of the returnActivityClass property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnActivityClass() {
		// This getter and the others in the class only hand back the stored reference. They do no
		// copying and no null handling.
		return returnActivityClass;
	}

	/**
	 * Sets the value of the returnActivityClass property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnActivityClass(String value) {
		// This setter stores the value as is, with no check on it. Null is allowed and leaves the
		// element unset.
		this.returnActivityClass = value;
	}

	/**
	 * Gets the value of the returnActivityClassDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnActivityClassDescription() {
		return returnActivityClassDescription;
	}

	/**
	 * Sets the value of the returnActivityClassDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnActivityClassDescription(String value) {
		this.returnActivityClassDescription = value;
	}

	/**
	 * Gets the value of the returnAssignPerson property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnAssignPerson() {
		return returnAssignPerson;
	}

	/**
	 * Sets the value of the returnAssignPerson property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnAssignPerson(String value) {
		this.returnAssignPerson = value;
	}

	/**
	 * Gets the value of the returnAssignPersonDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnAssignPersonDescription() {
		return returnAssignPersonDescription;
	}

	/**
	 * Sets the value of the returnAssignPersonDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnAssignPersonDescription(String value) {
		this.returnAssignPersonDescription = value;
	}

	/**
	 * Gets the value of the returnCustPOItemNoRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnCustPOItemNoRef() {
		return returnCustPOItemNoRef;
	}

	/**
	 * Sets the value of the returnCustPOItemNoRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnCustPOItemNoRef(String value) {
		this.returnCustPOItemNoRef = value;
	}

	/**
	 * Gets the value of the returnCustPONoRef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnCustPONoRef() {
		return returnCustPONoRef;
	}

	/**
	 * Sets the value of the returnCustPONoRef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnCustPONoRef(String value) {
		this.returnCustPONoRef = value;
	}

	/**
	 * Gets the value of the returnCustomerNo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnCustomerNo() {
		return returnCustomerNo;
	}

	/**
	 * Sets the value of the returnCustomerNo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnCustomerNo(String value) {
		this.returnCustomerNo = value;
	}

	/**
	 * Gets the value of the returnLocation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnLocation() {
		return returnLocation;
	}

	/**
	 * Sets the value of the returnLocation property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnLocation(String value) {
		this.returnLocation = value;
	}

	/**
	 * Gets the value of the returnProgramCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnProgramCode() {
		return returnProgramCode;
	}

	/**
	 * Sets the value of the returnProgramCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnProgramCode(String value) {
		this.returnProgramCode = value;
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
	 * Gets the value of the returnWorkGroup property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnWorkGroup() {
		return returnWorkGroup;
	}

	/**
	 * Sets the value of the returnWorkGroup property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnWorkGroup(String value) {
		this.returnWorkGroup = value;
	}

	/**
	 * Gets the value of the returnWorkGroupDescription property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReturnWorkGroupDescription() {
		return returnWorkGroupDescription;
	}

	/**
	 * Sets the value of the returnWorkGroupDescription property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReturnWorkGroupDescription(String value) {
		this.returnWorkGroupDescription = value;
	}

}
