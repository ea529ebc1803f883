package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Reply for a cancel, with fields listed in propOrder order. Reordering the list changes the
 * element order in the XML, even if the field declarations stay where they are.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCancelReplyDTO", propOrder = {
        "closedDate",
        "closedTime",
        "completedBy",
        "completedByDescription",
        "completedCode",
        "completedCodeDescription",
        "noTasksCompl",
        "protectLevel",
        "workOrderStatusM",
        "workOrderStatusMDescription"
})
public class WorkOrderServiceCancelReplyDTO
    extends AbstractReplyDTO
{

    // Closed date and time arrive as separate strings. They are kept in the service's own text
    // format and are not parsed into date types here.
    protected String closedDate;
    protected String closedTime;
    // Each code field is followed by a Description companion that carries its descriptive text.
    // The pairs are independent, and either one may be null.
    protected String completedBy;
    protected String completedByDescription;
    protected String completedCode;
    protected String completedCodeDescription;
    // Kept as a String even though the name suggests a count. No numeric conversion takes place
    // here.
    protected String noTasksCompl;
    protected String protectLevel;
    // The status value and its description are separate fields, matching the
    // returnWorkOrderStatusM pair in the cancel required-attributes class.
    protected String workOrderStatusM;
    protected String workOrderStatusMDescription;

    /**
     * Gets the value of the closedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedDate() {
        // Returns null when the element was absent in the reply.
        return closedDate;
    }

    /**
     * Sets the value of the closedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedDate(String value) {
        // Stores the value as given, with no format check.
        this.closedDate = value;
    }

    /**
     * Gets the value of the closedTime property.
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
     * Sets the value of the closedTime property.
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
     * Gets the value of the completedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Sets the value of the completedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Gets the value of the completedByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedByDescription() {
        return completedByDescription;
    }

    /**
     * Sets the value of the completedByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedByDescription(String value) {
        this.completedByDescription = value;
    }

    /**
     * Gets the value of the completedCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Sets the value of the completedCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Gets the value of the completedCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCodeDescription() {
        return completedCodeDescription;
    }

    /**
     * Sets the value of the completedCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCodeDescription(String value) {
        this.completedCodeDescription = value;
    }

    /**
     * Gets the value of the noTasksCompl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoTasksCompl() {
        return noTasksCompl;
    }

    /**
     * Sets the value of the noTasksCompl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoTasksCompl(String value) {
        this.noTasksCompl = value;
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
     * Gets the value of the workOrderStatusM property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusM() {
        return workOrderStatusM;
    }

    /**
     * Sets the value of the workOrderStatusM property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Gets the value of the workOrderStatusMDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusMDescription() {
        return workOrderStatusMDescription;
    }

    /**
     * Sets the value of the workOrderStatusMDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusMDescription(String value) {
        this.workOrderStatusMDescription = value;
    }

}
