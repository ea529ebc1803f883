package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with this propOrder sets the order of the eleven child elements when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MatchedCanDTO", propOrder = { "location", "distance", "matchCanType", "canWorkGroup", "canCrew", "canIndividual", "resourceType", "equipmentType",
		"travelTime", "planFinDate", "planFinTime" })
public class MatchedCanDTO {

	// Every field is a String; distance, travel time and the planned finish values are not parsed
	// or checked.
	protected String location;
	// Distance is kept as text, so comparing two distances needs numeric parsing first; as strings
	// "100" sorts before "20".
	protected String distance;
	protected String matchCanType;
	protected String canWorkGroup;
	protected String canCrew;
	protected String canIndividual;
	protected String resourceType;
	protected String equipmentType;
	// Travel time is text in whatever format the XML carries; nothing here converts it.
	protected String travelTime;
	// The planned finish date and time are kept as two separate strings that callers must combine
	// themselves.
	protected String planFinDate;
	protected String planFinTime;

	/**
	 * Gets the value of the location property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getLocation() {
		// Returns null when the element was absent or never set.
		return location;
	}

	/**
	 * Sets the value of the location property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setLocation(String value) {
		// Stored as given; setting null leaves the element out of the XML.
		this.location = value;
	}

	/**
	 * Gets the value of the distance property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getDistance() {
		// Returns the raw distance text, which may be null or empty.
		return distance;
	}

	/**
	 * Sets the value of the distance property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setDistance(String value) {
		// No check that the value is numeric or non-negative.
		this.distance = value;
	}

	/**
	 * Gets the value of the matchCanType property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getMatchCanType() {
		// Returns the match type exactly as received, with no mapping to fixed values.
		return matchCanType;
	}

	/**
	 * Sets the value of the matchCanType property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setMatchCanType(String value) {
		// Any string is accepted; no set of allowed types is enforced here.
		this.matchCanType = value;
	}

	/**
	 * Gets the value of the canWorkGroup property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getCanWorkGroup() {
		return canWorkGroup;
	}

	/**
	 * Sets the value of the canWorkGroup property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setCanWorkGroup(String value) {
		this.canWorkGroup = value;
	}

	/**
	 * Gets the value of the canCrew property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getCanCrew() {
		return canCrew;
	}

	/**
	 * Sets the value of the canCrew property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setCanCrew(String value) {
		this.canCrew = value;
	}

	/**
	 * Gets the value of the canIndividual property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getCanIndividual() {
		return canIndividual;
	}

	/**
	 * Sets the value of the canIndividual property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setCanIndividual(String value) {
		this.canIndividual = value;
	}

	/**
	 * Gets the value of the resourceType property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getResourceType() {
		return resourceType;
	}

	/**
	 * Sets the value of the resourceType property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setResourceType(String value) {
		this.resourceType = value;
	}

	/**
	 * Gets the value of the equipmentType property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getEquipmentType() {
		return equipmentType;
	}

	/**
	 * Sets the value of the equipmentType property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setEquipmentType(String value) {
		this.equipmentType = value;
	}

	/**
	 * Gets the value of the travelTime property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getTravelTime() {
		// Returns the travel time text unparsed.
		return travelTime;
	}

	/**
	 * Sets the value of the travelTime property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setTravelTime(String value) {
		// Stored with no format or range check.
		this.travelTime = value;
	}

	/**
	 * Gets the value of the planFinDate property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getPlanFinDate() {
		// Returns the date part only; the time is read through getPlanFinTime.
		return planFinDate;
	}

	/**
	 * Sets the value of the planFinDate property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setPlanFinDate(String value) {
		// Setting the date does not change the separate time field.
		this.planFinDate = value;
	}

	/**
	 * Gets the value of the planFinTime property.
	 * 
	 * @return
	 * possible object is
	 * {@link String }
	 * 
	 */
	public String getPlanFinTime() {
		// Returns the time part only, which may be null even when a date is set.
		return planFinTime;
	}

	/**
	 * Sets the value of the planFinTime property.
	 * 
	 * @param value
	 * allowed object is
	 * {@link String }
	 * 
	 */
	public void setPlanFinTime(String value) {
		// Setting the time does not change the separate date field.
		this.planFinTime = value;
	}

}
