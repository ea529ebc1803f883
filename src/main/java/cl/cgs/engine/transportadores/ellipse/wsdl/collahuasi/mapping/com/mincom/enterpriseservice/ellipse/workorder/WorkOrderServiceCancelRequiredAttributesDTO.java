package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Flag set for a cancel. Each field here matches by name a field of the cancel reply with a return
 * prefix added, and the propOrder list must keep listing all ten.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCancelRequiredAttributesDTO", propOrder = {
        "returnClosedDate",
        "returnClosedTime",
        "returnCompletedBy",
        "returnCompletedByDescription",
        "returnCompletedCode",
        "returnCompletedCodeDescription",
        "returnNoTasksCompl",
        "returnProtectLevel",
        "returnWorkOrderStatusM",
        "returnWorkOrderStatusMDescription"
})
public class WorkOrderServiceCancelRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Plain String flags with no value checks. Null flags are omitted from the XML.
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    // Matches the reply field noTasksCompl.
    protected String returnNoTasksCompl;
    protected String returnProtectLevel;
    // Matches the reply field workOrderStatusM. The letter M stays part of the name on both sides.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;

    /**
     * Gets the value of the returnClosedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedDate() {
        // Returns null when the flag was never set.
        return returnClosedDate;
    }

    /**
     * Sets the value of the returnClosedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedDate(String value) {
        // Stores the value as given, with no validation.
        this.returnClosedDate = value;
    }

    /**
     * Gets the value of the returnClosedTime property.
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
     * Sets the value of the returnClosedTime property.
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
     * Gets the value of the returnCompletedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    /**
     * Sets the value of the returnCompletedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    /**
     * Gets the value of the returnCompletedByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    /**
     * Sets the value of the returnCompletedByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    /**
     * Gets the value of the returnCompletedCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    /**
     * Sets the value of the returnCompletedCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    /**
     * Gets the value of the returnCompletedCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    /**
     * Sets the value of the returnCompletedCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    /**
     * Gets the value of the returnNoTasksCompl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoTasksCompl() {
        return returnNoTasksCompl;
    }

    /**
     * Sets the value of the returnNoTasksCompl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoTasksCompl(String value) {
        this.returnNoTasksCompl = value;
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
     * Gets the value of the returnWorkOrderStatusM property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    /**
     * Sets the value of the returnWorkOrderStatusM property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusMDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    /**
     * Sets the value of the returnWorkOrderStatusMDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

}
