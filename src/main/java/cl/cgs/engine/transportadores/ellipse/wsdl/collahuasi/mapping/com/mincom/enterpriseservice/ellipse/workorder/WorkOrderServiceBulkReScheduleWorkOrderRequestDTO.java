package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound to XML through its fields, not the getters and setters, so renaming a field changes the
 * element name on the wire. The propOrder list must name every field exactly once and fixes the
 * order in which elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkReScheduleWorkOrderRequestDTO", propOrder = {
        "wpUpdateInd",
        "assignPerson",
        "crew",
        "districtCode",
        "ignoreConflict",
        "mustStartInd",
        "planFinDate",
        "planFinTime",
        "planStrDate",
        "planStrTime",
        "requiredAttributes",
        "workGroup",
        "workOrder"
})
public class WorkOrderServiceBulkReScheduleWorkOrderRequestDTO
    extends AbstractDTO
{

    // The element is named WPUpdateInd, while the Java field is wpUpdateInd. This is the only
    // field here with an explicit name, so dropping the annotation would emit wpUpdateInd and
    // break the match with the schema.
    @XmlElement(name = "WPUpdateInd")
    protected String wpUpdateInd;
    // Every scalar below is a plain String with no annotation, so its element name is the field
    // name. No date, time or flag format is checked on this side; the value goes out exactly as
    // set.
    protected String assignPerson;
    protected String crew;
    protected String districtCode;
    protected String ignoreConflict;
    protected String mustStartInd;
    // The planned start and finish are each split into separate date and time strings. No code
    // here checks that the finish comes after the start.
    protected String planFinDate;
    protected String planFinTime;
    protected String planStrDate;
    protected String planStrTime;
    // Nested object written as a child element. When null, JAXB omits the element rather than
    // writing an empty one.
    protected WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO requiredAttributes;
    protected String workGroup;
    // Shared WorkOrderDTO type from the dependant package. The same type is used by the cancel
    // request and the change-account reply.
    protected WorkOrderDTO workOrder;

    /**
     * Gets the value of the wpUpdateInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWPUpdateInd() {
        // Plain field access with no defaulting. It returns null until the setter is called or the
        // field is unmarshalled.
        return wpUpdateInd;
    }

    /**
     * Sets the value of the wpUpdateInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWPUpdateInd(String value) {
        // Stores the reference as given. Null is accepted and makes the element disappear on
        // marshal.
        this.wpUpdateInd = value;
    }

    /**
     * Gets the value of the assignPerson property.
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
     * Sets the value of the assignPerson property.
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
     * Gets the value of the crew property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrew() {
        return crew;
    }

    /**
     * Sets the value of the crew property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrew(String value) {
        this.crew = value;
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
     * Gets the value of the ignoreConflict property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIgnoreConflict() {
        return ignoreConflict;
    }

    /**
     * Sets the value of the ignoreConflict property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIgnoreConflict(String value) {
        this.ignoreConflict = value;
    }

    /**
     * Gets the value of the mustStartInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMustStartInd() {
        return mustStartInd;
    }

    /**
     * Sets the value of the mustStartInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMustStartInd(String value) {
        this.mustStartInd = value;
    }

    /**
     * Gets the value of the planFinDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanFinDate() {
        return planFinDate;
    }

    /**
     * Sets the value of the planFinDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanFinDate(String value) {
        this.planFinDate = value;
    }

    /**
     * Gets the value of the planFinTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanFinTime() {
        return planFinTime;
    }

    /**
     * Sets the value of the planFinTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanFinTime(String value) {
        this.planFinTime = value;
    }

    /**
     * Gets the value of the planStrDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanStrDate() {
        return planStrDate;
    }

    /**
     * Sets the value of the planStrDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanStrDate(String value) {
        this.planStrDate = value;
    }

    /**
     * Gets the value of the planStrTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanStrTime() {
        return planStrTime;
    }

    /**
     * Sets the value of the planStrTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanStrTime(String value) {
        this.planStrTime = value;
    }

    /**
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO getRequiredAttributes() {
        // Returns the live nested object, not a copy. Changes made through it affect this request.
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceBulkReScheduleWorkOrderRequiredAttributesDTO value) {
        // Keeps the caller's object by reference. Later changes to it show up in this request.
        this.requiredAttributes = value;
    }

    /**
     * Gets the value of the workGroup property.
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
     * Sets the value of the workGroup property.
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
     * Gets the value of the workOrder property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        // Returns the live nested object, not a copy, as with requiredAttributes.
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
        this.workOrder = value;
    }

}
