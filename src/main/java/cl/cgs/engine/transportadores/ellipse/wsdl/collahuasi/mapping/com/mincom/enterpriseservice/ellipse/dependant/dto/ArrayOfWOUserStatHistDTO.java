package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type holding only a repeated WOUserStatHistDTO element, bound by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWOUserStatHistDTO", propOrder = { "woUserStatHistDTO" })
public class ArrayOfWOUserStatHistDTO {

	// The XML element name keeps its upper case WO prefix, which differs from the lower case field
	// name.
	@XmlElement(name = "WOUserStatHistDTO", nillable = true)
	protected List<WOUserStatHistDTO> woUserStatHistDTO;

	/**
	 * Gets the value of the woUserStatHistDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the woUserStatHistDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getWOUserStatHistDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link WOUserStatHistDTO }
	 * 
	 * 
	 */
	public List<WOUserStatHistDTO> getWOUserStatHistDTO() {
		// Creating the list here keeps the result non-null even when the XML had no history
		// entries.
		if (woUserStatHistDTO == null) {
			woUserStatHistDTO = new ArrayList<WOUserStatHistDTO>();
		}
		// Callers get the live list, so edits go straight into this object.
		return this.woUserStatHistDTO;
	}

}
