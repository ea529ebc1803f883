package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The request sends only the SLA, its start date and time, the requestId and the attribute flags.
 * All other SLA values appear only in the reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceResetSLARequestDTO", propOrder = {
    "sla",
    "slaStartDate",
    "slaStartTime",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceResetSLARequestDTO
    extends AbstractDTO
{

    // Renamed to the element "SLA". If this annotation is dropped, the element name becomes "sla"
    // and the service will no longer match it.
    @XmlElement(name = "SLA")
    protected String sla;
    // The start date and time are free text and are sent exactly as set.
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    protected String requestId;
    // This is the attribute object for this reset-SLA call. Its return flags are listed in
    // WorkRequestServiceResetSLARequiredAttributesDTO, and it is omitted when null.
    protected WorkRequestServiceResetSLARequiredAttributesDTO requiredAttributes;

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
     *     {@link WorkRequestServiceResetSLARequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceResetSLARequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceResetSLARequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceResetSLARequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
