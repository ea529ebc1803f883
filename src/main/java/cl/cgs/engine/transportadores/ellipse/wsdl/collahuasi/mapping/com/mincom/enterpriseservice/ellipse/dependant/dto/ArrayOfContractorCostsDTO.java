package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper type whose only content is a repeated ContractorCostsDTO element; JAXB binds it through
 * the field, not the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfContractorCostsDTO", propOrder = { "contractorCostsDTO" })
public class ArrayOfContractorCostsDTO {

	// A null entry in the list is marshalled as a nil ContractorCostsDTO element rather than left
	// out.
	@XmlElement(name = "ContractorCostsDTO", nillable = true)
	protected List<ContractorCostsDTO> contractorCostsDTO;

	/**
	 * Gets the value of the contractorCostsDTO property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the contractorCostsDTO property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getContractorCostsDTO().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ContractorCostsDTO }
	 * 
	 * 
	 */
	public List<ContractorCostsDTO> getContractorCostsDTO() {
		// Lazy creation keeps callers free of null checks; a wrapper read from XML with no entries
		// yields an empty list here.
		if (contractorCostsDTO == null) {
			contractorCostsDTO = new ArrayList<ContractorCostsDTO>();
		}
		// Callers get the live list, so there is no setter; to replace the contents, clear the
		// list and add to it.
		return this.contractorCostsDTO;
	}

}
