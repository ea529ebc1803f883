package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds each protected field to a child element named after it, in the propOrder
 * sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContractorCostsDTO", propOrder = { "contractorNo", "contractorNoDescription", "contractorEstimateCost", "contractorEstimateNo", "contractorItemNo",
		"contractorVersionNo" })
public class ContractorCostsDTO {

	// Every value, the cost included, is kept as text exactly as carried in the XML; no number
	// parsing or checking is done here.
	protected String contractorNo;
	protected String contractorNoDescription;
	// Stored as a String, so sums or comparisons need the caller to parse it and to cope with null
	// or non-numeric text.
	protected String contractorEstimateCost;
	protected String contractorEstimateNo;
	protected String contractorItemNo;
	protected String contractorVersionNo;

	/**
	 * Gets the value of the contractorNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorNo() {
		// Returns null when the element was absent from the XML or never set.
		return contractorNo;
	}

	/**
	 * Sets the value of the contractorNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorNo(String value) {
		// No validation is done; null clears the value, and the element is then left out on
		// marshalling.
		this.contractorNo = value;
	}

	/**
	 * Gets the value of the contractorNoDescription property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorNoDescription() {
		return contractorNoDescription;
	}

	/**
	 * Sets the value of the contractorNoDescription property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorNoDescription(String value) {
		this.contractorNoDescription = value;
	}

	/**
	 * Gets the value of the contractorEstimateCost property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorEstimateCost() {
		// Returned as raw text; a blank or missing cost comes back as an empty string or null, not
		// as zero.
		return contractorEstimateCost;
	}

	/**
	 * Sets the value of the contractorEstimateCost property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorEstimateCost(String value) {
		// The value is stored as given, with no check that it is a number.
		this.contractorEstimateCost = value;
	}

	/**
	 * Gets the value of the contractorEstimateNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorEstimateNo() {
		return contractorEstimateNo;
	}

	/**
	 * Sets the value of the contractorEstimateNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorEstimateNo(String value) {
		this.contractorEstimateNo = value;
	}

	/**
	 * Gets the value of the contractorItemNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorItemNo() {
		return contractorItemNo;
	}

	/**
	 * Sets the value of the contractorItemNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorItemNo(String value) {
		this.contractorItemNo = value;
	}

	/**
	 * Gets the value of the contractorVersionNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getContractorVersionNo() {
		return contractorVersionNo;
	}

	/**
	 * Sets the value of the contractorVersionNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setContractorVersionNo(String value) {
		this.contractorVersionNo = value;
	}

}
