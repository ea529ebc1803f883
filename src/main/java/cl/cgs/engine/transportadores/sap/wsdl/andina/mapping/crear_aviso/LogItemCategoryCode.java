package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Clase Java para LogItemCategoryCode complex type.
 *
 * <p>
 * Contiene un valor de texto y los atributos listAgencyID, listVersionID, listAgencySchemeID y
 * listAgencySchemeAgencyID.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogItemCategoryCode", propOrder = { "value" })
public class LogItemCategoryCode implements Serializable {

    // The element text is bound here, so the type has no child elements. CollapsedStringAdapter
    // trims the ends and folds inner runs of whitespace to one space when reading, so "  A\n  B "
    // arrives as "A B".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String value;
    // These are attributes of the same element as the value. Each one stays null when it is absent
    // from the XML, and a null attribute is not written out when marshalling.
    @XmlAttribute(name = "listAgencyID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String listAgencyID;
    @XmlAttribute(name = "listVersionID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String listVersionID;
    @XmlAttribute(name = "listAgencySchemeID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String listAgencySchemeID;
    // If an attribute name here is changed, the XML no longer matches the schema, and JAXB quietly
    // drops the attribute when reading.
    @XmlAttribute(name = "listAgencySchemeAgencyID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String listAgencySchemeAgencyID;

    /**
     * Obtiene el valor de la propiedad value.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Define el valor de la propiedad value.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        // No check is made when setting. A value that carries extra whitespace is only collapsed
        // when the XML is unmarshalled, not when it is marshalled.
        this.value = value;
    }

    /**
     * Obtiene el valor de la propiedad listAgencyID.
     *
     * @return possible object is {@link String }
     *
     */
    public String getListAgencyID() {
        return listAgencyID;
    }

    /**
     * Define el valor de la propiedad listAgencyID.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setListAgencyID(String value) {
        listAgencyID = value;
    }

    /**
     * Obtiene el valor de la propiedad listVersionID.
     *
     * @return possible object is {@link String }
     *
     */
    public String getListVersionID() {
        return listVersionID;
    }

    /**
     * Define el valor de la propiedad listVersionID.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setListVersionID(String value) {
        listVersionID = value;
    }

    /**
     * Obtiene el valor de la propiedad listAgencySchemeID.
     *
     * @return possible object is {@link String }
     *
     */
    public String getListAgencySchemeID() {
        return listAgencySchemeID;
    }

    /**
     * Define el valor de la propiedad listAgencySchemeID.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setListAgencySchemeID(String value) {
        listAgencySchemeID = value;
    }

    /**
     * Obtiene el valor de la propiedad listAgencySchemeAgencyID.
     *
     * @return possible object is {@link String }
     *
     */
    public String getListAgencySchemeAgencyID() {
        return listAgencySchemeAgencyID;
    }

    /**
     * Define el valor de la propiedad listAgencySchemeAgencyID.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setListAgencySchemeAgencyID(String value) {
        listAgencySchemeAgencyID = value;
    }

}
