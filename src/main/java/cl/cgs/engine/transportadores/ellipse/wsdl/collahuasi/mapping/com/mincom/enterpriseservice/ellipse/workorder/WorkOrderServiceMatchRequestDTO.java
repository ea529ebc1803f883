package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceMatchRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMatchRequestDTO", propOrder = {
        "candidateType",
        "crew",
        "districtCode",
        "equipmentMatch",
        "ignSkillAv",
        "ignoreDurations",
        "limitDistance",
        "limitTravelTime",
        "matchedCanRestart",
        "nearestLocnMatch",
        "nextTimeMatch",
        "requiredAttributes",
        "searchStartType",
        "skillMatch",
        "startTimeMatch",
        "workGroup",
        "workOrder",
        "workOrderTask"
})
public class WorkOrderServiceMatchRequestDTO
        extends AbstractDTO
{

    // Every field in this class is bound directly by JAXB under its own name. That name must
    // appear in propOrder, which also sets the element order in the request. All values are
    // Strings except requiredAttributes and workOrder.
    protected String candidateType;
    protected String crew;
    protected String districtCode;
    protected String equipmentMatch;
    // The abbreviated name is also the XML element name. Renaming it changes what is sent, unless
    // an explicit element name is added.
    protected String ignSkillAv;
    protected String ignoreDurations;
    // Sent as text with no numeric parsing or range check here. The same holds for
    // limitTravelTime.
    protected String limitDistance;
    protected String limitTravelTime;
    // Has the same name and type as the field on WorkOrderServiceMatchReplyDTO, so a reply's value
    // can be passed straight back here.
    protected String matchedCanRestart;
    protected String nearestLocnMatch;
    protected String nextTimeMatch;
    // Left null unless set, in which case the element is omitted from the request.
    protected WorkOrderServiceMatchRequiredAttributesDTO requiredAttributes;
    protected String searchStartType;
    protected String skillMatch;
    protected String startTimeMatch;
    protected String workGroup;
    // The only nested work-order structure in this request. It is sent by reference and is not
    // copied.
    protected WorkOrderDTO workOrder;
    // This is a plain String, separate from workOrder. Nothing here checks that the two values
    // belong together.
    protected String workOrderTask;

    /**
     * Gets the value of the candidateType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCandidateType() {
        // Returns null until it is set. Every getter in this class behaves the same way.
        return candidateType;
    }

    /**
     * Sets the value of the candidateType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCandidateType(String value) {
        // No trimming or validation is done. A null value leaves the element out of the request,
        // and every String setter here behaves the same way.
        this.candidateType = value;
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
     * Gets the value of the equipmentMatch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentMatch() {
        return equipmentMatch;
    }

    /**
     * Sets the value of the equipmentMatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentMatch(String value) {
        this.equipmentMatch = value;
    }

    /**
     * Gets the value of the ignSkillAv property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIgnSkillAv() {
        return ignSkillAv;
    }

    /**
     * Sets the value of the ignSkillAv property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIgnSkillAv(String value) {
        this.ignSkillAv = value;
    }

    /**
     * Gets the value of the ignoreDurations property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIgnoreDurations() {
        return ignoreDurations;
    }

    /**
     * Sets the value of the ignoreDurations property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIgnoreDurations(String value) {
        this.ignoreDurations = value;
    }

    /**
     * Gets the value of the limitDistance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLimitDistance() {
        return limitDistance;
    }

    /**
     * Sets the value of the limitDistance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLimitDistance(String value) {
        this.limitDistance = value;
    }

    /**
     * Gets the value of the limitTravelTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLimitTravelTime() {
        return limitTravelTime;
    }

    /**
     * Sets the value of the limitTravelTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLimitTravelTime(String value) {
        this.limitTravelTime = value;
    }

    /**
     * Gets the value of the matchedCanRestart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatchedCanRestart() {
        return matchedCanRestart;
    }

    /**
     * Sets the value of the matchedCanRestart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatchedCanRestart(String value) {
        // Stores the value unchanged. Null leaves the element out of the request.
        this.matchedCanRestart = value;
    }

    /**
     * Gets the value of the nearestLocnMatch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNearestLocnMatch() {
        return nearestLocnMatch;
    }

    /**
     * Sets the value of the nearestLocnMatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNearestLocnMatch(String value) {
        this.nearestLocnMatch = value;
    }

    /**
     * Gets the value of the nextTimeMatch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNextTimeMatch() {
        return nextTimeMatch;
    }

    /**
     * Sets the value of the nextTimeMatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNextTimeMatch(String value) {
        this.nextTimeMatch = value;
    }

    /**
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceMatchRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceMatchRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceMatchRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceMatchRequiredAttributesDTO value) {
        // The object is stored by reference, so later changes to it still reach the request.
        this.requiredAttributes = value;
    }

    /**
     * Gets the value of the searchStartType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchStartType() {
        return searchStartType;
    }

    /**
     * Sets the value of the searchStartType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchStartType(String value) {
        this.searchStartType = value;
    }

    /**
     * Gets the value of the skillMatch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSkillMatch() {
        return skillMatch;
    }

    /**
     * Sets the value of the skillMatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSkillMatch(String value) {
        this.skillMatch = value;
    }

    /**
     * Gets the value of the startTimeMatch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartTimeMatch() {
        return startTimeMatch;
    }

    /**
     * Sets the value of the startTimeMatch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartTimeMatch(String value) {
        this.startTimeMatch = value;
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

    /**
     * Gets the value of the workOrderTask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderTask() {
        return workOrderTask;
    }

    /**
     * Sets the value of the workOrderTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderTask(String value) {
        this.workOrderTask = value;
    }

}
