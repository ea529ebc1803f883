package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with this propOrder fixes the order of the eight child elements, id first and phone
 * number last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepresentativeDTO", propOrder = { "repId", "repType", "repTypeDescription", "repBusinessName", "repFirstName", "repSurname", "repPhoneAreaCode",
		"repPhoneNo" })
public class RepresentativeDTO {

	// All fields are plain Strings; the id, names and phone parts are not checked or normalised.
	protected String repId;
	protected String repType;
	protected String repTypeDescription;
	protected String repBusinessName;
	protected String repFirstName;
	protected String repSurname;
	// Area code and number are kept apart, so a full phone number has to be joined by the caller.
	protected String repPhoneAreaCode;
	// Kept as text so leading zeros survive; turning it into a number would drop them, for example
	// "0123" would become 123.
	protected String repPhoneNo;

	/**
	 * Gets the value of the repId property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepId() {
		// Returns null when the element was absent from the XML or never set.
		return repId;
	}

	/**
	 * Sets the value of the repId property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepId(String value) {
		// Stored as given; setting null leaves the element out when marshalling.
		this.repId = value;
	}

	/**
	 * Gets the value of the repType property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepType() {
		// Returns the type code exactly as received; its description is held separately.
		return repType;
	}

	/**
	 * Sets the value of the repType property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepType(String value) {
		// Setting the type does not update repTypeDescription; the two are kept in step only by
		// the caller.
		this.repType = value;
	}

	/**
	 * Gets the value of the repTypeDescription property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepTypeDescription() {
		// Returns the stored description, which may not match the current type code if only one
		// was changed.
		return repTypeDescription;
	}

	/**
	 * Sets the value of the repTypeDescription property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepTypeDescription(String value) {
		this.repTypeDescription = value;
	}

	/**
	 * Gets the value of the repBusinessName property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepBusinessName() {
		// A business name and personal names can all be set at once; nothing here makes them
		// exclusive.
		return repBusinessName;
	}

	/**
	 * Sets the value of the repBusinessName property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepBusinessName(String value) {
		this.repBusinessName = value;
	}

	/**
	 * Gets the value of the repFirstName property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepFirstName() {
		// Returns null or an empty string when no first name was supplied.
		return repFirstName;
	}

	/**
	 * Sets the value of the repFirstName property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepFirstName(String value) {
		this.repFirstName = value;
	}

	/**
	 * Gets the value of the repSurname property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepSurname() {
		// Returns the surname text unchanged.
		return repSurname;
	}

	/**
	 * Sets the value of the repSurname property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepSurname(String value) {
		this.repSurname = value;
	}

	/**
	 * Gets the value of the repPhoneAreaCode property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepPhoneAreaCode() {
		// Returns the area code as text, keeping any leading zeros.
		return repPhoneAreaCode;
	}

	/**
	 * Sets the value of the repPhoneAreaCode property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepPhoneAreaCode(String value) {
		// Stored with no format check, separate from the phone number.
		this.repPhoneAreaCode = value;
	}

	/**
	 * Gets the value of the repPhoneNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getRepPhoneNo() {
		// Returns the number without its area code.
		return repPhoneNo;
	}

	/**
	 * Sets the value of the repPhoneNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setRepPhoneNo(String value) {
		// Stored as text with no check on digits or length.
		this.repPhoneNo = value;
	}

}
