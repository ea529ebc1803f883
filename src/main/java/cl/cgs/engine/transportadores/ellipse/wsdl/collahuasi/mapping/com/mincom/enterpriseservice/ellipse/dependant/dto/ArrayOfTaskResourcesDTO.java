package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type holding only a repeated TaskResourcesDTO element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTaskResourcesDTO", propOrder = { "taskResourcesDTO" })
public class ArrayOfTaskResourcesDTO {

	// Null entries are written out as nil TaskResourcesDTO elements instead of being dropped.
	@XmlElement(name = "TaskResourcesDTO", nillable = true)
	protected List<TaskResourcesDTO> taskResourcesDTO;

	/**
	 * Gets the value of the taskResourcesDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the taskResourcesDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTaskResourcesDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TaskResourcesDTO }
	 * 
	 * 
	 */
	public List<TaskResourcesDTO> getTaskResourcesDTO() {
		// An empty list is made on first use, so callers never receive null from this getter.
		if (taskResourcesDTO == null) {
			taskResourcesDTO = new ArrayList<TaskResourcesDTO>();
		}
		// Returns the same list on each call; add to it instead of looking for a setter.
		return this.taskResourcesDTO;
	}

}
