package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for BasicBusinessDocumentMessageHeader complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicBusinessDocumentMessageHeader", propOrder = { "id", "uuid", "referenceID", "referenceUUID" })
public class BasicBusinessDocumentMessageHeader implements Serializable {

	// Element names are case-sensitive in XML; "ID" here must match the schema, not the Java field
	// name.
	@XmlElement(name = "ID")
	protected BusinessDocumentMessageID id;
	// CollapsedStringAdapter trims and collapses internal whitespace on unmarshal, so a UUID read
	// back may differ from the raw text in the message.
	@XmlElement(name = "UUID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String uuid;
	@XmlElement(name = "ReferenceID")
	protected BusinessDocumentMessageID referenceID;
	// Same whitespace collapsing as uuid; compare reference values only after this normalisation.
	@XmlElement(name = "ReferenceUUID")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String referenceUUID;

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link BusinessDocumentMessageID }
	 * 
	 */
	public BusinessDocumentMessageID getID() {
		// Null when the element was absent from the message; all fields here are optional in the
		// mapping.
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link BusinessDocumentMessageID }
	 * 
	 */
	public void setID(BusinessDocumentMessageID value) {
		this.id = value;
	}

	/**
	 * Gets the value of the uuid property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUUID() {
		return uuid;
	}

	/**
	 * Sets the value of the uuid property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUUID(String value) {
		this.uuid = value;
	}

	/**
	 * Gets the value of the referenceID property.
	 * 
	 * @return possible object is {@link BusinessDocumentMessageID }
	 * 
	 */
	public BusinessDocumentMessageID getReferenceID() {
		return referenceID;
	}

	/**
	 * Sets the value of the referenceID property.
	 * 
	 * @param value
	 *            allowed object is {@link BusinessDocumentMessageID }
	 * 
	 */
	public void setReferenceID(BusinessDocumentMessageID value) {
		this.referenceID = value;
	}

	/**
	 * Gets the value of the referenceUUID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReferenceUUID() {
		return referenceUUID;
	}

	/**
	 * Sets the value of the referenceUUID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReferenceUUID(String value) {
		this.referenceUUID = value;
	}

}
