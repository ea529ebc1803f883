package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getter's lazy creation is
 * bypassed during marshalling and a null list is written as no elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfErrorMessageDTO", propOrder = { "errorMessageDTO" })
public class ArrayOfErrorMessageDTO {

	// Each list entry becomes one ErrorMessageDTO element; nillable lets a null entry appear as an
	// element marked nil instead of being dropped.
	@XmlElement(name = "ErrorMessageDTO", nillable = true)
	protected List<ErrorMessageDTO> errorMessageDTO;

	/**
	 * Gets the value of the errorMessageDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the errorMessageDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getErrorMessageDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ErrorMessageDTO }
	 * 
	 * 
	 */
	public List<ErrorMessageDTO> getErrorMessageDTO() {
		// Creating the list on first access means callers never get null and can add items at
		// once, even when the incoming XML had no entries.
		if (errorMessageDTO == null) {
			errorMessageDTO = new ArrayList<ErrorMessageDTO>();
		}
		// The same list instance is returned on every call, so changes made by callers go straight
		// into this object.
		return this.errorMessageDTO;
	}

}
