package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for WorkRequestServiceBatchCreateEstRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceBatchCreateEstRequestDTO", propOrder = {
		"requestId", "requiredAttributes", "stdEstimate1", "stdEstimate10",
		"stdEstimate2", "stdEstimate3", "stdEstimate4", "stdEstimate5",
		"stdEstimate6", "stdEstimate7", "stdEstimate8", "stdEstimate9",
		"stdEstimatedDescFlg" })
public class WorkRequestServiceBatchCreateEstRequestDTO extends AbstractDTO {

	// The propOrder for this type is alphabetical as strings, so stdEstimate10 comes right after
	// stdEstimate1 and before stdEstimate2. Keep that order when adding estimates, or the
	// marshalled element order will change.
	protected String requestId;
	// requiredAttributes points to a type that declares no fields of its own. Anything it marshals
	// comes only from AbstractRequiredAttributesDTO.
	protected WorkRequestServiceBatchCreateEstRequiredAttributesDTO requiredAttributes;
	protected String stdEstimate1;
	// stdEstimate10 is declared second to follow the string ordering of propOrder. It is not out
	// of place.
	protected String stdEstimate10;
	protected String stdEstimate2;
	protected String stdEstimate3;
	protected String stdEstimate4;
	protected String stdEstimate5;
	protected String stdEstimate6;
	protected String stdEstimate7;
	protected String stdEstimate8;
	protected String stdEstimate9;
	// stdEstimatedDescFlg is a String, not a boolean, so its value goes out exactly as set.
	protected String stdEstimatedDescFlg;

	/**
	 * Gets the value of the requestId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestId() {
		// requestId is a String and is passed through with no format check. A null value omits the
		// element.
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
	 * Gets the value of the requiredAttributes property.
	 * 
	 * @return possible object is
	 *         {@link WorkRequestServiceBatchCreateEstRequiredAttributesDTO }
	 * 
	 */
	public WorkRequestServiceBatchCreateEstRequiredAttributesDTO getRequiredAttributes() {
		return requiredAttributes;
	}

	/**
	 * Sets the value of the requiredAttributes property.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link WorkRequestServiceBatchCreateEstRequiredAttributesDTO }
	 * 
	 */
	public void setRequiredAttributes(
			WorkRequestServiceBatchCreateEstRequiredAttributesDTO value) {
		// The reference is stored, not copied, so later changes to the passed object show up in
		// this request.
		this.requiredAttributes = value;
	}

	/**
	 * Gets the value of the stdEstimate1 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate1() {
		return stdEstimate1;
	}

	/**
	 * Sets the value of the stdEstimate1 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate1(String value) {
		this.stdEstimate1 = value;
	}

	/**
	 * Gets the value of the stdEstimate10 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate10() {
		return stdEstimate10;
	}

	/**
	 * Sets the value of the stdEstimate10 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate10(String value) {
		this.stdEstimate10 = value;
	}

	/**
	 * Gets the value of the stdEstimate2 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate2() {
		return stdEstimate2;
	}

	/**
	 * Sets the value of the stdEstimate2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate2(String value) {
		this.stdEstimate2 = value;
	}

	/**
	 * Gets the value of the stdEstimate3 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate3() {
		return stdEstimate3;
	}

	/**
	 * Sets the value of the stdEstimate3 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate3(String value) {
		this.stdEstimate3 = value;
	}

	/**
	 * Gets the value of the stdEstimate4 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate4() {
		return stdEstimate4;
	}

	/**
	 * Sets the value of the stdEstimate4 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate4(String value) {
		this.stdEstimate4 = value;
	}

	/**
	 * Gets the value of the stdEstimate5 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate5() {
		return stdEstimate5;
	}

	/**
	 * Sets the value of the stdEstimate5 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate5(String value) {
		this.stdEstimate5 = value;
	}

	/**
	 * Gets the value of the stdEstimate6 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate6() {
		return stdEstimate6;
	}

	/**
	 * Sets the value of the stdEstimate6 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate6(String value) {
		this.stdEstimate6 = value;
	}

	/**
	 * Gets the value of the stdEstimate7 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate7() {
		return stdEstimate7;
	}

	/**
	 * Sets the value of the stdEstimate7 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate7(String value) {
		this.stdEstimate7 = value;
	}

	/**
	 * Gets the value of the stdEstimate8 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate8() {
		return stdEstimate8;
	}

	/**
	 * Sets the value of the stdEstimate8 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate8(String value) {
		this.stdEstimate8 = value;
	}

	/**
	 * Gets the value of the stdEstimate9 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimate9() {
		return stdEstimate9;
	}

	/**
	 * Sets the value of the stdEstimate9 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimate9(String value) {
		this.stdEstimate9 = value;
	}

	/**
	 * Gets the value of the stdEstimatedDescFlg property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStdEstimatedDescFlg() {
		return stdEstimatedDescFlg;
	}

	/**
	 * Sets the value of the stdEstimatedDescFlg property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStdEstimatedDescFlg(String value) {
		this.stdEstimatedDescFlg = value;
	}

}
