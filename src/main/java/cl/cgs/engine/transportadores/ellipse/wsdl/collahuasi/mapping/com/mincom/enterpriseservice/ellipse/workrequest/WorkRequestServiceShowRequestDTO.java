package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowRequestDTO", propOrder = {
    "sla",
    "slaDueDays",
    "slaDueHours",
    "slaFailureCode",
    "slaStartDate",
    "slaStartTime",
    "slaWarnDays",
    "slaWarnHours",
    "activityClass",
    "assignPerson",
    "classification",
    "contactId",
    "customerNo",
    "employee",
    "equipmentNo",
    "equipmentRef",
    "estimateNo",
    "location",
    "ownerId",
    "priorityCode",
    "programCode",
    "region",
    "requestType",
    "requestorId",
    "requiredAttributes",
    "riskCode1",
    "riskCode10",
    "riskCode2",
    "riskCode3",
    "riskCode4",
    "riskCode5",
    "riskCode6",
    "riskCode7",
    "riskCode8",
    "riskCode9",
    "searchPostCode",
    "searchState",
    "source",
    "specialNeeds",
    "specialNeedsL",
    "standardJob",
    "standardJobDistrict",
    "status",
    "userStatus",
    "workGroup"
})
public class WorkRequestServiceShowRequestDTO
    extends AbstractDTO
{

    // The SLA fields carry explicit upper-case element names because the Java field names are
    // lower camel case. Without these annotations the elements would be written as "sla",
    // "slaDueDays" and so on, and would no longer match the schema.
    @XmlElement(name = "SLA")
    protected String sla;
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLAFailureCode")
    protected String slaFailureCode;
    // The SLA start date and time are plain strings here. No format is parsed or checked, so the
    // caller must supply whatever text the service expects.
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    @XmlElement(name = "SLAWarnDays")
    protected String slaWarnDays;
    @XmlElement(name = "SLAWarnHours")
    protected String slaWarnHours;
    // From here on, each field's XML element name is its field name as written. That includes
    // mixed case such as requestorId and specialNeedsL.
    protected String activityClass;
    protected String assignPerson;
    protected String classification;
    protected String contactId;
    protected String customerNo;
    protected String employee;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String estimateNo;
    protected String location;
    protected String ownerId;
    protected String priorityCode;
    protected String programCode;
    protected String region;
    protected String requestType;
    protected String requestorId;
    // This is the only non-string field. It marshals as a nested element holding the fields of
    // that DTO, and when it is null the element is omitted.
    protected WorkRequestServiceShowRequiredAttributesDTO requiredAttributes;
    // The propOrder lists riskCode10 right after riskCode1, in lexical rather than numeric order.
    // The field order here matches it, and the two must stay in step with the schema sequence.
    protected String riskCode1;
    protected String riskCode10;
    protected String riskCode2;
    protected String riskCode3;
    protected String riskCode4;
    protected String riskCode5;
    protected String riskCode6;
    protected String riskCode7;
    protected String riskCode8;
    // Every field defaults to null, so an unset field is not sent at all. A field set to the empty
    // string is sent as an empty element.
    protected String riskCode9;
    protected String searchPostCode;
    protected String searchState;
    protected String source;
    protected String specialNeeds;
    protected String specialNeedsL;
    protected String standardJob;
    protected String standardJobDistrict;
    protected String status;
    protected String userStatus;
    protected String workGroup;

    /**
     * Obtém o valor da propriedade sla.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLA() {
        return sla;
    }

    /**
     * Define o valor da propriedade sla.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLA(String value) {
        this.sla = value;
    }

    /**
     * Obtém o valor da propriedade slaDueDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueDays() {
        return slaDueDays;
    }

    /**
     * Define o valor da propriedade slaDueDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueDays(String value) {
        this.slaDueDays = value;
    }

    /**
     * Obtém o valor da propriedade slaDueHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueHours() {
        return slaDueHours;
    }

    /**
     * Define o valor da propriedade slaDueHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueHours(String value) {
        this.slaDueHours = value;
    }

    /**
     * Obtém o valor da propriedade slaFailureCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAFailureCode() {
        return slaFailureCode;
    }

    /**
     * Define o valor da propriedade slaFailureCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAFailureCode(String value) {
        this.slaFailureCode = value;
    }

    /**
     * Obtém o valor da propriedade slaStartDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAStartDate() {
        return slaStartDate;
    }

    /**
     * Define o valor da propriedade slaStartDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAStartDate(String value) {
        this.slaStartDate = value;
    }

    /**
     * Obtém o valor da propriedade slaStartTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAStartTime() {
        return slaStartTime;
    }

    /**
     * Define o valor da propriedade slaStartTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAStartTime(String value) {
        this.slaStartTime = value;
    }

    /**
     * Obtém o valor da propriedade slaWarnDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnDays() {
        return slaWarnDays;
    }

    /**
     * Define o valor da propriedade slaWarnDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnDays(String value) {
        this.slaWarnDays = value;
    }

    /**
     * Obtém o valor da propriedade slaWarnHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnHours() {
        return slaWarnHours;
    }

    /**
     * Define o valor da propriedade slaWarnHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnHours(String value) {
        this.slaWarnHours = value;
    }

    /**
     * Obtém o valor da propriedade activityClass.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityClass() {
        return activityClass;
    }

    /**
     * Define o valor da propriedade activityClass.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityClass(String value) {
        this.activityClass = value;
    }

    /**
     * Obtém o valor da propriedade assignPerson.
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
     * Define o valor da propriedade assignPerson.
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
     * Obtém o valor da propriedade classification.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassification() {
        return classification;
    }

    /**
     * Define o valor da propriedade classification.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassification(String value) {
        this.classification = value;
    }

    /**
     * Obtém o valor da propriedade contactId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactId() {
        return contactId;
    }

    /**
     * Define o valor da propriedade contactId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactId(String value) {
        this.contactId = value;
    }

    /**
     * Obtém o valor da propriedade customerNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Define o valor da propriedade customerNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerNo(String value) {
        this.customerNo = value;
    }

    /**
     * Obtém o valor da propriedade employee.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmployee() {
        return employee;
    }

    /**
     * Define o valor da propriedade employee.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmployee(String value) {
        this.employee = value;
    }

    /**
     * Obtém o valor da propriedade equipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define o valor da propriedade equipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtém o valor da propriedade equipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define o valor da propriedade equipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Obtém o valor da propriedade estimateNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimateNo() {
        return estimateNo;
    }

    /**
     * Define o valor da propriedade estimateNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimateNo(String value) {
        this.estimateNo = value;
    }

    /**
     * Obtém o valor da propriedade location.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Define o valor da propriedade location.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Obtém o valor da propriedade ownerId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Define o valor da propriedade ownerId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwnerId(String value) {
        this.ownerId = value;
    }

    /**
     * Obtém o valor da propriedade priorityCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityCode() {
        return priorityCode;
    }

    /**
     * Define o valor da propriedade priorityCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityCode(String value) {
        this.priorityCode = value;
    }

    /**
     * Obtém o valor da propriedade programCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * Define o valor da propriedade programCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProgramCode(String value) {
        this.programCode = value;
    }

    /**
     * Obtém o valor da propriedade region.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegion() {
        return region;
    }

    /**
     * Define o valor da propriedade region.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * Obtém o valor da propriedade requestType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestType() {
        return requestType;
    }

    /**
     * Define o valor da propriedade requestType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestType(String value) {
        this.requestType = value;
    }

    /**
     * Obtém o valor da propriedade requestorId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestorId() {
        return requestorId;
    }

    /**
     * Define o valor da propriedade requestorId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestorId(String value) {
        this.requestorId = value;
    }

    /**
     * Obtém o valor da propriedade requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceShowRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceShowRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define o valor da propriedade requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceShowRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtém o valor da propriedade riskCode1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode1() {
        return riskCode1;
    }

    /**
     * Define o valor da propriedade riskCode1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode1(String value) {
        this.riskCode1 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode10.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode10() {
        return riskCode10;
    }

    /**
     * Define o valor da propriedade riskCode10.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode10(String value) {
        this.riskCode10 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode2() {
        return riskCode2;
    }

    /**
     * Define o valor da propriedade riskCode2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode2(String value) {
        this.riskCode2 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode3() {
        return riskCode3;
    }

    /**
     * Define o valor da propriedade riskCode3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode3(String value) {
        this.riskCode3 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode4() {
        return riskCode4;
    }

    /**
     * Define o valor da propriedade riskCode4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode4(String value) {
        this.riskCode4 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode5() {
        return riskCode5;
    }

    /**
     * Define o valor da propriedade riskCode5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode5(String value) {
        this.riskCode5 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode6() {
        return riskCode6;
    }

    /**
     * Define o valor da propriedade riskCode6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode6(String value) {
        this.riskCode6 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode7() {
        return riskCode7;
    }

    /**
     * Define o valor da propriedade riskCode7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode7(String value) {
        this.riskCode7 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode8() {
        return riskCode8;
    }

    /**
     * Define o valor da propriedade riskCode8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode8(String value) {
        this.riskCode8 = value;
    }

    /**
     * Obtém o valor da propriedade riskCode9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode9() {
        return riskCode9;
    }

    /**
     * Define o valor da propriedade riskCode9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode9(String value) {
        this.riskCode9 = value;
    }

    /**
     * Obtém o valor da propriedade searchPostCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchPostCode() {
        return searchPostCode;
    }

    /**
     * Define o valor da propriedade searchPostCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchPostCode(String value) {
        this.searchPostCode = value;
    }

    /**
     * Obtém o valor da propriedade searchState.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchState() {
        return searchState;
    }

    /**
     * Define o valor da propriedade searchState.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchState(String value) {
        this.searchState = value;
    }

    /**
     * Obtém o valor da propriedade source.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSource() {
        return source;
    }

    /**
     * Define o valor da propriedade source.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Obtém o valor da propriedade specialNeeds.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialNeeds() {
        return specialNeeds;
    }

    /**
     * Define o valor da propriedade specialNeeds.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialNeeds(String value) {
        this.specialNeeds = value;
    }

    /**
     * Obtém o valor da propriedade specialNeedsL.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialNeedsL() {
        return specialNeedsL;
    }

    /**
     * Define o valor da propriedade specialNeedsL.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialNeedsL(String value) {
        this.specialNeedsL = value;
    }

    /**
     * Obtém o valor da propriedade standardJob.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStandardJob() {
        return standardJob;
    }

    /**
     * Define o valor da propriedade standardJob.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStandardJob(String value) {
        this.standardJob = value;
    }

    /**
     * Obtém o valor da propriedade standardJobDistrict.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStandardJobDistrict() {
        return standardJobDistrict;
    }

    /**
     * Define o valor da propriedade standardJobDistrict.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStandardJobDistrict(String value) {
        this.standardJobDistrict = value;
    }

    /**
     * Obtém o valor da propriedade status.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Obtém o valor da propriedade userStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Define o valor da propriedade userStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserStatus(String value) {
        this.userStatus = value;
    }

    /**
     * Obtém o valor da propriedade workGroup.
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
     * Define o valor da propriedade workGroup.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroup(String value) {
        this.workGroup = value;
    }

}
