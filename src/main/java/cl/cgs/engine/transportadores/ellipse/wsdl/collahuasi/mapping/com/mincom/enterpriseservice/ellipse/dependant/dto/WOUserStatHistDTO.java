/*
 * Maps one WOUserStatHistDTO record to and from XML. It keeps status, creator, creation date and
 * time, and duration values as unparsed Strings.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds the fields themselves, so the accessor names such as
 * getWOUSHStatus, whose case differs from the fields, have no effect on the XML. propOrder lists
 * the lowercase field names, not the element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WOUserStatHistDTO", propOrder = {"woushStatusDesc", "woushCreatedBy",//NOSONAR
		"woushDurationDescription", "woushDurationM",
		"woushDurationH", "woushCreatedTime", "woushCreatedDate", "woushStatus"})
public class WOUserStatHistDTO {

	// Each XmlElement sets the name used in the XML, which starts with wOUSH while the Java field
	// starts with woush. Renaming a field means updating propOrder too, but the XML name stays
	// whatever this annotation says.
	@XmlElement(name = "wOUSHStatusDesc")
	protected String woushStatusDesc;
	@XmlElement(name = "wOUSHCreatedBy")
	protected String woushCreatedBy;
	@XmlElement(name = "wOUSHDurationDescription")
	protected String woushDurationDescription;
	// Duration is carried as three separate strings: DurationM, DurationH and a description. This
	// class neither combines nor cross-checks them.
	@XmlElement(name = "wOUSHDurationM")
	protected String woushDurationM;
	@XmlElement(name = "wOUSHDurationH")
	protected String woushDurationH;
	@XmlElement(name = "wOUSHCreatedTime")
	protected String woushCreatedTime;
	@XmlElement(name = "wOUSHCreatedDate")
	protected String woushCreatedDate;
	@XmlElement(name = "wOUSHStatus")
	protected String woushStatus;


	public String getWOUSHStatusDesc() {
		return woushStatusDesc;
	}


	public void setWOUSHStatusDesc(String value) {
		this.woushStatusDesc = value;
	}


	public String getWOUSHCreatedBy() {
		return woushCreatedBy;
	}


	public void setWOUSHCreatedBy(String value) {
		this.woushCreatedBy = value;
	}


	public String getWOUSHDurationDescription() {
		return woushDurationDescription;
	}


	public void setWOUSHDurationDescription(String value) {
		this.woushDurationDescription = value;
	}


	public String getWOUSHDurationM() {
		return woushDurationM;
	}


	public void setWOUSHDurationM(String value) {
		this.woushDurationM = value;
	}


	public String getWOUSHDurationH() {
		return woushDurationH;
	}


	public void setWOUSHDurationH(String value) {
		this.woushDurationH = value;
	}


	public String getWOUSHCreatedTime() {
		return woushCreatedTime;
	}


	public void setWOUSHCreatedTime(String value) {
		this.woushCreatedTime = value;
	}


	public String getWOUSHCreatedDate() {
		return woushCreatedDate;
	}


	public void setWOUSHCreatedDate(String value) {
		this.woushCreatedDate = value;
	}


	public String getWOUSHStatus() {
		return woushStatus;
	}


	public void setWOUSHStatus(String value) {
		this.woushStatus = value;
	}

}
