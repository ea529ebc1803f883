package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order to the listed, alphabetical names. Any field added or
 * renamed must also be entered here, or building the JAXB context fails. Inherited
 * AbstractReplyDTO fields come before these.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceAutoAllocationReplyDTO", propOrder = {
    "activityClass",
    "activityClassDescription",
    "assignPerson",
    "assignPersonDescription",
    "custPOItemNoRef",
    "custPONoRef",
    "customerNo",
    "location",
    "programCode",
    "requestId",
    "workGroup",
    "workGroupDescription"
})
public class WorkRequestServiceAutoAllocationReplyDTO
    extends AbstractReplyDTO
{

    // All fields are optional plain strings. Null fields are left out of the XML, and absent
    // elements read back as null, so every getter may return null.
    protected String activityClass;
    protected String activityClassDescription;
    protected String assignPerson;
    protected String assignPersonDescription;
    protected String custPOItemNoRef;
    protected String custPONoRef;
    protected String customerNo;
    protected String location;
    protected String programCode;
    // requestId echoes the identifier the allocation was computed for, and arrives as text. No
    // numeric parsing or validation is done here.
    protected String requestId;
    protected String workGroup;
    protected String workGroupDescription;

    /**
     * Obtiene el valor de la propiedad activityClass.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityClass() {
        return activityClass;
    }

    /**
     * Define el valor de la propiedad activityClass.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityClass(String value) {
        this.activityClass = value;
    }

    /**
     * Obtiene el valor de la propiedad activityClassDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityClassDescription() {
        return activityClassDescription;
    }

    /**
     * Define el valor de la propiedad activityClassDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityClassDescription(String value) {
        this.activityClassDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPerson.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssignPerson() {
        return assignPerson;
    }

    /**
     * Define el valor de la propiedad assignPerson.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssignPerson(String value) {
        this.assignPerson = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPersonDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssignPersonDescription() {
        return assignPersonDescription;
    }

    /**
     * Define el valor de la propiedad assignPersonDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssignPersonDescription(String value) {
        this.assignPersonDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad custPOItemNoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustPOItemNoRef() {
        return custPOItemNoRef;
    }

    /**
     * Define el valor de la propiedad custPOItemNoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustPOItemNoRef(String value) {
        this.custPOItemNoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad custPONoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustPONoRef() {
        return custPONoRef;
    }

    /**
     * Define el valor de la propiedad custPONoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustPONoRef(String value) {
        this.custPONoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad customerNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Define el valor de la propiedad customerNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerNo(String value) {
        this.customerNo = value;
    }

    /**
     * Obtiene el valor de la propiedad location.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Define el valor de la propiedad location.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Obtiene el valor de la propiedad programCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * Define el valor de la propiedad programCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProgramCode(String value) {
        this.programCode = value;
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
     * Obtiene el valor de la propiedad workGroup.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkGroup() {
        return workGroup;
    }

    /**
     * Define el valor de la propiedad workGroup.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroup(String value) {
        this.workGroup = value;
    }

    /**
     * Obtiene el valor de la propiedad workGroupDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkGroupDescription() {
        return workGroupDescription;
    }

    /**
     * Define el valor de la propiedad workGroupDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroupDescription(String value) {
        this.workGroupDescription = value;
    }

}
