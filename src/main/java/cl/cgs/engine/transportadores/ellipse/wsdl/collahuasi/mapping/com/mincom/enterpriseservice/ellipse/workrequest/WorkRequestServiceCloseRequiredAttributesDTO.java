package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCloseRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCloseRequiredAttributesDTO", propOrder = {
    "returnClosedBy",
    "returnClosedByDescription",
    "returnClosedDate",
    "returnClosedTime",
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnLastModUserDescription",
    "returnRequestId",
    "returnStatus",
    "returnStatusDescription"
})
public class WorkRequestServiceCloseRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // These fields must stay in step with the propOrder list above, which fixes the element order
    // on the wire. Adding a field without listing it there makes JAXB fail when the context is
    // created.
    protected String returnClosedBy;
    // Every field is a String, even those that read like flags, so the value is carried exactly as
    // written with no conversion or checks.
    protected String returnClosedByDescription;
    protected String returnClosedDate;
    protected String returnClosedTime;
    // The last-modified date, time and user are separate strings; nothing here ties them together
    // or checks that they agree.
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastModUserDescription;
    // A field that is never set stays null and is left out of the marshalled XML.
    protected String returnRequestId;
    protected String returnStatus;
    protected String returnStatusDescription;

    /**
     * Obtiene el valor de la propiedad returnClosedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedBy() {
        // Plain accessor with no defaulting; it returns null when the element was absent.
        return returnClosedBy;
    }

    /**
     * Define el valor de la propiedad returnClosedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedBy(String value) {
        this.returnClosedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedByDescription() {
        return returnClosedByDescription;
    }

    /**
     * Define el valor de la propiedad returnClosedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedByDescription(String value) {
        this.returnClosedByDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedDate() {
        return returnClosedDate;
    }

    /**
     * Define el valor de la propiedad returnClosedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedDate(String value) {
        this.returnClosedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    /**
     * Define el valor de la propiedad returnClosedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModDate() {
        return returnLastModDate;
    }

    /**
     * Define el valor de la propiedad returnLastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModDate(String value) {
        this.returnLastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModTime() {
        return returnLastModTime;
    }

    /**
     * Define el valor de la propiedad returnLastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModTime(String value) {
        this.returnLastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUser() {
        return returnLastModUser;
    }

    /**
     * Define el valor de la propiedad returnLastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUser(String value) {
        this.returnLastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUserDescription() {
        return returnLastModUserDescription;
    }

    /**
     * Define el valor de la propiedad returnLastModUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUserDescription(String value) {
        this.returnLastModUserDescription = value;
    }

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
     * Obtiene el valor de la propiedad returnStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Define el valor de la propiedad returnStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStatus(String value) {
        this.returnStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStatusDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStatusDescription() {
        return returnStatusDescription;
    }

    /**
     * Define el valor de la propiedad returnStatusDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStatusDescription(String value) {
        this.returnStatusDescription = value;
    }

}
