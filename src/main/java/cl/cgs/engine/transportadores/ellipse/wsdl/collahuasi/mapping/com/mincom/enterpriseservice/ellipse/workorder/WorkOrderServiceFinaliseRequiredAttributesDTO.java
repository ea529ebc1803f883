package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceFinaliseRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFinaliseRequiredAttributesDTO", propOrder = {
        "returnApFinalSw",
        "returnArFinalSw",
        "returnDistrictCode",
        "returnFinalCosts",
        "returnGlFinalSw",
        "returnJnlFinalSw",
        "returnLabcFinalSw",
        "returnPayrFinalSw",
        "returnProtectLevel",
        "returnPsFinalSw",
        "returnSuppFinalSw",
        "returnWorkOrder"
})
public class WorkOrderServiceFinaliseRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // Each return-prefixed field pairs by name with one property of
    // WorkOrderServiceFinaliseReplyDTO. That includes returnProtectLevel, whose property exists
    // only on the reply. All twelve are Strings, including returnWorkOrder, even though the
    // matching reply property is a WorkOrderDTO.
    protected String returnApFinalSw;
    protected String returnArFinalSw;
    protected String returnDistrictCode;
    protected String returnFinalCosts;
    protected String returnGlFinalSw;
    protected String returnJnlFinalSw;
    protected String returnLabcFinalSw;
    protected String returnPayrFinalSw;
    protected String returnProtectLevel;
    protected String returnPsFinalSw;
    protected String returnSuppFinalSw;
    // This is a String flag, not a nested attribute set. The whole work order is requested through
    // this single value.
    protected String returnWorkOrder;

    /**
     * Gets the value of the returnApFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnApFinalSw() {
        // Returns null when the flag was never set, and that leaves the element out of the
        // request. Every getter here behaves the same way.
        return returnApFinalSw;
    }

    /**
     * Sets the value of the returnApFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnApFinalSw(String value) {
        // The text is stored unchanged, with no check that it is one of the values the service
        // accepts. Every setter here behaves the same way.
        this.returnApFinalSw = value;
    }

    /**
     * Gets the value of the returnArFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnArFinalSw() {
        return returnArFinalSw;
    }

    /**
     * Sets the value of the returnArFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnArFinalSw(String value) {
        this.returnArFinalSw = value;
    }

    /**
     * Gets the value of the returnDistrictCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Sets the value of the returnDistrictCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Gets the value of the returnFinalCosts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFinalCosts() {
        return returnFinalCosts;
    }

    /**
     * Sets the value of the returnFinalCosts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFinalCosts(String value) {
        this.returnFinalCosts = value;
    }

    /**
     * Gets the value of the returnGlFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGlFinalSw() {
        return returnGlFinalSw;
    }

    /**
     * Sets the value of the returnGlFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGlFinalSw(String value) {
        this.returnGlFinalSw = value;
    }

    /**
     * Gets the value of the returnJnlFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJnlFinalSw() {
        return returnJnlFinalSw;
    }

    /**
     * Sets the value of the returnJnlFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJnlFinalSw(String value) {
        this.returnJnlFinalSw = value;
    }

    /**
     * Gets the value of the returnLabcFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLabcFinalSw() {
        return returnLabcFinalSw;
    }

    /**
     * Sets the value of the returnLabcFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLabcFinalSw(String value) {
        this.returnLabcFinalSw = value;
    }

    /**
     * Gets the value of the returnPayrFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPayrFinalSw() {
        return returnPayrFinalSw;
    }

    /**
     * Sets the value of the returnPayrFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPayrFinalSw(String value) {
        this.returnPayrFinalSw = value;
    }

    /**
     * Gets the value of the returnProtectLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProtectLevel() {
        return returnProtectLevel;
    }

    /**
     * Sets the value of the returnProtectLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProtectLevel(String value) {
        this.returnProtectLevel = value;
    }

    /**
     * Gets the value of the returnPsFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPsFinalSw() {
        return returnPsFinalSw;
    }

    /**
     * Sets the value of the returnPsFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPsFinalSw(String value) {
        this.returnPsFinalSw = value;
    }

    /**
     * Gets the value of the returnSuppFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSuppFinalSw() {
        return returnSuppFinalSw;
    }

    /**
     * Sets the value of the returnSuppFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSuppFinalSw(String value) {
        this.returnSuppFinalSw = value;
    }

    /**
     * Gets the value of the returnWorkOrder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Sets the value of the returnWorkOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        // No validation is done. A null value removes the element from the marshalled request.
        this.returnWorkOrder = value;
    }

}
