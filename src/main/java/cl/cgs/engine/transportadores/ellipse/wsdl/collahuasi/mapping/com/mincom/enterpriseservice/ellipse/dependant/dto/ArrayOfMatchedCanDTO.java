package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type holding only a repeated MatchedCanDTO element; the propOrder has the single list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMatchedCanDTO", propOrder = { "matchedCanDTO" })
public class ArrayOfMatchedCanDTO {

	// A null list entry is written as a nil MatchedCanDTO element instead of being skipped.
	@XmlElement(name = "MatchedCanDTO", nillable = true)
	protected List<MatchedCanDTO> matchedCanDTO;

	/**
	 * Gets the value of the matchedCanDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the matchedCanDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getMatchedCanDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MatchedCanDTO }
	 * 
	 * 
	 */
	public List<MatchedCanDTO> getMatchedCanDTO() {
		// Created on first access, so a caller can add items to a new wrapper without setting a
		// list first.
		if (matchedCanDTO == null) {
			matchedCanDTO = new ArrayList<MatchedCanDTO>();
		}
		// Returns the stored list itself; the object has no other way to replace its contents.
		return this.matchedCanDTO;
	}

}
