package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCloseRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCloseRequestDTO", propOrder = {
    "closedBy",
    "closedDate",
    "closedTime",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceCloseRequestDTO
    extends AbstractDTO
{

    // Field access means JAXB binds these fields directly, not the getters, so a renamed field
    // changes the XML element name unless it is annotated. The propOrder list must name every
    // field exactly, or JAXB rejects the class when the context is built.
    protected String closedBy;
    // Date and time are plain strings, passed through unparsed and unvalidated; any format rule
    // lives with the service, not here.
    protected String closedDate;
    protected String closedTime;
    protected String requestId;
    // Left null, this element is simply omitted from the request XML; nothing here fills in a
    // default.
    protected WorkRequestServiceCloseRequiredAttributesDTO requiredAttributes;

    /**
     * Obtiene el valor de la propiedad closedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedBy() {
        // Returns null until set or unmarshalled; callers must allow for a missing value.
        return closedBy;
    }

    /**
     * Define el valor de la propiedad closedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedBy(String value) {
        this.closedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad closedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedDate() {
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedDate(String value) {
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * Define el valor de la propiedad closedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedTime(String value) {
        this.closedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCloseRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceCloseRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCloseRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceCloseRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
