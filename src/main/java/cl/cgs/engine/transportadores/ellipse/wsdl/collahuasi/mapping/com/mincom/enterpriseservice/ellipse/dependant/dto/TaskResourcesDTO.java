/*
 * Holds one row of task resource data as a JAXB-bound bean. Each of its eight properties is a
 * plain String with a matching getter and setter. None of them is parsed, checked or converted
 * here.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * play no part in marshalling. propOrder fixes the order of the elements on output and must list
 * every bound field by its Java name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskResourcesDTO", propOrder = {"resourceClass", "resourceClassDescription", "resourceType", //NOSONAR
		"resourceTypeDescription", "crewSize", "resourceSpread",
		"actualResourceHrs", "estimatedResourceHrs"})
public class TaskResourcesDTO {

	protected String resourceClass;
	protected String resourceClassDescription;
	protected String resourceType;
	protected String resourceTypeDescription;
	// Crew size and both hour counts are kept as text. A caller doing arithmetic must parse them,
	// and must handle null when the element was absent from the XML.
	protected String crewSize;
	protected String resourceSpread;
	protected String actualResourceHrs;
	protected String estimatedResourceHrs;

	public String getResourceClass() {
		return resourceClass;
	}


	public void setResourceClass(String value) {
		this.resourceClass = value;
	}


	public String getResourceClassDescription() {
		return resourceClassDescription;
	}


	public void setResourceClassDescription(String value) {
		this.resourceClassDescription = value;
	}


	public String getResourceType() {
		return resourceType;
	}


	public void setResourceType(String value) {
		this.resourceType = value;
	}


	public String getResourceTypeDescription() {
		return resourceTypeDescription;
	}


	public void setResourceTypeDescription(String value) {
		this.resourceTypeDescription = value;
	}


	public String getCrewSize() {
		return crewSize;
	}


	public void setCrewSize(String value) {
		this.crewSize = value;
	}


	public String getResourceSpread() {
		return resourceSpread;
	}


	public void setResourceSpread(String value) {
		this.resourceSpread = value;
	}


	public String getActualResourceHrs() {
		return actualResourceHrs;
	}


	public void setActualResourceHrs(String value) {
		this.actualResourceHrs = value;
	}


	public String getEstimatedResourceHrs() {
		return estimatedResourceHrs;
	}


	public void setEstimatedResourceHrs(String value) {
		this.estimatedResourceHrs = value;
	}
}
