package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateReplyDTO", propOrder = {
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
    "closedDate",
    "closedTime",
    "contactId",
    "contactIdDescription1",
    "contactIdDescription2",
    "createWorkOrder",
    "creationDate",
    "creationTime",
    "custPOItemNoRef",
    "custPONoRef",
    "customerName",
    "customerNo",
    "defJEEquipmentNo",
    "defJEEquipmentRef",
    "defJEJobType",
    "defJELocation",
    "defJEReqdByDate",
    "defJEReqdByTime",
    "dueDate",
    "dueTime",
    "employee",
    "employeeDescription",
    "equipmentClass",
    "equipmentLocation",
    "equipmentLocationDescription",
    "equipmentNo",
    "equipmentNoDescription1",
    "equipmentNoDescription2",
    "equipmentRef",
    "estimateNo",
    "estimateNoDescription1",
    "estimateNoDescription2",
    "extendedDesc",
    "extendedDescExists",
    "lastModDate",
    "lastModTime",
    "lastModUser",
    "lastModUserDescription",
    "location",
    "locationDescription",
    "ownerId",
    "ownerIdDescription",
    "priorityCode",
    "priorityCodeDescription",
    "priorityValue",
    "progCodeDescription",
    "programCode",
    "raisedDate",
    "raisedTime",
    "raisedUser",
    "raisedUserDescription",
    "region",
    "regionDescription",
    "requestId",
    "requestIdDescription1",
    "requestIdDescription2",
    "requestType",
    "requestTypeDescription",
    "requestorId",
    "requiredByDate",
    "requiredByTime",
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
    "routeExistFlg",
    "source",
    "sourceDescription",
    "sourceReference",
    "specialNeeds",
    "specialNeedsDescription",
    "specialNeedsL",
    "specialNeedsLDescription",
    "standardJob",
    "standardJobDescription",
    "standardJobDistrict",
    "standardJobDistrictDescription",
    "status",
    "statusDescription",
    "stdJobMT",
    "stdJobWO",
    "userStatus",
    "userStatusDescription",
    "workGroup",
    "workGroupDescription",
    "workOrder"
})
public class WorkRequestServiceCreateReplyDTO
    extends AbstractReplyDTO
{

    // An explicit name is needed because default naming would take the field name and give
    // "bpiExistFlag" instead of "BPIExistFlag". The same applies to every SLA field below, whose
    // XML names start with the upper-case "SLA" prefix.
    @XmlElement(name = "BPIExistFlag")
    protected String bpiExistFlag;
    // Without this annotation the element would bind as "sla", and "SLA" in the message would be
    // silently ignored on unmarshal, leaving the field null.
    @XmlElement(name = "SLA")
    protected String sla;
    @XmlElement(name = "SLADescription")
    protected String slaDescription;
    // All SLA date, time, day and hour values are kept as String. No date or number parsing
    // happens here, so any format the message carries passes through unchanged.
    @XmlElement(name = "SLADueDate")
    protected String slaDueDate;
    @XmlElement(name = "SLADueDays")
    protected String slaDueDays;
    @XmlElement(name = "SLADueHours")
    protected String slaDueHours;
    @XmlElement(name = "SLADueTime")
    protected String slaDueTime;
    // This is the first of several code/description pairs. Each value is stored separately, and
    // nothing in this class keeps a code consistent with its description.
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
    // From here on, fields have no @XmlElement, so each binds to an element named exactly like the
    // field, for example "activityClass". Renaming one of these fields renames the XML element and
    // also requires the matching change in propOrder.
    protected String activityClass;
    protected String activityClassDescription;
    protected String assignPerson;
    protected String assignPersonDescription;
    protected String classification;
    protected String classificationDescription;
    protected String closedBy;
    protected String closedDate;
    protected String closedTime;
    protected String contactId;
    protected String contactIdDescription1;
    protected String contactIdDescription2;
    // This is kept as a String like every flag in this class. No boolean conversion is done, so
    // callers compare the raw text.
    protected String createWorkOrder;
    protected String creationDate;
    protected String creationTime;
    protected String custPOItemNoRef;
    protected String custPONoRef;
    protected String customerName;
    protected String customerNo;
    protected String defJEEquipmentNo;
    protected String defJEEquipmentRef;
    protected String defJEJobType;
    protected String defJELocation;
    protected String defJEReqdByDate;
    protected String defJEReqdByTime;
    protected String dueDate;
    protected String dueTime;
    protected String employee;
    protected String employeeDescription;
    protected String equipmentClass;
    protected String equipmentLocation;
    protected String equipmentLocationDescription;
    protected String equipmentNo;
    protected String equipmentNoDescription1;
    protected String equipmentNoDescription2;
    protected String equipmentRef;
    protected String estimateNo;
    protected String estimateNoDescription1;
    protected String estimateNoDescription2;
    protected String extendedDesc;
    // This flag is stored independently of extendedDesc. Nothing here sets or checks one against
    // the other.
    protected String extendedDescExists;
    protected String lastModDate;
    protected String lastModTime;
    protected String lastModUser;
    protected String lastModUserDescription;
    protected String location;
    protected String locationDescription;
    protected String ownerId;
    protected String ownerIdDescription;
    protected String priorityCode;
    protected String priorityCodeDescription;
    // This is a String even though the name suggests a number. Any numeric use must parse it and
    // handle null or non-numeric text.
    protected String priorityValue;
    protected String progCodeDescription;
    protected String programCode;
    protected String raisedDate;
    protected String raisedTime;
    protected String raisedUser;
    protected String raisedUserDescription;
    protected String region;
    protected String regionDescription;
    // The reply returns this identifier as plain text with no validation in this class. It is null
    // if the element was absent from the message.
    protected String requestId;
    protected String requestIdDescription1;
    protected String requestIdDescription2;
    protected String requestType;
    protected String requestTypeDescription;
    protected String requestorId;
    protected String requiredByDate;
    protected String requiredByTime;
    // Ten numbered risk-code slots are modelled as separate fields rather than a list. Adding an
    // eleventh requires a field, an accessor pair and a propOrder entry.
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
    // The "Flg" spelling is the XML element name. Correcting the spelling would rename the element
    // and break binding to existing messages.
    protected String routeExistFlg;
    protected String source;
    protected String sourceDescription;
    protected String sourceReference;
    protected String specialNeeds;
    protected String specialNeedsDescription;
    // specialNeedsL is a separate element from specialNeeds. Its name is used as it stands.
    protected String specialNeedsL;
    protected String specialNeedsLDescription;
    protected String standardJob;
    protected String standardJobDescription;
    protected String standardJobDistrict;
    protected String standardJobDistrictDescription;
    protected String status;
    protected String statusDescription;
    // stdJobMT and stdJobWO bind to elements of exactly these names. Their case must be kept as
    // written.
    protected String stdJobMT;
    protected String stdJobWO;
    protected String userStatus;
    protected String userStatusDescription;
    protected String workGroup;
    protected String workGroupDescription;
    // This is the only non-String member. It unmarshals into a nested WorkOrderDTO element and is
    // null when the reply contains no workOrder element.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad bpiExistFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBPIExistFlag() {
        // This is a plain field read. When the element was absent on unmarshal the value is null,
        // and an empty element yields an empty string.
        return bpiExistFlag;
    }

    /**
     * Define el valor de la propiedad bpiExistFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBPIExistFlag(String value) {
        // No validation or copying happens here. When marshalling, a null value is left out of the
        // output rather than written as an empty element.
        this.bpiExistFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad sla.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSLA() {
        // This returns the raw SLA text exactly as unmarshalled, or null if "SLA" was absent.
        return sla;
    }

    /**
     * Define el valor de la propiedad sla.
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
     * Obtiene el valor de la propiedad slaDescription.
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
     * Define el valor de la propiedad slaDescription.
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
     * Obtiene el valor de la propiedad slaDueDate.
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
     * Define el valor de la propiedad slaDueDate.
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
     * Obtiene el valor de la propiedad slaDueDays.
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
     * Define el valor de la propiedad slaDueDays.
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
     * Obtiene el valor de la propiedad slaDueHours.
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
     * Define el valor de la propiedad slaDueHours.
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
     * Obtiene el valor de la propiedad slaDueTime.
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
     * Define el valor de la propiedad slaDueTime.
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
     * Obtiene el valor de la propiedad slaFailureCode.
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
     * Define el valor de la propiedad slaFailureCode.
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
     * Obtiene el valor de la propiedad slaFailureCodeDescription.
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
     * Define el valor de la propiedad slaFailureCodeDescription.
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
     * Obtiene el valor de la propiedad slaStartDate.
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
     * Define el valor de la propiedad slaStartDate.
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
     * Obtiene el valor de la propiedad slaStartTime.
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
     * Define el valor de la propiedad slaStartTime.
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
     * Obtiene el valor de la propiedad slaWarnDate.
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
     * Define el valor de la propiedad slaWarnDate.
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
     * Obtiene el valor de la propiedad slaWarnDays.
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
     * Define el valor de la propiedad slaWarnDays.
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
     * Obtiene el valor de la propiedad slaWarnHours.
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
     * Define el valor de la propiedad slaWarnHours.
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
     * Obtiene el valor de la propiedad slaWarnTime.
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
     * Define el valor de la propiedad slaWarnTime.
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
     * Obtiene el valor de la propiedad activityClass.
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
     * Define el valor de la propiedad activityClass.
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
     * Obtiene el valor de la propiedad activityClassDescription.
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
     * Define el valor de la propiedad activityClassDescription.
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
     * Obtiene el valor de la propiedad classificationDescription.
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
     * Define el valor de la propiedad classificationDescription.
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
     * Obtiene el valor de la propiedad closedBy.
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
     * Define el valor de la propiedad closedBy.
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
     * Obtiene el valor de la propiedad closedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedDate() {
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedDate(String value) {
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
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
     * Define el valor de la propiedad closedTime.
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
     * Obtiene el valor de la propiedad contactIdDescription1.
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
     * Define el valor de la propiedad contactIdDescription1.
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
     * Obtiene el valor de la propiedad contactIdDescription2.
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
     * Define el valor de la propiedad contactIdDescription2.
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
     * Obtiene el valor de la propiedad createWorkOrder.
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
     * Define el valor de la propiedad createWorkOrder.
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
     * Obtiene el valor de la propiedad creationDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Define el valor de la propiedad creationDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreationDate(String value) {
        this.creationDate = value;
    }

    /**
     * Obtiene el valor de la propiedad creationTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreationTime() {
        return creationTime;
    }

    /**
     * Define el valor de la propiedad creationTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreationTime(String value) {
        this.creationTime = value;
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
     * Obtiene el valor de la propiedad customerName.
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
     * Define el valor de la propiedad customerName.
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
     * Obtiene el valor de la propiedad defJEEquipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJEEquipmentNo() {
        return defJEEquipmentNo;
    }

    /**
     * Define el valor de la propiedad defJEEquipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJEEquipmentNo(String value) {
        this.defJEEquipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad defJEEquipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJEEquipmentRef() {
        return defJEEquipmentRef;
    }

    /**
     * Define el valor de la propiedad defJEEquipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJEEquipmentRef(String value) {
        this.defJEEquipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad defJEJobType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJEJobType() {
        return defJEJobType;
    }

    /**
     * Define el valor de la propiedad defJEJobType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJEJobType(String value) {
        this.defJEJobType = value;
    }

    /**
     * Obtiene el valor de la propiedad defJELocation.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJELocation() {
        return defJELocation;
    }

    /**
     * Define el valor de la propiedad defJELocation.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJELocation(String value) {
        this.defJELocation = value;
    }

    /**
     * Obtiene el valor de la propiedad defJEReqdByDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJEReqdByDate() {
        return defJEReqdByDate;
    }

    /**
     * Define el valor de la propiedad defJEReqdByDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJEReqdByDate(String value) {
        this.defJEReqdByDate = value;
    }

    /**
     * Obtiene el valor de la propiedad defJEReqdByTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefJEReqdByTime() {
        return defJEReqdByTime;
    }

    /**
     * Define el valor de la propiedad defJEReqdByTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefJEReqdByTime(String value) {
        this.defJEReqdByTime = value;
    }

    /**
     * Obtiene el valor de la propiedad dueDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDueDate() {
        return dueDate;
    }

    /**
     * Define el valor de la propiedad dueDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDueDate(String value) {
        this.dueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad dueTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDueTime() {
        return dueTime;
    }

    /**
     * Define el valor de la propiedad dueTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDueTime(String value) {
        this.dueTime = value;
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
     * Obtiene el valor de la propiedad employeeDescription.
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
     * Define el valor de la propiedad employeeDescription.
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
     * Obtiene el valor de la propiedad equipmentClass.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentClass() {
        return equipmentClass;
    }

    /**
     * Define el valor de la propiedad equipmentClass.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentClass(String value) {
        this.equipmentClass = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentLocation.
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
     * Define el valor de la propiedad equipmentLocation.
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
     * Obtiene el valor de la propiedad equipmentLocationDescription.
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
     * Define el valor de la propiedad equipmentLocationDescription.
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
     * Obtiene el valor de la propiedad equipmentNoDescription1.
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
     * Define el valor de la propiedad equipmentNoDescription1.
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
     * Obtiene el valor de la propiedad equipmentNoDescription2.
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
     * Define el valor de la propiedad equipmentNoDescription2.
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
     * Obtiene el valor de la propiedad estimateNoDescription1.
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
     * Define el valor de la propiedad estimateNoDescription1.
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
     * Obtiene el valor de la propiedad estimateNoDescription2.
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
     * Define el valor de la propiedad estimateNoDescription2.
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
     * Obtiene el valor de la propiedad extendedDesc.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedDesc() {
        return extendedDesc;
    }

    /**
     * Define el valor de la propiedad extendedDesc.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedDesc(String value) {
        this.extendedDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad extendedDescExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedDescExists() {
        return extendedDescExists;
    }

    /**
     * Define el valor de la propiedad extendedDescExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedDescExists(String value) {
        this.extendedDescExists = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModDate() {
        return lastModDate;
    }

    /**
     * Define el valor de la propiedad lastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModDate(String value) {
        this.lastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModTime() {
        return lastModTime;
    }

    /**
     * Define el valor de la propiedad lastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModTime(String value) {
        this.lastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModUser() {
        return lastModUser;
    }

    /**
     * Define el valor de la propiedad lastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModUser(String value) {
        this.lastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModUserDescription() {
        return lastModUserDescription;
    }

    /**
     * Define el valor de la propiedad lastModUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModUserDescription(String value) {
        this.lastModUserDescription = value;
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
     * Obtiene el valor de la propiedad locationDescription.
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
     * Define el valor de la propiedad locationDescription.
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
     * Obtiene el valor de la propiedad ownerIdDescription.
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
     * Define el valor de la propiedad ownerIdDescription.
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
     * Obtiene el valor de la propiedad priorityCodeDescription.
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
     * Define el valor de la propiedad priorityCodeDescription.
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
     * Obtiene el valor de la propiedad progCodeDescription.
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
     * Define el valor de la propiedad progCodeDescription.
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
     * Obtiene el valor de la propiedad raisedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRaisedDate() {
        return raisedDate;
    }

    /**
     * Define el valor de la propiedad raisedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRaisedDate(String value) {
        this.raisedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRaisedTime() {
        return raisedTime;
    }

    /**
     * Define el valor de la propiedad raisedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRaisedTime(String value) {
        this.raisedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRaisedUser() {
        return raisedUser;
    }

    /**
     * Define el valor de la propiedad raisedUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRaisedUser(String value) {
        this.raisedUser = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRaisedUserDescription() {
        return raisedUserDescription;
    }

    /**
     * Define el valor de la propiedad raisedUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRaisedUserDescription(String value) {
        this.raisedUserDescription = value;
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
     * Obtiene el valor de la propiedad regionDescription.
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
     * Define el valor de la propiedad regionDescription.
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
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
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
     * Obtiene el valor de la propiedad requestTypeDescription.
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
     * Define el valor de la propiedad requestTypeDescription.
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
     * Obtiene el valor de la propiedad riskCode10Description.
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
     * Define el valor de la propiedad riskCode10Description.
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
     * Obtiene el valor de la propiedad riskCode1Description.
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
     * Define el valor de la propiedad riskCode1Description.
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
     * Obtiene el valor de la propiedad riskCode2Description.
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
     * Define el valor de la propiedad riskCode2Description.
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
     * Obtiene el valor de la propiedad riskCode3Description.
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
     * Define el valor de la propiedad riskCode3Description.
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
     * Obtiene el valor de la propiedad riskCode4Description.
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
     * Define el valor de la propiedad riskCode4Description.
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
     * Obtiene el valor de la propiedad riskCode5Description.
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
     * Define el valor de la propiedad riskCode5Description.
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
     * Obtiene el valor de la propiedad riskCode6Description.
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
     * Define el valor de la propiedad riskCode6Description.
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
     * Obtiene el valor de la propiedad riskCode7Description.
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
     * Define el valor de la propiedad riskCode7Description.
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
     * Obtiene el valor de la propiedad riskCode8Description.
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
     * Define el valor de la propiedad riskCode8Description.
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
     * Obtiene el valor de la propiedad riskCode9Description.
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
     * Define el valor de la propiedad riskCode9Description.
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
     * Obtiene el valor de la propiedad routeExistFlg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRouteExistFlg() {
        return routeExistFlg;
    }

    /**
     * Define el valor de la propiedad routeExistFlg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRouteExistFlg(String value) {
        this.routeExistFlg = value;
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
     * Obtiene el valor de la propiedad sourceDescription.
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
     * Define el valor de la propiedad sourceDescription.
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
     * Obtiene el valor de la propiedad specialNeeds.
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
     * Define el valor de la propiedad specialNeeds.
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
     * Obtiene el valor de la propiedad specialNeedsDescription.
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
     * Define el valor de la propiedad specialNeedsDescription.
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
     * Obtiene el valor de la propiedad specialNeedsL.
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
     * Define el valor de la propiedad specialNeedsL.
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
     * Obtiene el valor de la propiedad specialNeedsLDescription.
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
     * Define el valor de la propiedad specialNeedsLDescription.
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
     * Obtiene el valor de la propiedad standardJobDescription.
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
     * Define el valor de la propiedad standardJobDescription.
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
     * Obtiene el valor de la propiedad standardJobDistrictDescription.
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
     * Define el valor de la propiedad standardJobDistrictDescription.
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
     * Obtiene el valor de la propiedad status.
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
     * Define el valor de la propiedad status.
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
     * Obtiene el valor de la propiedad statusDescription.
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
     * Define el valor de la propiedad statusDescription.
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
     * Obtiene el valor de la propiedad stdJobMT.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStdJobMT() {
        return stdJobMT;
    }

    /**
     * Define el valor de la propiedad stdJobMT.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStdJobMT(String value) {
        this.stdJobMT = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobWO.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStdJobWO() {
        return stdJobWO;
    }

    /**
     * Define el valor de la propiedad stdJobWO.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStdJobWO(String value) {
        this.stdJobWO = value;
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
     * Obtiene el valor de la propiedad userStatusDescription.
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
     * Define el valor de la propiedad userStatusDescription.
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
        // This returns the same WorkOrderDTO instance held by this reply. Changes made through it
        // affect this reply.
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
        // This stores the reference as given. Passing null removes the nested element from the
        // marshalled output.
        this.workOrder = value;
    }

}
