package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceResetSLARequiredAttributesDTO", propOrder = {
    "returnRequestId",
    "returnSLA",
    "returnSLADescription",
    "returnSLADueDate",
    "returnSLADueDays",
    "returnSLADueHours",
    "returnSLADueTime",
    "returnSLAStartDate",
    "returnSLAStartTime",
    "returnSLAWarnDate",
    "returnSLAWarnDays",
    "returnSLAWarnHours",
    "returnSLAWarnTime"
})
public class WorkRequestServiceResetSLARequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Here returnRequestId comes first in propOrder, while in the reply requestId comes last. Each
    // class keeps its own order.
    protected String returnRequestId;
    // One flag exists for each field of WorkRequestServiceResetSLAReplyDTO except slaDescription's
    // partner returnSLADescription, which is listed next. Every flag is plain text, and a null
    // flag is not sent.
    protected String returnSLA;
    protected String returnSLADescription;
    protected String returnSLADueDate;
    // The days and hours flags are Strings, the same as their values in the reply.
    protected String returnSLADueDays;
    protected String returnSLADueHours;
    protected String returnSLADueTime;
    protected String returnSLAStartDate;
    protected String returnSLAStartTime;
    protected String returnSLAWarnDate;
    protected String returnSLAWarnDays;
    protected String returnSLAWarnHours;
    protected String returnSLAWarnTime;

    /**
     * Obtiene el valor de la propiedad returnRequestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestId() {
        return returnRequestId;
    }

    /**
     * Define el valor de la propiedad returnRequestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLA.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLA() {
        return returnSLA;
    }

    /**
     * Define el valor de la propiedad returnSLA.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLA(String value) {
        this.returnSLA = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADescription() {
        return returnSLADescription;
    }

    /**
     * Define el valor de la propiedad returnSLADescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADescription(String value) {
        this.returnSLADescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueDate() {
        return returnSLADueDate;
    }

    /**
     * Define el valor de la propiedad returnSLADueDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueDate(String value) {
        this.returnSLADueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueDays() {
        return returnSLADueDays;
    }

    /**
     * Define el valor de la propiedad returnSLADueDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueDays(String value) {
        this.returnSLADueDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueHours() {
        return returnSLADueHours;
    }

    /**
     * Define el valor de la propiedad returnSLADueHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueHours(String value) {
        this.returnSLADueHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueTime() {
        return returnSLADueTime;
    }

    /**
     * Define el valor de la propiedad returnSLADueTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueTime(String value) {
        this.returnSLADueTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAStartDate() {
        return returnSLAStartDate;
    }

    /**
     * Define el valor de la propiedad returnSLAStartDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAStartDate(String value) {
        this.returnSLAStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAStartTime() {
        return returnSLAStartTime;
    }

    /**
     * Define el valor de la propiedad returnSLAStartTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAStartTime(String value) {
        this.returnSLAStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnDate() {
        return returnSLAWarnDate;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnDate(String value) {
        this.returnSLAWarnDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnDays() {
        return returnSLAWarnDays;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnDays(String value) {
        this.returnSLAWarnDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnHours() {
        return returnSLAWarnHours;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnHours(String value) {
        this.returnSLAWarnHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnTime() {
        return returnSLAWarnTime;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnTime(String value) {
        this.returnSLAWarnTime = value;
    }

}
