package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceScheduleReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceScheduleReplyDTO", propOrder = {
    "districtCode",
    "districtCodeDescription",
    "estimatedDurationsHrs",
    "mustStartInd",
    "planFinDate",
    "planFinTime",
    "planStrDate",
    "planStrTime",
    "shutdownEquipmentNo",
    "shutdownEquipmentNoDescription1",
    "shutdownEquipmentNoDescription2",
    "shutdownEquipmentRef",
    "shutdownNo",
    "shutdownNoDescription",
    "shutdownType",
    "shutdownTypeDescription",
    "workOrder",
    "workOrderStatusU",
    "workOrderStatusUDescription"
})
public class WorkOrderServiceScheduleReplyDTO
    extends AbstractReplyDTO
{

    // All nineteen fields are declared in the same alphabetical order as propOrder. A new field
    // has to be added in both places or the JAXB context will not build.
    protected String districtCode;
    protected String districtCodeDescription;
    // Although the name suggests hours, the value is a String with no unit conversion or parsing
    // done in this class. The caller has to parse it before doing any arithmetic.
    protected String estimatedDurationsHrs;
    // An indicator value held as a String; this class does not turn it into a boolean.
    protected String mustStartInd;
    // The plan dates and times arrive as separate raw strings. Nothing here combines them or
    // checks their format, so building a timestamp means parsing both parts.
    protected String planFinDate;
    protected String planFinTime;
    protected String planStrDate;
    protected String planStrTime;
    protected String shutdownEquipmentNo;
    // Description1 and Description2 are two separate elements. The numeric suffix is part of each
    // element name and must stay as it is.
    protected String shutdownEquipmentNoDescription1;
    protected String shutdownEquipmentNoDescription2;
    protected String shutdownEquipmentRef;
    protected String shutdownNo;
    protected String shutdownNoDescription;
    protected String shutdownType;
    protected String shutdownTypeDescription;
    // workOrder is the only non-String field in this reply. It may be null when the element is
    // absent.
    protected WorkOrderDTO workOrder;
    // The trailing capital U belongs to the element name workOrderStatusU and has to keep its
    // exact case.
    protected String workOrderStatusU;
    protected String workOrderStatusUDescription;

    /**
     * Obtiene el valor de la propiedad districtCode.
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
     * Define el valor de la propiedad districtCode.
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
     * Obtiene el valor de la propiedad districtCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrictCodeDescription() {
        return districtCodeDescription;
    }

    /**
     * Define el valor de la propiedad districtCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistrictCodeDescription(String value) {
        this.districtCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedDurationsHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedDurationsHrs() {
        // Returns the raw string, or null when the element was not present. No numeric conversion
        // is done.
        return estimatedDurationsHrs;
    }

    /**
     * Define el valor de la propiedad estimatedDurationsHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedDurationsHrs(String value) {
        this.estimatedDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad mustStartInd.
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
     * Define el valor de la propiedad mustStartInd.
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
     * Obtiene el valor de la propiedad planFinDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanFinDate() {
        // Returns the date string as received, without parsing. It may be null.
        return planFinDate;
    }

    /**
     * Define el valor de la propiedad planFinDate.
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
     * Obtiene el valor de la propiedad planFinTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanFinTime() {
        // Returns the time string as received, separate from planFinDate.
        return planFinTime;
    }

    /**
     * Define el valor de la propiedad planFinTime.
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
     * Obtiene el valor de la propiedad planStrDate.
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
     * Define el valor de la propiedad planStrDate.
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
     * Obtiene el valor de la propiedad planStrTime.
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
     * Define el valor de la propiedad planStrTime.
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
     * Obtiene el valor de la propiedad shutdownEquipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownEquipmentNo() {
        return shutdownEquipmentNo;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownEquipmentNo(String value) {
        this.shutdownEquipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownEquipmentNoDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownEquipmentNoDescription1() {
        return shutdownEquipmentNoDescription1;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentNoDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownEquipmentNoDescription1(String value) {
        this.shutdownEquipmentNoDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownEquipmentNoDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownEquipmentNoDescription2() {
        return shutdownEquipmentNoDescription2;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentNoDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownEquipmentNoDescription2(String value) {
        this.shutdownEquipmentNoDescription2 = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownEquipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownEquipmentRef() {
        return shutdownEquipmentRef;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownEquipmentRef(String value) {
        this.shutdownEquipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownNo() {
        return shutdownNo;
    }

    /**
     * Define el valor de la propiedad shutdownNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownNo(String value) {
        this.shutdownNo = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownNoDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownNoDescription() {
        return shutdownNoDescription;
    }

    /**
     * Define el valor de la propiedad shutdownNoDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownNoDescription(String value) {
        this.shutdownNoDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownType() {
        return shutdownType;
    }

    /**
     * Define el valor de la propiedad shutdownType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownType(String value) {
        this.shutdownType = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownTypeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShutdownTypeDescription() {
        return shutdownTypeDescription;
    }

    /**
     * Define el valor de la propiedad shutdownTypeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShutdownTypeDescription(String value) {
        this.shutdownTypeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        // Returns null when the reply carries no workOrder element.
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setWorkOrder(WorkOrderDTO value) {
        // Stores the caller's reference, not a copy.
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusU.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusU() {
        // The returned value may be null.
        return workOrderStatusU;
    }

    /**
     * Define el valor de la propiedad workOrderStatusU.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusU(String value) {
        this.workOrderStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusUDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusUDescription() {
        return workOrderStatusUDescription;
    }

    /**
     * Define el valor de la propiedad workOrderStatusUDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusUDescription(String value) {
        this.workOrderStatusUDescription = value;
    }

}
