package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReopenReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReopenReplyDTO", propOrder = {
    "closedBy",
    "closedByDescription",
    "closedDate",
    "closedTime",
    "lastModDate",
    "lastModTime",
    "lastModUser",
    "lastModUserDescription",
    "requestId",
    "status",
    "statusDescription"
})
public class WorkRequestServiceReopenReplyDTO
    extends AbstractReplyDTO
{

    // The fields are listed in alphabetical order so that they match propOrder.
    protected String closedBy;
    protected String closedByDescription;
    // Dates and times are kept as plain strings. JAXB does not convert them, so callers must parse
    // them themselves.
    protected String closedDate;
    protected String closedTime;
    // lastModDate, lastModTime and lastModUser are three separate elements, and any of them may be
    // missing independently of the others.
    protected String lastModDate;
    protected String lastModTime;
    protected String lastModUser;
    protected String lastModUserDescription;
    // requestId sits between lastModUserDescription and status in propOrder, which differs from
    // its position in some other reply types.
    protected String requestId;
    // status and statusDescription are separate strings, and this class never derives one from the
    // other.
    protected String status;
    protected String statusDescription;

    /**
     * Obtiene el valor de la propiedad closedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedBy() {
        // The getter returns null when the reply did not include this element.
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
        // The setter stores the value unchanged.
        this.closedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad closedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedByDescription() {
        return closedByDescription;
    }

    /**
     * Define el valor de la propiedad closedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedByDescription(String value) {
        this.closedByDescription = value;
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
     * Obtiene el valor de la propiedad lastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModDate() {
        return lastModDate;
    }

    /**
     * Define el valor de la propiedad lastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModDate(String value) {
        this.lastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModTime() {
        return lastModTime;
    }

    /**
     * Define el valor de la propiedad lastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModTime(String value) {
        this.lastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModUser() {
        return lastModUser;
    }

    /**
     * Define el valor de la propiedad lastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModUser(String value) {
        this.lastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModUserDescription() {
        return lastModUserDescription;
    }

    /**
     * Define el valor de la propiedad lastModUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModUserDescription(String value) {
        this.lastModUserDescription = value;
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
     * Obtiene el valor de la propiedad status.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Define el valor de la propiedad status.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Obtiene el valor de la propiedad statusDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * Define el valor de la propiedad statusDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusDescription(String value) {
        this.statusDescription = value;
    }

}
