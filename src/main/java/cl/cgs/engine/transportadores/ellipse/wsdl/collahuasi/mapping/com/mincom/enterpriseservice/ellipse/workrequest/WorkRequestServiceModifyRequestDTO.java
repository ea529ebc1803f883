package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceModifyRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceModifyRequestDTO", propOrder = {
    "activityClass",
    "assignPerson",
    "classification",
    "contactId",
    "custPOItemNoRef",
    "custPONoRef",
    "customerNo",
    "employee",
    "equipmentNo",
    "equipmentRef",
    "estimateNo",
    "location",
    "ownerId",
    "priorityCode",
    "priorityValue",
    "programCode",
    "region",
    "requestId",
    "requestIdDescription1",
    "requestIdDescription2",
    "requestType",
    "requestorId",
    "requiredAttributes",
    "requiredByDate",
    "requiredByTime",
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
    "source",
    "sourceReference",
    "standardJob",
    "standardJobDistrict",
    "userStatus",
    "workGroup"
})
public class WorkRequestServiceModifyRequestDTO
    extends AbstractDTO {

    // Fields are bound directly because the class uses XmlAccessType.FIELD, so JAXB reads and
    // writes these fields without calling the getters or setters. Logic added to an accessor is
    // therefore skipped during marshalling and unmarshalling.
    protected String activityClass;
    protected String assignPerson;
    protected String classification;
    protected String contactId;
    protected String custPOItemNoRef;
    protected String custPONoRef;
    protected String customerNo;
    protected String employee;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String estimateNo;
    protected String location;
    protected String ownerId;
    protected String priorityCode;
    protected String priorityValue;
    protected String programCode;
    protected String region;
    protected String requestId;
    protected String requestIdDescription1;
    protected String requestIdDescription2;
    protected String requestType;
    protected String requestorId;
    // This is the only field that is not a String. Its type is specific to the modify operation
    // and cannot be swapped with the read or reallocate-priority attribute types.
    protected WorkRequestServiceModifyRequiredAttributesDTO requiredAttributes;
    // The date and time are held as plain strings, and JAXB does no date parsing on them. Their
    // format has to match what the service expects.
    protected String requiredByDate;
    protected String requiredByTime;
    // The schema orders these fields by name, which places riskCode10 right after riskCode1 and
    // before riskCode2. The propOrder list follows that same order.
    protected String riskCode1;
    protected String riskCode10;
    protected String riskCode2;
    protected String riskCode3;
    protected String riskCode4;
    protected String riskCode5;
    protected String riskCode6;
    protected String riskCode7;
    protected String riskCode8;
    protected String riskCode9;
    protected String source;
    protected String sourceReference;
    protected String standardJob;
    protected String standardJobDistrict;
    protected String userStatus;
    protected String workGroup;

    /**
     * Obtiene el valor de la propiedad activityClass.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityClass() {
        // The getter returns the field as it stands, which may be null.
        return activityClass;
    }

    /**
     * Define el valor de la propiedad activityClass.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityClass(String value) {
        // The setter stores the value unchanged, with no check and no trimming.
        this.activityClass = value;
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
     * Obtiene el valor de la propiedad classification.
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
     * Define el valor de la propiedad classification.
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
     * Obtiene el valor de la propiedad contactId.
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
     * Define el valor de la propiedad contactId.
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
     * Obtiene el valor de la propiedad custPOItemNoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustPOItemNoRef() {
        return custPOItemNoRef;
    }

    /**
     * Define el valor de la propiedad custPOItemNoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustPOItemNoRef(String value) {
        this.custPOItemNoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad custPONoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustPONoRef() {
        return custPONoRef;
    }

    /**
     * Define el valor de la propiedad custPONoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustPONoRef(String value) {
        this.custPONoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad customerNo.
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
     * Define el valor de la propiedad customerNo.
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
     * Obtiene el valor de la propiedad employee.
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
     * Define el valor de la propiedad employee.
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
     * Obtiene el valor de la propiedad equipmentNo.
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
     * Define el valor de la propiedad equipmentNo.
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
     * Obtiene el valor de la propiedad equipmentRef.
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
     * Define el valor de la propiedad equipmentRef.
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
     * Obtiene el valor de la propiedad estimateNo.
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
     * Define el valor de la propiedad estimateNo.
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
     * Obtiene el valor de la propiedad location.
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
     * Define el valor de la propiedad location.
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
     * Obtiene el valor de la propiedad ownerId.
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
     * Define el valor de la propiedad ownerId.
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
     * Obtiene el valor de la propiedad priorityCode.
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
     * Define el valor de la propiedad priorityCode.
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
     * Obtiene el valor de la propiedad priorityValue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityValue() {
        return priorityValue;
    }

    /**
     * Define el valor de la propiedad priorityValue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityValue(String value) {
        this.priorityValue = value;
    }

    /**
     * Obtiene el valor de la propiedad programCode.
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
     * Define el valor de la propiedad programCode.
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
     * Obtiene el valor de la propiedad region.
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
     * Define el valor de la propiedad region.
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
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        // requestId is one of several String fields in this request, and nothing in this class
        // requires it to be set.
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requestIdDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestIdDescription1() {
        return requestIdDescription1;
    }

    /**
     * Define el valor de la propiedad requestIdDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestIdDescription1(String value) {
        this.requestIdDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad requestIdDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestIdDescription2() {
        return requestIdDescription2;
    }

    /**
     * Define el valor de la propiedad requestIdDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestIdDescription2(String value) {
        this.requestIdDescription2 = value;
    }

    /**
     * Obtiene el valor de la propiedad requestType.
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
     * Define el valor de la propiedad requestType.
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
     * Obtiene el valor de la propiedad requestorId.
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
     * Define el valor de la propiedad requestorId.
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
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceModifyRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceModifyRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceModifyRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceModifyRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequiredByDate() {
        return requiredByDate;
    }

    /**
     * Define el valor de la propiedad requiredByDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequiredByDate(String value) {
        this.requiredByDate = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequiredByTime() {
        return requiredByTime;
    }

    /**
     * Define el valor de la propiedad requiredByTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequiredByTime(String value) {
        this.requiredByTime = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode1.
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
     * Define el valor de la propiedad riskCode1.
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
     * Obtiene el valor de la propiedad riskCode10.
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
     * Define el valor de la propiedad riskCode10.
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
     * Obtiene el valor de la propiedad riskCode2.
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
     * Define el valor de la propiedad riskCode2.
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
     * Obtiene el valor de la propiedad riskCode3.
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
     * Define el valor de la propiedad riskCode3.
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
     * Obtiene el valor de la propiedad riskCode4.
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
     * Define el valor de la propiedad riskCode4.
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
     * Obtiene el valor de la propiedad riskCode5.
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
     * Define el valor de la propiedad riskCode5.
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
     * Obtiene el valor de la propiedad riskCode6.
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
     * Define el valor de la propiedad riskCode6.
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
     * Obtiene el valor de la propiedad riskCode7.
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
     * Define el valor de la propiedad riskCode7.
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
     * Obtiene el valor de la propiedad riskCode8.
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
     * Define el valor de la propiedad riskCode8.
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
     * Obtiene el valor de la propiedad riskCode9.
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
     * Define el valor de la propiedad riskCode9.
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
     * Obtiene el valor de la propiedad source.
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
     * Define el valor de la propiedad source.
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
     * Obtiene el valor de la propiedad sourceReference.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceReference() {
        return sourceReference;
    }

    /**
     * Define el valor de la propiedad sourceReference.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceReference(String value) {
        this.sourceReference = value;
    }

    /**
     * Obtiene el valor de la propiedad standardJob.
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
     * Define el valor de la propiedad standardJob.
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
     * Obtiene el valor de la propiedad standardJobDistrict.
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
     * Define el valor de la propiedad standardJobDistrict.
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
     * Obtiene el valor de la propiedad userStatus.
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
     * Define el valor de la propiedad userStatus.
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

}
