package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de WorkRequestServiceSetSLARequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceSetSLARequiredAttributesDTO", propOrder = {
        "returnRequestId",
        "returnSLA",
        "returnSLADescription",
        "returnSLADueDate",
        "returnSLADueDays",
        "returnSLADueHours",
        "returnSLADueTime",
        "returnSLAFailureCode",
        "returnSLAFailureCodeDescription",
        "returnSLAStartDate",
        "returnSLAStartTime",
        "returnSLAWarnDate",
        "returnSLAWarnDays",
        "returnSLAWarnHours",
        "returnSLAWarnTime"
})
public class WorkRequestServiceSetSLARequiredAttributesDTO
        extends AbstractRequiredAttributesDTO {

    // Each return field maps one to one onto a reply field, for example returnSLADueDate to
    // slaDueDate in the reply class. Together they cover all fifteen reply values.
    protected String returnRequestId;
    // None of these fields carries an XmlElement annotation, so the element names are the exact
    // field names, including the upper-case SLA part.
    protected String returnSLA;
    // The fields are typed as String rather than boolean, so whatever text the caller sets is sent
    // as is, and nothing here restricts the allowed values.
    protected String returnSLADescription;
    // A null field is left out of the marshalled XML, so only the flags that have been set appear
    // in the request.
    protected String returnSLADueDate;
    protected String returnSLADueDays;
    protected String returnSLADueHours;
    protected String returnSLADueTime;
    // The failure code and its description have separate flags, so asking for one does not bring
    // back the other.
    protected String returnSLAFailureCode;
    protected String returnSLAFailureCodeDescription;
    protected String returnSLAStartDate;
    protected String returnSLAStartTime;
    // The warn date, days, hours and time each have their own flag, in the same pattern as the due
    // fields above.
    protected String returnSLAWarnDate;
    protected String returnSLAWarnDays;
    protected String returnSLAWarnHours;
    // The propOrder in the class annotation starts with returnRequestId and then follows the field
    // list. A new flag must be added in both places, or JAXB rejects the class.
    protected String returnSLAWarnTime;

    /**
     * Obtiene el valor de la propiedad returnRequestId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnRequestId() {
        // Plain accessor; returns null when the flag was never set.
        return returnRequestId;
    }

    /**
     * Define el valor de la propiedad returnRequestId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnRequestId(String value) {
        // Stores the value as given without checking it, and passing null drops the element.
        this.returnRequestId = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLA.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLA() {
        return returnSLA;
    }

    /**
     * Define el valor de la propiedad returnSLA.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLA(String value) {
        this.returnSLA = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADescription.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLADescription() {
        return returnSLADescription;
    }

    /**
     * Define el valor de la propiedad returnSLADescription.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLADescription(String value) {
        this.returnSLADescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLADueDate() {
        return returnSLADueDate;
    }

    /**
     * Define el valor de la propiedad returnSLADueDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLADueDate(String value) {
        this.returnSLADueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDays.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLADueDays() {
        return returnSLADueDays;
    }

    /**
     * Define el valor de la propiedad returnSLADueDays.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLADueDays(String value) {
        this.returnSLADueDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueHours.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLADueHours() {
        return returnSLADueHours;
    }

    /**
     * Define el valor de la propiedad returnSLADueHours.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLADueHours(String value) {
        this.returnSLADueHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLADueTime() {
        return returnSLADueTime;
    }

    /**
     * Define el valor de la propiedad returnSLADueTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLADueTime(String value) {
        this.returnSLADueTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAFailureCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAFailureCode() {
        return returnSLAFailureCode;
    }

    /**
     * Define el valor de la propiedad returnSLAFailureCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAFailureCode(String value) {
        this.returnSLAFailureCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAFailureCodeDescription.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAFailureCodeDescription() {
        return returnSLAFailureCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnSLAFailureCodeDescription.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAFailureCodeDescription(String value) {
        this.returnSLAFailureCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAStartDate() {
        return returnSLAStartDate;
    }

    /**
     * Define el valor de la propiedad returnSLAStartDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAStartDate(String value) {
        this.returnSLAStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAStartTime() {
        return returnSLAStartTime;
    }

    /**
     * Define el valor de la propiedad returnSLAStartTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAStartTime(String value) {
        this.returnSLAStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAWarnDate() {
        return returnSLAWarnDate;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAWarnDate(String value) {
        this.returnSLAWarnDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDays.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAWarnDays() {
        return returnSLAWarnDays;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDays.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAWarnDays(String value) {
        this.returnSLAWarnDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnHours.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAWarnHours() {
        return returnSLAWarnHours;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnHours.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAWarnHours(String value) {
        this.returnSLAWarnHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReturnSLAWarnTime() {
        return returnSLAWarnTime;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReturnSLAWarnTime(String value) {
        this.returnSLAWarnTime = value;
    }

}
