package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceResetSLAReplyDTO", propOrder = {
    "sla",
    "slaDescription",
    "slaDueDate",
    "slaDueDays",
    "slaDueHours",
    "slaDueTime",
    "slaStartDate",
    "slaStartTime",
    "slaWarnDate",
    "slaWarnDays",
    "slaWarnHours",
    "slaWarnTime",
    "requestId"
})
public class WorkRequestServiceResetSLAReplyDTO
    extends AbstractReplyDTO
{

    // The accessors use the SLA prefix in capitals, such as getSLA, while the field is lowercase
    // sla. Bean tools that expect getSla will not find it.
    @XmlElement(name = "SLA")
    protected String sla;
    @XmlElement(name = "SLADescription")
    protected String slaDescription;
    @XmlElement(name = "SLADueDate")
    protected String slaDueDate;
    // Days and hours are kept as unparsed strings. A non-numeric value coming from the service
    // passes through this class unchanged.
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLADueTime")
    protected String slaDueTime;
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    @XmlElement(name = "SLAWarnDate")
    protected String slaWarnDate;
    @XmlElement(name = "SLAWarnDays")
    protected String slaWarnDays;
    @XmlElement(name = "SLAWarnHours")
    protected String slaWarnHours;
    @XmlElement(name = "SLAWarnTime")
    protected String slaWarnTime;
    // This field is last in propOrder, after all the SLA elements, so it is marshalled after them
    // even though it identifies the request.
    protected String requestId;


    /**
     * Obtiene el valor de la propiedad sla.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLA() {
        return sla;
    }

    /**
     * Define el valor de la propiedad sla.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLA(String value) {
        this.sla = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADescription() {
        return slaDescription;
    }

    /**
     * Define el valor de la propiedad slaDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADescription(String value) {
        this.slaDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueDate() {
        return slaDueDate;
    }

    /**
     * Define el valor de la propiedad slaDueDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueDate(String value) {
        this.slaDueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueDays() {
        return slaDueDays;
    }

    /**
     * Define el valor de la propiedad slaDueDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueDays(String value) {
        this.slaDueDays = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueHours() {
        return slaDueHours;
    }

    /**
     * Define el valor de la propiedad slaDueHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueHours(String value) {
        this.slaDueHours = value;
    }

    /**
     * Obtiene el valor de la propiedad slaDueTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueTime() {
        return slaDueTime;
    }

    /**
     * Define el valor de la propiedad slaDueTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueTime(String value) {
        this.slaDueTime = value;
    }

    /**
     * Obtiene el valor de la propiedad slaStartDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAStartDate() {
        return slaStartDate;
    }

    /**
     * Define el valor de la propiedad slaStartDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAStartDate(String value) {
        this.slaStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad slaStartTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAStartTime() {
        return slaStartTime;
    }

    /**
     * Define el valor de la propiedad slaStartTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAStartTime(String value) {
        this.slaStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnDate() {
        return slaWarnDate;
    }

    /**
     * Define el valor de la propiedad slaWarnDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnDate(String value) {
        this.slaWarnDate = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnDays() {
        return slaWarnDays;
    }

    /**
     * Define el valor de la propiedad slaWarnDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnDays(String value) {
        this.slaWarnDays = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnHours() {
        return slaWarnHours;
    }

    /**
     * Define el valor de la propiedad slaWarnHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnHours(String value) {
        this.slaWarnHours = value;
    }

    /**
     * Obtiene el valor de la propiedad slaWarnTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnTime() {
        return slaWarnTime;
    }

    /**
     * Define el valor de la propiedad slaWarnTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnTime(String value) {
        this.slaWarnTime = value;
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

}
