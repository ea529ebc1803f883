package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class WorkOrderServiceBulkReScheduleWorkOrderReplyDTO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkReScheduleWorkOrderReplyDTO", propOrder = {
    "wpUpdateInd",
    "assignPerson",
    "assignPersonDescription",
    "crew",
    "crewDescription",
    "districtCode",
    "districtCodeDescription",
    "ignoreConflict",
    "mustStartInd",
    "planFinDate",
    "planFinTime",
    "planStrDate",
    "planStrTime",
    "workGroup",
    "workGroupDescription",
    "workOrder"
})
public class WorkOrderServiceBulkReScheduleWorkOrderReplyDTO
    extends AbstractReplyDTO
{

    /** The WP update ind. */
    @XmlElement(name = "WPUpdateInd")
    protected String wpUpdateInd;
    
    /** The assign person. */
    protected String assignPerson;
    
    /** The assign person description. */
    protected String assignPersonDescription;
    
    /** The crew. */
    protected String crew;
    
    /** The crew description. */
    protected String crewDescription;
    
    /** The district code. */
    protected String districtCode;
    
    /** The district code description. */
    protected String districtCodeDescription;
    
    /** The ignore conflict. */
    protected String ignoreConflict;
    
    /** The must start ind. */
    protected String mustStartInd;
    
    /** The plan fin date. */
    protected String planFinDate;
    
    /** The plan fin time. */
    protected String planFinTime;
    
    /** The plan str date. */
    protected String planStrDate;
    
    /** The plan str time. */
    protected String planStrTime;
    
    /** The work group. */
    protected String workGroup;
    
    /** The work group description. */
    protected String workGroupDescription;
    
    /** The work order. */
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad wpUpdateInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWPUpdateInd() {
        // The Java field is wpUpdateInd, but the XML element is WPUpdateInd through the XmlElement
        // above; propOrder still uses the Java name.
        return wpUpdateInd;
    }

    /**
     * Define el valor de la propiedad wpUpdateInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWPUpdateInd(String value) {
        // Accessor names keep the upper-case prefix of the XML element, so bean tools see the
        // property as WPUpdateInd.
        this.wpUpdateInd = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPerson.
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
     * Define el valor de la propiedad assignPerson.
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
     * Obtiene el valor de la propiedad assignPersonDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssignPersonDescription() {
        return assignPersonDescription;
    }

    /**
     * Define el valor de la propiedad assignPersonDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssignPersonDescription(String value) {
        this.assignPersonDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad crew.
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
     * Define el valor de la propiedad crew.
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
     * Obtiene el valor de la propiedad crewDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrewDescription() {
        return crewDescription;
    }

    /**
     * Define el valor de la propiedad crewDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrewDescription(String value) {
        this.crewDescription = value;
    }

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
     * Obtiene el valor de la propiedad ignoreConflict.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIgnoreConflict() {
        // Indicators are raw strings; their permitted values are not checked in this type.
        return ignoreConflict;
    }

    /**
     * Define el valor de la propiedad ignoreConflict.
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
        // Planned dates and times stay as separate unparsed strings, so start and finish are not
        // compared here.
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
     * Obtiene el valor de la propiedad workGroup.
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
     * Define el valor de la propiedad workGroup.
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
     * Obtiene el valor de la propiedad workGroupDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkGroupDescription() {
        return workGroupDescription;
    }

    /**
     * Define el valor de la propiedad workGroupDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroupDescription(String value) {
        this.workGroupDescription = value;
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
        // The same shared work order type as in the other work order DTOs.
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
        this.workOrder = value;
    }

}
