package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the work request show reply. FIELD access means the marshaller reads and writes
 * the protected fields directly and does not call the getters or setters. The propOrder list must
 * name every mapped field exactly once, and it fixes the order of the child elements in the XML. A
 * field added without a matching propOrder entry, or a name in the list with no field behind it,
 * makes JAXB fail when the context is built. Every property is a String, so dates, times, day and
 * hour counts and flags come through as raw text and are not parsed here. A value missing from the
 * reply stays null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowReplyDTO", propOrder = {
    "bpiExistFlag",
    "sla",
    "slaDescription",
    "slaDueDate",
    "slaDueDays",
    "slaDueHours",
    "slaDueTime",
    "slaFailureCode",
    "slaFailureCodeDescription",
    "slaStartDate",
    "slaStartTime",
    "slaWarnDate",
    "slaWarnDays",
    "slaWarnHours",
    "slaWarnTime",
    "activityClass",
    "activityClassDescription",
    "assignPerson",
    "assignPersonDescription",
    "classification",
    "classificationDescription",
    "closedBy",
    "closedByDescription",
    "contactId",
    "contactIdDescription1",
    "contactIdDescription2",
    "createWorkOrder",
    "customerName",
    "customerNo",
    "employee",
    "employeeDescription",
    "equipmentLocation",
    "equipmentLocationDescription",
    "equipmentNo",
    "equipmentNoDescription1",
    "equipmentNoDescription2",
    "equipmentRef",
    "estimateNo",
    "estimateNoDescription1",
    "estimateNoDescription2",
    "location",
    "locationDescription",
    "ownerId",
    "ownerIdDescription",
    "priorityCode",
    "priorityCodeDescription",
    "progCodeDescription",
    "programCode",
    "region",
    "regionDescription",
    "requestType",
    "requestTypeDescription",
    "riskCode1",
    "riskCode10",
    "riskCode10Description",
    "riskCode1Description",
    "riskCode2",
    "riskCode2Description",
    "riskCode3",
    "riskCode3Description",
    "riskCode4",
    "riskCode4Description",
    "riskCode5",
    "riskCode5Description",
    "riskCode6",
    "riskCode6Description",
    "riskCode7",
    "riskCode7Description",
    "riskCode8",
    "riskCode8Description",
    "riskCode9",
    "riskCode9Description",
    "sourceDescription",
    "specialNeeds",
    "specialNeedsDescription",
    "specialNeedsLDescription",
    "standardJob",
    "standardJobDescription",
    "standardJobDistrict",
    "standardJobDistrictDescription",
    "status",
    "statusDescription",
    "userStatus",
    "userStatusDescription",
    "workGroup",
    "workGroupDescription"
})
public class WorkRequestServiceShowReplyDTO
    extends AbstractReplyDTO
{

    // Written and read as the element BPIExistFlag, not the field name. The access type is FIELD,
    // so this annotation on the field is what sets the XML name, and renaming the field leaves the
    // wire name unchanged. The same holds for the SLA fields that follow.
    @XmlElement(name = "BPIExistFlag")
    protected String bpiExistFlag;
    // Mapped to the element SLA. The getter and setter use the capitalised name, but the field
    // stays lower case; under FIELD access only this annotation links it to the XML.
    @XmlElement(name = "SLA")
    protected String sla;
    @XmlElement(name = "SLADescription")
    protected String slaDescription;
    // SLA due and warn values are split into date, days, hours and time strings. Nothing in this
    // class combines them or checks that they agree with each other.
    @XmlElement(name = "SLADueDate")
    protected String slaDueDate;
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLADueTime")
    protected String slaDueTime;
    // Failure code and its description are independent strings. Setting one never fills or clears
    // the other.
    @XmlElement(name = "SLAFailureCode")
    protected String slaFailureCode;
    @XmlElement(name = "SLAFailureCodeDescription")
    protected String slaFailureCodeDescription;
    @XmlElement(name = "SLAStartDate")
    protected String slaStartDate;
    @XmlElement(name = "SLAStartTime")
    protected String slaStartTime;
    @XmlElement(name = "SLAWarnDate")
    protected String slaWarnDate;
    @XmlElement(name = "SLAWarnDays")
    protected String slaWarnDays;
    @XmlElement(name = "SLAWarnHours")
    protected String slaWarnHours;
    @XmlElement(name = "SLAWarnTime")
    protected String slaWarnTime;
    // From here on there is no @XmlElement, so each element name is the field name exactly as
    // written. For example, activityClass is read from an element named activityClass. Renaming
    // any of these fields changes the XML contract.
    protected String activityClass;
    protected String activityClassDescription;
    protected String assignPerson;
    protected String assignPersonDescription;
    protected String classification;
    protected String classificationDescription;
    protected String closedBy;
    protected String closedByDescription;
    protected String contactId;
    // The numbered description fields (1 and 2) are separate elements, not a list. Each one keeps
    // its own position in propOrder.
    protected String contactIdDescription1;
    protected String contactIdDescription2;
    // Carried as a string like every other field here. No boolean conversion is done in this
    // class.
    protected String createWorkOrder;
    protected String customerName;
    protected String customerNo;
    protected String employee;
    protected String employeeDescription;
    protected String equipmentLocation;
    protected String equipmentLocationDescription;
    protected String equipmentNo;
    protected String equipmentNoDescription1;
    protected String equipmentNoDescription2;
    protected String equipmentRef;
    protected String estimateNo;
    protected String estimateNoDescription1;
    protected String estimateNoDescription2;
    protected String location;
    protected String locationDescription;
    protected String ownerId;
    protected String ownerIdDescription;
    protected String priorityCode;
    protected String priorityCodeDescription;
    // The description is named progCodeDescription, while the code is named programCode. Both
    // names are bound as written, so neither may be made consistent with the other without
    // changing the wire element.
    protected String progCodeDescription;
    protected String programCode;
    protected String region;
    protected String regionDescription;
    protected String requestType;
    protected String requestTypeDescription;
    // The risk code fields are listed in lexical order: riskCode1, then riskCode10, then
    // riskCode10Description, then riskCode1Description. propOrder repeats this order, so the XML
    // carries them in that sequence rather than in numeric order.
    protected String riskCode1;
    protected String riskCode10;
    protected String riskCode10Description;
    protected String riskCode1Description;
    protected String riskCode2;
    protected String riskCode2Description;
    protected String riskCode3;
    protected String riskCode3Description;
    protected String riskCode4;
    protected String riskCode4Description;
    protected String riskCode5;
    protected String riskCode5Description;
    protected String riskCode6;
    protected String riskCode6Description;
    protected String riskCode7;
    protected String riskCode7Description;
    protected String riskCode8;
    protected String riskCode8Description;
    protected String riskCode9;
    protected String riskCode9Description;
    protected String sourceDescription;
    protected String specialNeeds;
    protected String specialNeedsDescription;
    // A separate element from specialNeedsDescription. The extra L is part of the bound name and
    // must stay.
    protected String specialNeedsLDescription;
    protected String standardJob;
    protected String standardJobDescription;
    protected String standardJobDistrict;
    protected String standardJobDistrictDescription;
    protected String status;
    protected String statusDescription;
    protected String userStatus;
    protected String userStatusDescription;
    protected String workGroup;
    protected String workGroupDescription;

    /**
     * Gets the value of the bpiExistFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBPIExistFlag() {
        return bpiExistFlag;
    }

    /**
     * Sets the value of the bpiExistFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBPIExistFlag(String value) {
        this.bpiExistFlag = value;
    }

    /**
     * Gets the value of the sla property.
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
     * Sets the value of the sla property.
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
     * Gets the value of the slaDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADescription() {
        return slaDescription;
    }

    /**
     * Sets the value of the slaDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADescription(String value) {
        this.slaDescription = value;
    }

    /**
     * Gets the value of the slaDueDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueDate() {
        return slaDueDate;
    }

    /**
     * Sets the value of the slaDueDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueDate(String value) {
        this.slaDueDate = value;
    }

    /**
     * Gets the value of the slaDueDays property.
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
     * Sets the value of the slaDueDays property.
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
     * Gets the value of the slaDueHours property.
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
     * Sets the value of the slaDueHours property.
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
     * Gets the value of the slaDueTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLADueTime() {
        return slaDueTime;
    }

    /**
     * Sets the value of the slaDueTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLADueTime(String value) {
        this.slaDueTime = value;
    }

    /**
     * Gets the value of the slaFailureCode property.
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
     * Sets the value of the slaFailureCode property.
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
     * Gets the value of the slaFailureCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAFailureCodeDescription() {
        return slaFailureCodeDescription;
    }

    /**
     * Sets the value of the slaFailureCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAFailureCodeDescription(String value) {
        this.slaFailureCodeDescription = value;
    }

    /**
     * Gets the value of the slaStartDate property.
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
     * Sets the value of the slaStartDate property.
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
     * Gets the value of the slaStartTime property.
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
     * Sets the value of the slaStartTime property.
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
     * Gets the value of the slaWarnDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnDate() {
        return slaWarnDate;
    }

    /**
     * Sets the value of the slaWarnDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnDate(String value) {
        this.slaWarnDate = value;
    }

    /**
     * Gets the value of the slaWarnDays property.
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
     * Sets the value of the slaWarnDays property.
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
     * Gets the value of the slaWarnHours property.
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
     * Sets the value of the slaWarnHours property.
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
     * Gets the value of the slaWarnTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLAWarnTime() {
        return slaWarnTime;
    }

    /**
     * Sets the value of the slaWarnTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSLAWarnTime(String value) {
        this.slaWarnTime = value;
    }

    /**
     * Gets the value of the activityClass property.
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
     * Sets the value of the activityClass property.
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
     * Gets the value of the activityClassDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivityClassDescription() {
        return activityClassDescription;
    }

    /**
     * Sets the value of the activityClassDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivityClassDescription(String value) {
        this.activityClassDescription = value;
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
     * Gets the value of the assignPersonDescription property.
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
     * Sets the value of the assignPersonDescription property.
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
     * Gets the value of the classification property.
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
     * Sets the value of the classification property.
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
     * Gets the value of the classificationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassificationDescription() {
        return classificationDescription;
    }

    /**
     * Sets the value of the classificationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassificationDescription(String value) {
        this.classificationDescription = value;
    }

    /**
     * Gets the value of the closedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedBy() {
        return closedBy;
    }

    /**
     * Sets the value of the closedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedBy(String value) {
        this.closedBy = value;
    }

    /**
     * Gets the value of the closedByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedByDescription() {
        return closedByDescription;
    }

    /**
     * Sets the value of the closedByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedByDescription(String value) {
        this.closedByDescription = value;
    }

    /**
     * Gets the value of the contactId property.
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
     * Sets the value of the contactId property.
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
     * Gets the value of the contactIdDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactIdDescription1() {
        return contactIdDescription1;
    }

    /**
     * Sets the value of the contactIdDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactIdDescription1(String value) {
        this.contactIdDescription1 = value;
    }

    /**
     * Gets the value of the contactIdDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactIdDescription2() {
        return contactIdDescription2;
    }

    /**
     * Sets the value of the contactIdDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactIdDescription2(String value) {
        this.contactIdDescription2 = value;
    }

    /**
     * Gets the value of the createWorkOrder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreateWorkOrder() {
        return createWorkOrder;
    }

    /**
     * Sets the value of the createWorkOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreateWorkOrder(String value) {
        this.createWorkOrder = value;
    }

    /**
     * Gets the value of the customerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Sets the value of the customerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerName(String value) {
        this.customerName = value;
    }

    /**
     * Gets the value of the customerNo property.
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
     * Sets the value of the customerNo property.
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
     * Gets the value of the employee property.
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
     * Sets the value of the employee property.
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
     * Gets the value of the employeeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmployeeDescription() {
        return employeeDescription;
    }

    /**
     * Sets the value of the employeeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmployeeDescription(String value) {
        this.employeeDescription = value;
    }

    /**
     * Gets the value of the equipmentLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentLocation() {
        return equipmentLocation;
    }

    /**
     * Sets the value of the equipmentLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentLocation(String value) {
        this.equipmentLocation = value;
    }

    /**
     * Gets the value of the equipmentLocationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentLocationDescription() {
        return equipmentLocationDescription;
    }

    /**
     * Sets the value of the equipmentLocationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentLocationDescription(String value) {
        this.equipmentLocationDescription = value;
    }

    /**
     * Gets the value of the equipmentNo property.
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
     * Sets the value of the equipmentNo property.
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
     * Gets the value of the equipmentNoDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentNoDescription1() {
        return equipmentNoDescription1;
    }

    /**
     * Sets the value of the equipmentNoDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNoDescription1(String value) {
        this.equipmentNoDescription1 = value;
    }

    /**
     * Gets the value of the equipmentNoDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentNoDescription2() {
        return equipmentNoDescription2;
    }

    /**
     * Sets the value of the equipmentNoDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNoDescription2(String value) {
        this.equipmentNoDescription2 = value;
    }

    /**
     * Gets the value of the equipmentRef property.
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
     * Sets the value of the equipmentRef property.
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
     * Gets the value of the estimateNo property.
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
     * Sets the value of the estimateNo property.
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
     * Gets the value of the estimateNoDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimateNoDescription1() {
        return estimateNoDescription1;
    }

    /**
     * Sets the value of the estimateNoDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimateNoDescription1(String value) {
        this.estimateNoDescription1 = value;
    }

    /**
     * Gets the value of the estimateNoDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimateNoDescription2() {
        return estimateNoDescription2;
    }

    /**
     * Sets the value of the estimateNoDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimateNoDescription2(String value) {
        this.estimateNoDescription2 = value;
    }

    /**
     * Gets the value of the location property.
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
     * Sets the value of the location property.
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
     * Gets the value of the locationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationDescription() {
        return locationDescription;
    }

    /**
     * Sets the value of the locationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationDescription(String value) {
        this.locationDescription = value;
    }

    /**
     * Gets the value of the ownerId property.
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
     * Sets the value of the ownerId property.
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
     * Gets the value of the ownerIdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwnerIdDescription() {
        return ownerIdDescription;
    }

    /**
     * Sets the value of the ownerIdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwnerIdDescription(String value) {
        this.ownerIdDescription = value;
    }

    /**
     * Gets the value of the priorityCode property.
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
     * Sets the value of the priorityCode property.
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
     * Gets the value of the priorityCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityCodeDescription() {
        return priorityCodeDescription;
    }

    /**
     * Sets the value of the priorityCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityCodeDescription(String value) {
        this.priorityCodeDescription = value;
    }

    /**
     * Gets the value of the progCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProgCodeDescription() {
        return progCodeDescription;
    }

    /**
     * Sets the value of the progCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProgCodeDescription(String value) {
        this.progCodeDescription = value;
    }

    /**
     * Gets the value of the programCode property.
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
     * Sets the value of the programCode property.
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
     * Gets the value of the region property.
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
     * Sets the value of the region property.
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
     * Gets the value of the regionDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegionDescription() {
        return regionDescription;
    }

    /**
     * Sets the value of the regionDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegionDescription(String value) {
        this.regionDescription = value;
    }

    /**
     * Gets the value of the requestType property.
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
     * Sets the value of the requestType property.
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
     * Gets the value of the requestTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestTypeDescription() {
        return requestTypeDescription;
    }

    /**
     * Sets the value of the requestTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestTypeDescription(String value) {
        this.requestTypeDescription = value;
    }

    /**
     * Gets the value of the riskCode1 property.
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
     * Sets the value of the riskCode1 property.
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
     * Gets the value of the riskCode10 property.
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
     * Sets the value of the riskCode10 property.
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
     * Gets the value of the riskCode10Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode10Description() {
        return riskCode10Description;
    }

    /**
     * Sets the value of the riskCode10Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode10Description(String value) {
        this.riskCode10Description = value;
    }

    /**
     * Gets the value of the riskCode1Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode1Description() {
        return riskCode1Description;
    }

    /**
     * Sets the value of the riskCode1Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode1Description(String value) {
        this.riskCode1Description = value;
    }

    /**
     * Gets the value of the riskCode2 property.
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
     * Sets the value of the riskCode2 property.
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
     * Gets the value of the riskCode2Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode2Description() {
        return riskCode2Description;
    }

    /**
     * Sets the value of the riskCode2Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode2Description(String value) {
        this.riskCode2Description = value;
    }

    /**
     * Gets the value of the riskCode3 property.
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
     * Sets the value of the riskCode3 property.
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
     * Gets the value of the riskCode3Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode3Description() {
        return riskCode3Description;
    }

    /**
     * Sets the value of the riskCode3Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode3Description(String value) {
        this.riskCode3Description = value;
    }

    /**
     * Gets the value of the riskCode4 property.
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
     * Sets the value of the riskCode4 property.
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
     * Gets the value of the riskCode4Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode4Description() {
        return riskCode4Description;
    }

    /**
     * Sets the value of the riskCode4Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode4Description(String value) {
        this.riskCode4Description = value;
    }

    /**
     * Gets the value of the riskCode5 property.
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
     * Sets the value of the riskCode5 property.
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
     * Gets the value of the riskCode5Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode5Description() {
        return riskCode5Description;
    }

    /**
     * Sets the value of the riskCode5Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode5Description(String value) {
        this.riskCode5Description = value;
    }

    /**
     * Gets the value of the riskCode6 property.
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
     * Sets the value of the riskCode6 property.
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
     * Gets the value of the riskCode6Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode6Description() {
        return riskCode6Description;
    }

    /**
     * Sets the value of the riskCode6Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode6Description(String value) {
        this.riskCode6Description = value;
    }

    /**
     * Gets the value of the riskCode7 property.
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
     * Sets the value of the riskCode7 property.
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
     * Gets the value of the riskCode7Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode7Description() {
        return riskCode7Description;
    }

    /**
     * Sets the value of the riskCode7Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode7Description(String value) {
        this.riskCode7Description = value;
    }

    /**
     * Gets the value of the riskCode8 property.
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
     * Sets the value of the riskCode8 property.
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
     * Gets the value of the riskCode8Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode8Description() {
        return riskCode8Description;
    }

    /**
     * Sets the value of the riskCode8Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode8Description(String value) {
        this.riskCode8Description = value;
    }

    /**
     * Gets the value of the riskCode9 property.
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
     * Sets the value of the riskCode9 property.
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
     * Gets the value of the riskCode9Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiskCode9Description() {
        return riskCode9Description;
    }

    /**
     * Sets the value of the riskCode9Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiskCode9Description(String value) {
        this.riskCode9Description = value;
    }

    /**
     * Gets the value of the sourceDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSourceDescription() {
        return sourceDescription;
    }

    /**
     * Sets the value of the sourceDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSourceDescription(String value) {
        this.sourceDescription = value;
    }

    /**
     * Gets the value of the specialNeeds property.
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
     * Sets the value of the specialNeeds property.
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
     * Gets the value of the specialNeedsDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialNeedsDescription() {
        return specialNeedsDescription;
    }

    /**
     * Sets the value of the specialNeedsDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialNeedsDescription(String value) {
        this.specialNeedsDescription = value;
    }

    /**
     * Gets the value of the specialNeedsLDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialNeedsLDescription() {
        return specialNeedsLDescription;
    }

    /**
     * Sets the value of the specialNeedsLDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialNeedsLDescription(String value) {
        this.specialNeedsLDescription = value;
    }

    /**
     * Gets the value of the standardJob property.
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
     * Sets the value of the standardJob property.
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
     * Gets the value of the standardJobDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStandardJobDescription() {
        return standardJobDescription;
    }

    /**
     * Sets the value of the standardJobDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStandardJobDescription(String value) {
        this.standardJobDescription = value;
    }

    /**
     * Gets the value of the standardJobDistrict property.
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
     * Sets the value of the standardJobDistrict property.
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
     * Gets the value of the standardJobDistrictDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStandardJobDistrictDescription() {
        return standardJobDistrictDescription;
    }

    /**
     * Sets the value of the standardJobDistrictDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStandardJobDistrictDescription(String value) {
        this.standardJobDistrictDescription = value;
    }

    /**
     * Gets the value of the status property.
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
     * Sets the value of the status property.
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
     * Gets the value of the statusDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * Sets the value of the statusDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStatusDescription(String value) {
        this.statusDescription = value;
    }

    /**
     * Gets the value of the userStatus property.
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
     * Sets the value of the userStatus property.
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
     * Gets the value of the userStatusDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserStatusDescription() {
        return userStatusDescription;
    }

    /**
     * Sets the value of the userStatusDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserStatusDescription(String value) {
        this.userStatusDescription = value;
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
     * Gets the value of the workGroupDescription property.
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
     * Sets the value of the workGroupDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroupDescription(String value) {
        this.workGroupDescription = value;
    }

}
