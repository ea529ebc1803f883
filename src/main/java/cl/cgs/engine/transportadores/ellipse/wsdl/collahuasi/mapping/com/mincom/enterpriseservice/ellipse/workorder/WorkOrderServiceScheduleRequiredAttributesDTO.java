package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of the return flags in the XML. The list must name all nineteen fields
 * below exactly, or building the JAXB context fails. Reordering the list changes the element
 * sequence sent to the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceScheduleRequiredAttributesDTO", propOrder = { "returnDistrictCode",
                                                                               "returnDistrictCodeDescription", "returnEstimatedDurationsHrs", "returnMustStartInd",
                                                                               "returnPlanFinDate", "returnPlanFinTime", "returnPlanStrDate", "returnPlanStrTime",
                                                                               "returnShutdownEquipmentNo", "returnShutdownEquipmentNoDescription1",
                                                                               "returnShutdownEquipmentNoDescription2", "returnShutdownEquipmentRef", "returnShutdownNo",
                                                                               "returnShutdownNoDescription", "returnShutdownType", "returnShutdownTypeDescription",
                                                                               "returnWorkOrder", "returnWorkOrderStatusU", "returnWorkOrderStatusUDescription" })

/**
 * Used to specify the return-required-attributes for the Operation WorkOrderServiceSchedule.
 */
public class WorkOrderServiceScheduleRequiredAttributesDTO extends AbstractRequiredAttributesDTO {

    // Each field below is a String flag, one per reply attribute, and marks whether that attribute
    // should come back in the reply. Because they are Strings rather than booleans, this class
    // neither validates nor defaults the flag text. A null flag is simply left out of the XML,
    // which leaves the choice to the service.
    protected String returnDistrictCode;
    // Description flags are separate from their code flags, so a reply can carry a code without
    // its description or the reverse.
    protected String returnDistrictCodeDescription;
    // The name reads "Durations" in the plural. Because the element name comes from the field
    // name, correcting the spelling here would change the wire element.
    protected String returnEstimatedDurationsHrs;
    protected String returnMustStartInd;
    // The plan date and time flags are requested one by one. Asking for a date does not also
    // request the matching time.
    protected String returnPlanFinDate;
    protected String returnPlanFinTime;
    protected String returnPlanStrDate;
    protected String returnPlanStrTime;
    protected String returnShutdownEquipmentNo;
    // Two numbered description flags exist for the shutdown equipment number. Each must be
    // requested separately to get both lines.
    protected String returnShutdownEquipmentNoDescription1;
    protected String returnShutdownEquipmentNoDescription2;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownNoDescription;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    protected String returnWorkOrder;
    // The trailing "U" is part of the element name and must be kept as is, since the field name is
    // the XML name.
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;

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
     * Gets the value of the returnEstimatedDurationsHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedDurationsHrs() {
        return returnEstimatedDurationsHrs;
    }

    /**
     * Sets the value of the returnEstimatedDurationsHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedDurationsHrs(String value) {
        this.returnEstimatedDurationsHrs = value;
    }

    /**
     * Gets the value of the returnMustStartInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMustStartInd() {
        return returnMustStartInd;
    }

    /**
     * Sets the value of the returnMustStartInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMustStartInd(String value) {
        this.returnMustStartInd = value;
    }

    /**
     * Gets the value of the returnPlanFinDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanFinDate() {
        return returnPlanFinDate;
    }

    /**
     * Sets the value of the returnPlanFinDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanFinDate(String value) {
        this.returnPlanFinDate = value;
    }

    /**
     * Gets the value of the returnPlanFinTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanFinTime() {
        return returnPlanFinTime;
    }

    /**
     * Sets the value of the returnPlanFinTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanFinTime(String value) {
        this.returnPlanFinTime = value;
    }

    /**
     * Gets the value of the returnPlanStrDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStrDate() {
        return returnPlanStrDate;
    }

    /**
     * Sets the value of the returnPlanStrDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStrDate(String value) {
        this.returnPlanStrDate = value;
    }

    /**
     * Gets the value of the returnPlanStrTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStrTime() {
        return returnPlanStrTime;
    }

    /**
     * Sets the value of the returnPlanStrTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStrTime(String value) {
        this.returnPlanStrTime = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNo() {
        return returnShutdownEquipmentNo;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNo(String value) {
        this.returnShutdownEquipmentNo = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNoDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNoDescription1() {
        return returnShutdownEquipmentNoDescription1;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNoDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNoDescription1(String value) {
        this.returnShutdownEquipmentNoDescription1 = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNoDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNoDescription2() {
        return returnShutdownEquipmentNoDescription2;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNoDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNoDescription2(String value) {
        this.returnShutdownEquipmentNoDescription2 = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentRef() {
        return returnShutdownEquipmentRef;
    }

    /**
     * Sets the value of the returnShutdownEquipmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentRef(String value) {
        this.returnShutdownEquipmentRef = value;
    }

    /**
     * Gets the value of the returnShutdownNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownNo() {
        return returnShutdownNo;
    }

    /**
     * Sets the value of the returnShutdownNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownNo(String value) {
        this.returnShutdownNo = value;
    }

    /**
     * Gets the value of the returnShutdownNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownNoDescription() {
        return returnShutdownNoDescription;
    }

    /**
     * Sets the value of the returnShutdownNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownNoDescription(String value) {
        this.returnShutdownNoDescription = value;
    }

    /**
     * Gets the value of the returnShutdownType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownType() {
        return returnShutdownType;
    }

    /**
     * Sets the value of the returnShutdownType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownType(String value) {
        this.returnShutdownType = value;
    }

    /**
     * Gets the value of the returnShutdownTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownTypeDescription() {
        return returnShutdownTypeDescription;
    }

    /**
     * Sets the value of the returnShutdownTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownTypeDescription(String value) {
        this.returnShutdownTypeDescription = value;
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
     * Gets the value of the returnWorkOrderStatusU property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusU() {
        return returnWorkOrderStatusU;
    }

    /**
     * Sets the value of the returnWorkOrderStatusU property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusU(String value) {
        this.returnWorkOrderStatusU = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusUDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusUDescription() {
        return returnWorkOrderStatusUDescription;
    }

    /**
     * Sets the value of the returnWorkOrderStatusUDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusUDescription(String value) {
        this.returnWorkOrderStatusUDescription = value;
    }

}
