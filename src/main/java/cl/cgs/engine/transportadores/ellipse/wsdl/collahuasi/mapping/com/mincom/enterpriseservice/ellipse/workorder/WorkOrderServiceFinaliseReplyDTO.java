package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceFinaliseReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFinaliseReplyDTO", propOrder = {
        "apFinalSw",
        "arFinalSw",
        "districtCode",
        "finalCosts",
        "glFinalSw",
        "jnlFinalSw",
        "labcFinalSw",
        "payrFinalSw",
        "protectLevel",
        "psFinalSw",
        "suppFinalSw",
        "workOrder"
})
public class WorkOrderServiceFinaliseReplyDTO
        extends AbstractReplyDTO
{

    // With field access, JAXB reads and writes these fields directly and never calls the getters
    // or setters below. Each field name is also the XML element name and must match an entry in
    // propOrder exactly. Renaming a field without changing propOrder makes the JAXB context fail
    // when it is built.
    protected String apFinalSw;
    protected String arFinalSw;
    protected String districtCode;
    // Kept as a String as received. No number parsing or format check happens here, so callers
    // must convert it themselves and handle null or blank text.
    protected String finalCosts;
    protected String glFinalSw;
    protected String jnlFinalSw;
    protected String labcFinalSw;
    protected String payrFinalSw;
    // This field is in the reply but not in the finalise request. Code that copies request values
    // into a reply must set it separately.
    protected String protectLevel;
    protected String psFinalSw;
    protected String suppFinalSw;
    // This is a nested complex type, not a String. It stays null when the reply carries no
    // workOrder element, so callers must null-check it before reading its members.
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
        // Returns null when the element was absent from the reply. Every String getter in this
        // class behaves the same way.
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
        // Stores the reference exactly as given, with no trimming or checking. A null value leaves
        // the element out when the object is written back to XML.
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
     * Gets the value of the protectLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtectLevel() {
        return protectLevel;
    }

    /**
     * Sets the value of the protectLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtectLevel(String value) {
        this.protectLevel = value;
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
        // The same instance is stored, so changing the passed object later also changes this
        // reply.
        this.workOrder = value;
    }

}
