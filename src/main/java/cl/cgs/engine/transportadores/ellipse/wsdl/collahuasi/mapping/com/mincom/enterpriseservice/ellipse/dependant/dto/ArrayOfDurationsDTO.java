package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type whose only content is a repeated DurationsDTO element, bound field by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDurationsDTO", propOrder = { "durationsDTO" })
public class ArrayOfDurationsDTO {

	// Null entries are kept in the XML as nil DurationsDTO elements because nillable is set.
	@XmlElement(name = "DurationsDTO", nillable = true)
	protected List<DurationsDTO> durationsDTO;

	/**
	 * Gets the value of the durationsDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the durationsDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getDurationsDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DurationsDTO }
	 * 
	 * 
	 */
	public List<DurationsDTO> getDurationsDTO() {
		// Returns a new empty list when none was set or unmarshalled, so the result is never null.
		if (durationsDTO == null) {
			durationsDTO = new ArrayList<DurationsDTO>();
		}
		// The same list instance is returned each time; edits through it change the marshalled
		// output.
		return this.durationsDTO;
	}

}
