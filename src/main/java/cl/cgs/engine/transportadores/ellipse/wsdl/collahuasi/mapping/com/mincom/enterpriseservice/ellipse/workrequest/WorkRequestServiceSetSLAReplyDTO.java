package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de WorkRequestServiceSetSLAReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceSetSLAReplyDTO", propOrder = {
        "sla",
        "slaDescription",
        "slaDueDate",
        "slaDueDays",
        "slaDueHours",
        "slaDueTime",
        "slaFailureCode",
        "slaFailureCodeDescription",
        "slaStartDate",
        "slaStartTime",
        "slaWarnDate",
        "slaWarnDays",
        "slaWarnHours",
        "slaWarnTime",
        "requestId"
})
public class WorkRequestServiceSetSLAReplyDTO
        extends AbstractReplyDTO {

    // XML element names here are upper-case SLA forms while the Java fields are lower camel case,
    // so renaming a field is safe but changing the name attribute breaks the wire contract.
    @XmlElement(name = "SLA")
    protected String sla;
    // Field access is set at class level, so JAXB reads and writes these fields directly and the
    // getters and setters below are never involved in marshalling.
    @XmlElement(name = "SLADescription")
    protected String slaDescription;
    // Dates and times are carried as plain strings with no parsing, so any format check falls to
    // the caller.
    @XmlElement(name = "SLADueDate")
    protected String slaDueDate;
    // Day and hour counts are also strings, so a non-numeric value passes through unmarshalling
    // without error.
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLADueTime")
    protected String slaDueTime;
    // The code and its description are separate elements; nothing here keeps them consistent with
    // each other.
    @XmlElement(name = "SLAFailureCode")
    protected String slaFailureCode;
    @XmlElement(name = "SLAFailureCodeDescription")
    protected String slaFailureCodeDescription;
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    // The warn fields mirror the due fields, with a date, a day count, an hour count and a time
    // each.
    @XmlElement(name = "SLAWarnDate")
    protected String slaWarnDate;
    @XmlElement(name = "SLAWarnDays")
    protected String slaWarnDays;
    @XmlElement(name = "SLAWarnHours")
    protected String slaWarnHours;
    @XmlElement(name = "SLAWarnTime")
    protected String slaWarnTime;
    // With no XmlElement annotation the element name defaults to the field name, requestId, unlike
    // the upper-case SLA elements above. It is also the last entry in propOrder, so it is written
    // after all SLA elements.
    protected String requestId;

    /**
     * Obtiene el valor de la propiedad sla.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLA() {
        // Any element absent from the reply leaves its field null, so callers must handle null for
        // every getter in this class.
        return sla;
    }

    /**
     * Define el valor de la propiedad sla.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLA(String value) {
        this.sla = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDescription.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLADescription() {
        return slaDescription;
    }

    /**
     * Define el valor de la propiedad slaDescription.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLADescription(String value) {
        this.slaDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLADueDate() {
        return slaDueDate;
    }

    /**
     * Define el valor de la propiedad slaDueDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLADueDate(String value) {
        this.slaDueDate = value;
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
     * Obtiene el valor de la propiedad slaDueTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLADueTime() {
        return slaDueTime;
    }

    /**
     * Define el valor de la propiedad slaDueTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLADueTime(String value) {
        this.slaDueTime = value;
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
     * Obtiene el valor de la propiedad slaFailureCodeDescription.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAFailureCodeDescription() {
        return slaFailureCodeDescription;
    }

    /**
     * Define el valor de la propiedad slaFailureCodeDescription.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAFailureCodeDescription(String value) {
        this.slaFailureCodeDescription = value;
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
     * Obtiene el valor de la propiedad slaWarnDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAWarnDate() {
        return slaWarnDate;
    }

    /**
     * Define el valor de la propiedad slaWarnDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAWarnDate(String value) {
        this.slaWarnDate = value;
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
     * Obtiene el valor de la propiedad slaWarnTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSLAWarnTime() {
        return slaWarnTime;
    }

    /**
     * Define el valor de la propiedad slaWarnTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSLAWarnTime(String value) {
        this.slaWarnTime = value;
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

}
