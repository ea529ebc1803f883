package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with this propOrder fixes the order of the child elements, date first and finish
 * last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DurationsDTO", propOrder = { "jobDurationsDate", "jobDurationsSeqNo", "jobDurationsCode", "jobDurationsCodeDescription", "jobDurationsHours",
		"jobDurationsStart", "jobDurationsFinish" })
public class DurationsDTO {

	// All date, time and hour values are plain Strings, so no format is enforced or converted
	// here.
	protected String jobDurationsDate;
	protected String jobDurationsSeqNo;
	protected String jobDurationsCode;
	protected String jobDurationsCodeDescription;
	// Hours are stored as text; callers must parse them and handle null or non-numeric values
	// themselves.
	protected String jobDurationsHours;
	protected String jobDurationsStart;
	protected String jobDurationsFinish;

	/**
	 * Gets the value of the jobDurationsDate property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsDate() {
		// Returns the raw date text, or null when the element was missing.
		return jobDurationsDate;
	}

	/**
	 * Sets the value of the jobDurationsDate property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsDate(String value) {
		// Stored unchanged; setting null leaves the element out of the XML.
		this.jobDurationsDate = value;
	}

	/**
	 * Gets the value of the jobDurationsSeqNo property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsSeqNo() {
		// The sequence number is text, so sorting these strings gives text order: "10" comes
		// before "9".
		return jobDurationsSeqNo;
	}

	/**
	 * Sets the value of the jobDurationsSeqNo property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsSeqNo(String value) {
		this.jobDurationsSeqNo = value;
	}

	/**
	 * Gets the value of the jobDurationsCode property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsCode() {
		return jobDurationsCode;
	}

	/**
	 * Sets the value of the jobDurationsCode property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsCode(String value) {
		this.jobDurationsCode = value;
	}

	/**
	 * Gets the value of the jobDurationsCodeDescription property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsCodeDescription() {
		return jobDurationsCodeDescription;
	}

	/**
	 * Sets the value of the jobDurationsCodeDescription property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsCodeDescription(String value) {
		this.jobDurationsCodeDescription = value;
	}

	/**
	 * Gets the value of the jobDurationsHours property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsHours() {
		// Returns the hours as text, or null if absent; it is never converted to a number.
		return jobDurationsHours;
	}

	/**
	 * Sets the value of the jobDurationsHours property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsHours(String value) {
		// No range or format check is done on the hours value.
		this.jobDurationsHours = value;
	}

	/**
	 * Gets the value of the jobDurationsStart property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsStart() {
		// Start and finish are separate strings with no check that start comes before finish.
		return jobDurationsStart;
	}

	/**
	 * Sets the value of the jobDurationsStart property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsStart(String value) {
		this.jobDurationsStart = value;
	}

	/**
	 * Gets the value of the jobDurationsFinish property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getJobDurationsFinish() {
		return jobDurationsFinish;
	}

	/**
	 * Sets the value of the jobDurationsFinish property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setJobDurationsFinish(String value) {
		// Stored as given, with no check against the start value.
		this.jobDurationsFinish = value;
	}

}
