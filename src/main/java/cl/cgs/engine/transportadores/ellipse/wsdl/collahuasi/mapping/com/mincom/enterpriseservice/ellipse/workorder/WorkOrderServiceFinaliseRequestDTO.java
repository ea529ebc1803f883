package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceFinaliseRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFinaliseRequestDTO", propOrder = {
        "apFinalSw",
        "arFinalSw",
        "districtCode",
        "finalCosts",
        "glFinalSw",
        "jnlFinalSw",
        "labcFinalSw",
        "payrFinalSw",
        "psFinalSw",
        "requiredAttributes",
        "suppFinalSw",
        "workOrder"
})
public class WorkOrderServiceFinaliseRequestDTO
        extends AbstractDTO
{

    // Field names here match the reply class so values can be carried across by name. The reply
    // has protectLevel, which this class lacks, and this class has requiredAttributes, which the
    // reply lacks. JAXB binds fields directly, and each name must stay listed in propOrder.
    protected String apFinalSw;
    protected String arFinalSw;
    protected String districtCode;
    // Sent as a plain String with no numeric check. Whatever text is set here goes into the
    // request unchanged.
    protected String finalCosts;
    protected String glFinalSw;
    protected String jnlFinalSw;
    protected String labcFinalSw;
    protected String payrFinalSw;
    protected String psFinalSw;
    // Selects which reply fields the service should fill in. Leaving it null omits the element
    // from the request entirely.
    protected WorkOrderServiceFinaliseRequiredAttributesDTO requiredAttributes;
    protected String suppFinalSw;
    // The nested WorkOrderDTO is sent as is. Its contents are not checked or copied by this class.
    protected WorkOrderDTO workOrder;

    /**
     * Gets the value of the apFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApFinalSw() {
        // Returns null until a setter assigns a value. Every getter in this class behaves the same
        // way.
        return apFinalSw;
    }

    /**
     * Sets the value of the apFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApFinalSw(String value) {
        // No validation or normalisation is done. A null value leaves the element out of the
        // marshalled request.
        this.apFinalSw = value;
    }

    /**
     * Gets the value of the arFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArFinalSw() {
        return arFinalSw;
    }

    /**
     * Sets the value of the arFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArFinalSw(String value) {
        this.arFinalSw = value;
    }

    /**
     * Gets the value of the districtCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Sets the value of the districtCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Gets the value of the finalCosts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinalCosts() {
        return finalCosts;
    }

    /**
     * Sets the value of the finalCosts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinalCosts(String value) {
        this.finalCosts = value;
    }

    /**
     * Gets the value of the glFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGlFinalSw() {
        return glFinalSw;
    }

    /**
     * Sets the value of the glFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGlFinalSw(String value) {
        this.glFinalSw = value;
    }

    /**
     * Gets the value of the jnlFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJnlFinalSw() {
        return jnlFinalSw;
    }

    /**
     * Sets the value of the jnlFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJnlFinalSw(String value) {
        this.jnlFinalSw = value;
    }

    /**
     * Gets the value of the labcFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabcFinalSw() {
        return labcFinalSw;
    }

    /**
     * Sets the value of the labcFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabcFinalSw(String value) {
        this.labcFinalSw = value;
    }

    /**
     * Gets the value of the payrFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPayrFinalSw() {
        return payrFinalSw;
    }

    /**
     * Sets the value of the payrFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPayrFinalSw(String value) {
        this.payrFinalSw = value;
    }

    /**
     * Gets the value of the psFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPsFinalSw() {
        return psFinalSw;
    }

    /**
     * Sets the value of the psFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPsFinalSw(String value) {
        this.psFinalSw = value;
    }

    /**
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceFinaliseRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceFinaliseRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceFinaliseRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceFinaliseRequiredAttributesDTO value) {
        // The passed object is stored by reference, so changes made to it after this call still
        // reach the request.
        this.requiredAttributes = value;
    }

    /**
     * Gets the value of the suppFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuppFinalSw() {
        return suppFinalSw;
    }

    /**
     * Sets the value of the suppFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuppFinalSw(String value) {
        this.suppFinalSw = value;
    }

    /**
     * Gets the value of the workOrder property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Sets the value of the workOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setWorkOrder(WorkOrderDTO value) {
        // The object is stored by reference and is not copied.
        this.workOrder = value;
    }

}
