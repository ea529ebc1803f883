package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceReopenRequiredAttributesDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReopenRequiredAttributesDTO", propOrder = {
    "returnAuthsdBy",
    "returnAuthsdByDescription",
    "returnAuthsdDate",
    "returnAuthsdPosition",
    "returnAuthsdTime",
    "returnClosedDate",
    "returnClosedTime",
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDescription",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnNoTasksCompl",
    "returnProtectLevel",
    "returnWorkOrder",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription"
})
public class WorkOrderServiceReopenRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Fields are bound directly by JAXB because of XmlAccessType.FIELD, so renaming a field
    // changes the XML element name and breaks the match with the propOrder list above. Every name
    // in propOrder must match a field exactly, or the JAXB context fails to build when it is first
    // created.
    protected String returnAuthsdBy;
    // Each Description field sits right after its code field in propOrder, and marshalled elements
    // follow that order, not the order fields are declared in.
    protected String returnAuthsdByDescription;
    protected String returnAuthsdDate;
    protected String returnAuthsdPosition;
    // Dates and times travel as separate plain Strings, so no parsing or format checking happens
    // here. A value is written out exactly as it was set.
    protected String returnAuthsdTime;
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    // This is a String like all the others here, so no numeric check is done on it. Any conversion
    // falls to the caller.
    protected String returnNoTasksCompl;
    protected String returnProtectLevel;
    protected String returnWorkOrder;
    // The propOrder list is alphabetical, so a new field has to be added at its sorted place in
    // that list as well as here.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;

    /**
     * Gets the value of the returnAuthsdBy property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAuthsdBy() {
        // It returns null until the property is set or unmarshalled. A missing element is never
        // replaced with an empty string.
        return returnAuthsdBy;
    }

    /**
     * Sets the value of the returnAuthsdBy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAuthsdBy(String value) {
        // The value is stored as given, with no validation. Setting null removes the element from
        // the marshalled output, because it has no nillable mapping.
        this.returnAuthsdBy = value;
    }

    /**
     * Gets the value of the returnAuthsdByDescription property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAuthsdByDescription() {
        return returnAuthsdByDescription;
    }

    /**
     * Sets the value of the returnAuthsdByDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAuthsdByDescription(String value) {
        this.returnAuthsdByDescription = value;
    }

    /**
     * Gets the value of the returnAuthsdDate property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAuthsdDate() {
        return returnAuthsdDate;
    }

    /**
     * Sets the value of the returnAuthsdDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAuthsdDate(String value) {
        this.returnAuthsdDate = value;
    }

    /**
     * Gets the value of the returnAuthsdPosition property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAuthsdPosition() {
        return returnAuthsdPosition;
    }

    /**
     * Sets the value of the returnAuthsdPosition property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAuthsdPosition(String value) {
        this.returnAuthsdPosition = value;
    }

    /**
     * Gets the value of the returnAuthsdTime property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAuthsdTime() {
        return returnAuthsdTime;
    }

    /**
     * Sets the value of the returnAuthsdTime property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAuthsdTime(String value) {
        this.returnAuthsdTime = value;
    }

    /**
     * Gets the value of the returnClosedDate property.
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
     * Sets the value of the returnClosedDate property.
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
     * Gets the value of the returnDistrictCodeDescription property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    /**
     * Sets the value of the returnDistrictCodeDescription property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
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
        this.returnWorkOrder = value;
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
