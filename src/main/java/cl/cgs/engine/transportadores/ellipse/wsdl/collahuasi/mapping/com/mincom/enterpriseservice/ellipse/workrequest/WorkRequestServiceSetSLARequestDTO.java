package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de WorkRequestServiceSetSLARequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceSetSLARequestDTO", propOrder = {
        "sla",
        "slaDueDays",
        "slaDueHours",
        "slaFailureCode",
        "slaStartDate",
        "slaStartTime",
        "slaWarnDays",
        "slaWarnHours",
        "requestId",
        "requiredAttributes"
})
public class WorkRequestServiceSetSLARequestDTO
        extends AbstractDTO {

    // The request carries only the inputs, with a day count, an hour count, a start date and a
    // start time. Derived values such as due date, warn date and the descriptions appear only in
    // the reply class.
    @XmlElement(name = "SLA")
    protected String sla;
    // The element order on the wire comes from propOrder in the class annotation, not from the
    // order of these declarations; a new field must be added to both.
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLAFailureCode")
    protected String slaFailureCode;
    // The start date and time are strings passed through unchanged; this class enforces no format.
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    @XmlElement(name = "SLAWarnDays")
    protected String slaWarnDays;
    @XmlElement(name = "SLAWarnHours")
    protected String slaWarnHours;
    // This field has no annotation, so its element name is the field name requestId.
    protected String requestId;
    // The nested required-attributes object is marshalled as a child element named
    // requiredAttributes, after all the other fields. When it is null the element is left out.
    protected WorkRequestServiceSetSLARequiredAttributesDTO requiredAttributes;

    /**
     * Obtiene el valor de la propiedad sla.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLA() {
        return sla;
    }

    /**
     * Define el valor de la propiedad sla.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLA(String value) {
        // Setters do no validation; null simply removes the element from the marshalled output.
        this.sla = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueDays.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLADueDays() {
        return slaDueDays;
    }

    /**
     * Define el valor de la propiedad slaDueDays.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLADueDays(String value) {
        this.slaDueDays = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueHours.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLADueHours() {
        return slaDueHours;
    }

    /**
     * Define el valor de la propiedad slaDueHours.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLADueHours(String value) {
        this.slaDueHours = value;
    }

    /**
     * Obtiene el valor de la propiedad slaFailureCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAFailureCode() {
        return slaFailureCode;
    }

    /**
     * Define el valor de la propiedad slaFailureCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAFailureCode(String value) {
        this.slaFailureCode = value;
    }

    /**
     * Obtiene el valor de la propiedad slaStartDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAStartDate() {
        return slaStartDate;
    }

    /**
     * Define el valor de la propiedad slaStartDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAStartDate(String value) {
        this.slaStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad slaStartTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAStartTime() {
        return slaStartTime;
    }

    /**
     * Define el valor de la propiedad slaStartTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAStartTime(String value) {
        this.slaStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnDays.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAWarnDays() {
        return slaWarnDays;
    }

    /**
     * Define el valor de la propiedad slaWarnDays.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAWarnDays(String value) {
        this.slaWarnDays = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnHours.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAWarnHours() {
        return slaWarnHours;
    }

    /**
     * Define el valor de la propiedad slaWarnHours.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAWarnHours(String value) {
        this.slaWarnHours = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkRequestServiceSetSLARequiredAttributesDTO }
     */
    public WorkRequestServiceSetSLARequiredAttributesDTO getRequiredAttributes() {
        // Returns the same instance that was set, not a copy, so changes made through it show up
        // in the marshalled request.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     *              {@link WorkRequestServiceSetSLARequiredAttributesDTO }
     */
    public void setRequiredAttributes(WorkRequestServiceSetSLARequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
