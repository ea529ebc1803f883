package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB fill the list directly while unmarshalling, so the getter is not needed
 * for XML data to arrive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWarningMessageDTO", propOrder = { "warningMessageDTO" })
public class ArrayOfWarningMessageDTO {

	// Every element of the list is written as a WarningMessageDTO element; a null entry is kept as
	// an element marked nil because of nillable.
	@XmlElement(name = "WarningMessageDTO", nillable = true)
	protected List<WarningMessageDTO> warningMessageDTO;

	/**
	 * Gets the value of the warningMessageDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the warningMessageDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getWarningMessageDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link WarningMessageDTO }
	 * 
	 * 
	 */
	public List<WarningMessageDTO> getWarningMessageDTO() {
		// An empty list is created on first call, so callers never receive null, even when the
		// message held no warnings.
		if (warningMessageDTO == null) {
			warningMessageDTO = new ArrayList<WarningMessageDTO>();
		}
		// The returned list is the stored one, not a copy; adding to or clearing it changes what
		// will be marshalled.
		return this.warningMessageDTO;
	}

}
