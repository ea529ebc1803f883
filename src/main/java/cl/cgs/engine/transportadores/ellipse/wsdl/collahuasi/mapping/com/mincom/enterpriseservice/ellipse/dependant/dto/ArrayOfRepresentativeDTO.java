package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type holding only a repeated RepresentativeDTO element, with JAXB using the field
 * directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRepresentativeDTO", propOrder = { "representativeDTO" })
public class ArrayOfRepresentativeDTO {

	// Each entry maps to a RepresentativeDTO element, and a null entry is kept as nil because of
	// nillable.
	@XmlElement(name = "RepresentativeDTO", nillable = true)
	protected List<RepresentativeDTO> representativeDTO;

	/**
	 * Gets the value of the representativeDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the representativeDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getRepresentativeDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RepresentativeDTO }
	 * 
	 * 
	 */
	public List<RepresentativeDTO> getRepresentativeDTO() {
		// Lazy creation means an absent or empty element list reads back as an empty list, not
		// null.
		if (representativeDTO == null) {
			representativeDTO = new ArrayList<RepresentativeDTO>();
		}
		// The caller receives the live list; changes show up in the next marshalling of this
		// object.
		return this.representativeDTO;
	}

}
