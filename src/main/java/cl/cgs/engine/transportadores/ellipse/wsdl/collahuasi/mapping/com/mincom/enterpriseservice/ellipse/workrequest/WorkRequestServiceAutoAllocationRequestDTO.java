package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request side of auto allocation. The elements are sent in propOrder order after the fields
 * inherited from AbstractDTO, so keep the list in step with the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceAutoAllocationRequestDTO", propOrder = {
    "activityClass",
    "custPOItemNoRef",
    "custPONoRef",
    "customerNo",
    "location",
    "programCode",
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceAutoAllocationRequestDTO
    extends AbstractDTO
{

    // These fields have no required flag. A null value drops the element from the request instead
    // of sending it as nil.
    protected String activityClass;
    protected String custPOItemNoRef;
    protected String custPONoRef;
    protected String customerNo;
    protected String location;
    protected String programCode;
    protected String requestId;
    // A null requiredAttributes is left out of the request entirely.
    protected WorkRequestServiceAutoAllocationRequiredAttributesDTO requiredAttributes;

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
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceAutoAllocationRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceAutoAllocationRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceAutoAllocationRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceAutoAllocationRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
