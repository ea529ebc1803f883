package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder sets the element sequence on the wire as code, dtoIndex, fieldIndex, fieldName,
 * message. Renaming a field without updating this list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationMessageImpl", propOrder = {
    "code",
    "dtoIndex",
    "fieldIndex",
    "fieldName",
    "message"
})
@XmlSeeAlso({
    // Warning and error messages share this layout, and this list lets JAXB create the right
    // subclass from xsi:type. ArrayOfWarningMessageDTO in replies holds the warning variant.
    WarningMessageDTO.class,
    ErrorMessageDTO.class
})
public class ApplicationMessageImpl {

    // All five properties are plain strings; an element that is absent is left null, and the index
    // fields are not parsed as numbers here.
    protected String code;
    protected String dtoIndex;
    protected String fieldIndex;
    protected String fieldName;
    protected String message;

    /**
     * Obtiene el valor de la propiedad code.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCode() {
        return code;
    }

    /**
     * Define el valor de la propiedad code.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Obtiene el valor de la propiedad dtoIndex.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDtoIndex() {
        return dtoIndex;
    }

    /**
     * Define el valor de la propiedad dtoIndex.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDtoIndex(String value) {
        this.dtoIndex = value;
    }

    /**
     * Obtiene el valor de la propiedad fieldIndex.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFieldIndex() {
        return fieldIndex;
    }

    /**
     * Define el valor de la propiedad fieldIndex.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFieldIndex(String value) {
        this.fieldIndex = value;
    }

    /**
     * Obtiene el valor de la propiedad fieldName.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Define el valor de la propiedad fieldName.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFieldName(String value) {
        this.fieldName = value;
    }

    /**
     * Gets the value of the message property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

}
