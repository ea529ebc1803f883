package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding uses FIELD access, so JAXB reads and writes the fields directly and ignores the getters
 * and setters. Accessor names such as getAFUDCDateInService therefore have no effect on the XML.
 * Any annotation meant to change the wire format has to go on the field; an annotation placed on
 * an accessor would register a second property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateReplyDTO", propOrder = {
    "afudcDateInService",
    "afudcSuspendFlag",
    "aptwExistsInd",
    "msssEnabledInd",
    "accountCode",
    "accountCodeDescription",
    "accountCodeEnabled",
    "actualCostReallocation",
    "actualDurationsHrs",
    "actualFinishDate",
    "actualFinishTime",
    "actualStartDate",
    "actualStartTime",
    "assignPerson",
    "assignPersonDescription",
    "assocEquipmentItem",
    "assocEquipmentItemDescription1",
    "assocEquipmentItemDescription2",
    "assocEquipmentItemNo",
    "associatedBPU",
    "authsdBy",
    "authsdByDescription",
    "authsdDate",
    "authsdPosition",
    "authsdTime",
    "autoRequisitionErrorFlg",
    "autoRequisitionInd",
    "billCrtedFlag",
    "billableInd",
    "calculatedDurationsFlag",
    "calculatedEquipmentFlag",
    "calculatedLabFlag",
    "calculatedMatFlag",
    "calculatedOtherFlag",
    "calculatedTotalFlag",
    "capitalProcess",
    "capitalWorkOrderSw",
    "closeCommitDate",
    "closedDate",
    "closedStatus",
    "closedTime",
    "compCode",
    "compCodeDescription",
    "compModCode",
    "compModCodeDescription",
    "completedBy",
    "completedCode",
    "completionText",
    "completionTextExists",
    "conAstSegFr",
    "conAstSegTo",
    "copyWorkOrder",
    "creationDate",
    "creationTime",
    "crew",
    "crewDescription",
    "custNo",
    "dateInServiceModDate",
    "dateInServiceModTime",
    "dateInServiceModUser",
    "datePendingSwitch",
    "districtCode",
    "districtCodeDescription",
    "earnCode",
    "equipmentClass",
    "equipmentClassDescription",
    "equipmentLocation",
    "equipmentLocationDescription",
    "equipmentNo",
    "equipmentNoDescription1",
    "equipmentNoDescription2",
    "equipmentRef",
    "equipmentStatus",
    "equipmentStatusDescription",
    "estimatedDurationsHrs",
    "estimatedEquipmentCost",
    "estimatedLabCost",
    "estimatedLabHrs",
    "estimatedMatCost",
    "estimatedOtherCost",
    "estimatedTotalCost",
    "extendedText",
    "extendedTextExists",
    "failureEquipmentDescription1",
    "failureEquipmentDescription2",
    "failureEquipmentNo",
    "failureEquipmentRef",
    "failurePart",
    "finalCosts",
    "highestTask",
    "instWOFlag",
    "integUpdateSw",
    "jobCode1",
    "jobCode10",
    "jobCode2",
    "jobCode3",
    "jobCode4",
    "jobCode5",
    "jobCode6",
    "jobCode7",
    "jobCode8",
    "jobCode9",
    "jobCodeDescription1",
    "jobCodeDescription10",
    "jobCodeDescription2",
    "jobCodeDescription3",
    "jobCodeDescription4",
    "jobCodeDescription5",
    "jobCodeDescription6",
    "jobCodeDescription7",
    "jobCodeDescription8",
    "jobCodeDescription9",
    "l1FailurePart",
    "l1Mnemonic",
    "l1PartNo",
    "lastModDate",
    "lastModTime",
    "lastModUser",
    "lastTranReallocation",
    "linkedInd",
    "location",
    "locationDescription",
    "locationFr",
    "locationFrDescription",
    "locnSpecialNeedsDescription",
    "maintenanceSchedTask",
    "maintenanceType",
    "maintenanceTypeDescription",
    "msssStatusInd",
    "mustStartInd",
    "noOfTasks",
    "noTasksCompl",
    "noticeExistFlg",
    "noticeLocationDescription",
    "noticeLocn",
    "origDocNo",
    "origDocType",
    "origDocTypeDescription",
    "origMethod",
    "origPriority",
    "origPriorityDescription",
    "originatorId",
    "originatorIdDescription",
    "outServDate",
    "outServTime",
    "paperHist",
    "parentWo",
    "parentWorkOrderDescription",
    "pcComplete",
    "permitReqdSw",
    "planFinDate",
    "planFinTime",
    "planOffsetSw",
    "planPriority",
    "planPriorityDescription",
    "planStatType",
    "planStatTypeDescription",
    "planStatVal",
    "planStrDate",
    "planStrTime",
    "projectNo",
    "projectNoDescription",
    "protRequiredByDate",
    "protectLevel",
    "quoteValue",
    "raisedDate",
    "raisedTime",
    "reallocationCostAccount",
    "reallocationCrEe",
    "reallocationFreqInd",
    "reallocationLimitVal",
    "reallocationMarginPc",
    "reallocationMethod",
    "reallocationProject",
    "reallocationVarAccount",
    "reallocationWo",
    "recallTime",
    "relatedWo",
    "relatedWorkOrderDescription",
    "requestDescription",
    "requestId",
    "requiredByDate",
    "requiredByTime",
    "requisitionStartDate",
    "requisitionStartTime",
    "respondedDate",
    "respondedTime",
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
    "salesCrtedFlag",
    "salesOrderNumber",
    "serviceOffDate",
    "serviceOffTime",
    "serviceOnDate",
    "serviceOnTime",
    "shutdownEquipmentNo",
    "shutdownEquipmentRef",
    "shutdownNo",
    "shutdownType",
    "shutdownTypeDescription",
    "sjDistrictCode",
    "sjDistrictCodeDescription",
    "stdJobNo",
    "stdJobNoDescription",
    "taskAPTWExistsInd",
    "unitOfWork",
    "unitOfWorkDescription",
    "unitsComplete",
    "unitsInvCharge",
    "unitsRequired",
    "uowRate",
    "valueEarned",
    "view",
    "workGroup",
    "workGroupDescription",
    "workOrder",
    "workOrderDesc",
    "workOrderJobCode",
    "workOrderStatusM",
    "workOrderStatusMDescription",
    "workOrderStatusU",
    "workOrderStatusUDescription",
    "workOrderType",
    "workOrderTypeDescription"
})
public class WorkOrderServiceCreateReplyDTO
    extends AbstractReplyDTO
{

    // The element name is given explicitly because the default, taken from the field name, would
    // be "afudcDateInService". That would not match the all-capitals "AFUDCDateInService" element,
    // and the value would silently stay null on reading.
    @XmlElement(name = "AFUDCDateInService")
    protected String afudcDateInService;
    // This has the same explicit naming as above; without it the element "AFUDCSuspendFlag" would
    // not bind to this field.
    @XmlElement(name = "AFUDCSuspendFlag")
    protected String afudcSuspendFlag;
    // This has the same explicit naming; "APTWExistsInd" differs in case from the field name.
    @XmlElement(name = "APTWExistsInd")
    protected String aptwExistsInd;
    // This has the same explicit naming; "MSSSEnabledInd" differs in case from the field name.
    @XmlElement(name = "MSSSEnabledInd")
    protected String msssEnabledInd;
    // From here on the fields carry no @XmlElement, so each XML element name is exactly the field
    // name. Renaming a field renames the element it binds to.
    protected String accountCode;
    protected String accountCodeDescription;
    protected String accountCodeEnabled;
    protected String actualCostReallocation;
    protected String actualDurationsHrs;
    protected String actualFinishDate;
    protected String actualFinishTime;
    protected String actualStartDate;
    protected String actualStartTime;
    protected String assignPerson;
    protected String assignPersonDescription;
    protected String assocEquipmentItem;
    protected String assocEquipmentItemDescription1;
    protected String assocEquipmentItemDescription2;
    protected String assocEquipmentItemNo;
    protected String associatedBPU;
    protected String authsdBy;
    protected String authsdByDescription;
    protected String authsdDate;
    protected String authsdPosition;
    protected String authsdTime;
    protected String autoRequisitionErrorFlg;
    protected String autoRequisitionInd;
    protected String billCrtedFlag;
    protected String billableInd;
    protected String calculatedDurationsFlag;
    protected String calculatedEquipmentFlag;
    protected String calculatedLabFlag;
    protected String calculatedMatFlag;
    protected String calculatedOtherFlag;
    protected String calculatedTotalFlag;
    protected String capitalProcess;
    protected String capitalWorkOrderSw;
    protected String closeCommitDate;
    protected String closedDate;
    protected String closedStatus;
    protected String closedTime;
    protected String compCode;
    protected String compCodeDescription;
    protected String compModCode;
    protected String compModCodeDescription;
    protected String completedBy;
    protected String completedCode;
    protected String completionText;
    protected String completionTextExists;
    protected String conAstSegFr;
    protected String conAstSegTo;
    // copyWorkOrder is a nested WorkOrderDTO structure rather than text. Its child elements are
    // bound by that class's own mapping.
    protected WorkOrderDTO copyWorkOrder;
    protected String creationDate;
    protected String creationTime;
    protected String crew;
    protected String crewDescription;
    protected String custNo;
    protected String dateInServiceModDate;
    protected String dateInServiceModTime;
    protected String dateInServiceModUser;
    protected String datePendingSwitch;
    protected String districtCode;
    protected String districtCodeDescription;
    protected String earnCode;
    protected String equipmentClass;
    protected String equipmentClassDescription;
    protected String equipmentLocation;
    protected String equipmentLocationDescription;
    protected String equipmentNo;
    protected String equipmentNoDescription1;
    protected String equipmentNoDescription2;
    protected String equipmentRef;
    protected String equipmentStatus;
    protected String equipmentStatusDescription;
    protected String estimatedDurationsHrs;
    protected String estimatedEquipmentCost;
    protected String estimatedLabCost;
    protected String estimatedLabHrs;
    protected String estimatedMatCost;
    protected String estimatedOtherCost;
    protected String estimatedTotalCost;
    protected String extendedText;
    protected String extendedTextExists;
    protected String failureEquipmentDescription1;
    protected String failureEquipmentDescription2;
    protected String failureEquipmentNo;
    protected String failureEquipmentRef;
    protected String failurePart;
    protected String finalCosts;
    protected String highestTask;
    protected String instWOFlag;
    protected String integUpdateSw;
    protected String jobCode1;
    protected String jobCode10;
    protected String jobCode2;
    protected String jobCode3;
    protected String jobCode4;
    protected String jobCode5;
    protected String jobCode6;
    protected String jobCode7;
    protected String jobCode8;
    protected String jobCode9;
    protected String jobCodeDescription1;
    protected String jobCodeDescription10;
    protected String jobCodeDescription2;
    protected String jobCodeDescription3;
    protected String jobCodeDescription4;
    protected String jobCodeDescription5;
    protected String jobCodeDescription6;
    protected String jobCodeDescription7;
    protected String jobCodeDescription8;
    protected String jobCodeDescription9;
    protected String l1FailurePart;
    protected String l1Mnemonic;
    protected String l1PartNo;
    protected String lastModDate;
    protected String lastModTime;
    protected String lastModUser;
    protected String lastTranReallocation;
    protected String linkedInd;
    protected String location;
    protected String locationDescription;
    protected String locationFr;
    protected String locationFrDescription;
    protected String locnSpecialNeedsDescription;
    protected String maintenanceSchedTask;
    protected String maintenanceType;
    protected String maintenanceTypeDescription;
    protected String msssStatusInd;
    protected String mustStartInd;
    protected String noOfTasks;
    protected String noTasksCompl;
    protected String noticeExistFlg;
    protected String noticeLocationDescription;
    protected String noticeLocn;
    protected String origDocNo;
    protected String origDocType;
    protected String origDocTypeDescription;
    protected String origMethod;
    protected String origPriority;
    protected String origPriorityDescription;
    protected String originatorId;
    protected String originatorIdDescription;
    protected String outServDate;
    protected String outServTime;
    protected String paperHist;
    // parentWo is plain text, while relatedWo and reallocationWo are WorkOrderDTO structures.
    // Values from these fields cannot be swapped without conversion.
    protected String parentWo;
    protected String parentWorkOrderDescription;
    protected String pcComplete;
    protected String permitReqdSw;
    protected String planFinDate;
    protected String planFinTime;
    protected String planOffsetSw;
    protected String planPriority;
    protected String planPriorityDescription;
    protected String planStatType;
    protected String planStatTypeDescription;
    protected String planStatVal;
    protected String planStrDate;
    protected String planStrTime;
    protected String projectNo;
    protected String projectNoDescription;
    protected String protRequiredByDate;
    protected String protectLevel;
    protected String quoteValue;
    protected String raisedDate;
    protected String raisedTime;
    protected String reallocationCostAccount;
    protected String reallocationCrEe;
    protected String reallocationFreqInd;
    protected String reallocationLimitVal;
    protected String reallocationMarginPc;
    protected String reallocationMethod;
    protected String reallocationProject;
    protected String reallocationVarAccount;
    // reallocationWo is a nested WorkOrderDTO, unlike the String reallocation fields around it.
    protected WorkOrderDTO reallocationWo;
    protected String recallTime;
    // relatedWo is a nested WorkOrderDTO; its text description is held separately in
    // relatedWorkOrderDescription.
    protected WorkOrderDTO relatedWo;
    protected String relatedWorkOrderDescription;
    protected String requestDescription;
    protected String requestId;
    protected String requiredByDate;
    protected String requiredByTime;
    protected String requisitionStartDate;
    protected String requisitionStartTime;
    protected String respondedDate;
    protected String respondedTime;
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
    protected String routeExistFlg;
    protected String salesCrtedFlag;
    protected String salesOrderNumber;
    protected String serviceOffDate;
    protected String serviceOffTime;
    protected String serviceOnDate;
    protected String serviceOnTime;
    protected String shutdownEquipmentNo;
    protected String shutdownEquipmentRef;
    protected String shutdownNo;
    protected String shutdownType;
    protected String shutdownTypeDescription;
    protected String sjDistrictCode;
    protected String sjDistrictCodeDescription;
    protected String stdJobNo;
    protected String stdJobNoDescription;
    protected String taskAPTWExistsInd;
    protected String unitOfWork;
    protected String unitOfWorkDescription;
    protected String unitsComplete;
    protected String unitsInvCharge;
    protected String unitsRequired;
    protected String uowRate;
    protected String valueEarned;
    protected String view;
    protected String workGroup;
    protected String workGroupDescription;
    // workOrder holds the work order itself as a nested WorkOrderDTO; workOrderDesc is a separate
    // String field.
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;
    protected String workOrderJobCode;
    protected String workOrderStatusM;
    protected String workOrderStatusMDescription;
    protected String workOrderStatusU;
    protected String workOrderStatusUDescription;
    protected String workOrderType;
    protected String workOrderTypeDescription;

    /**
     * Gets the value of the afudcDateInService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCDateInService() {
        // Returns the field as it stands, so the result is null if the element was absent. No copy
        // is made, but String is immutable.
        return afudcDateInService;
    }

    /**
     * Sets the value of the afudcDateInService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAFUDCDateInService(String value) {
        // Stores the value with no validation; passing null clears the field, and the element is
        // then left out when the object is written.
        this.afudcDateInService = value;
    }

    /**
     * Gets the value of the afudcSuspendFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCSuspendFlag() {
        return afudcSuspendFlag;
    }

    /**
     * Sets the value of the afudcSuspendFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAFUDCSuspendFlag(String value) {
        this.afudcSuspendFlag = value;
    }

    /**
     * Gets the value of the aptwExistsInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAPTWExistsInd() {
        return aptwExistsInd;
    }

    /**
     * Sets the value of the aptwExistsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAPTWExistsInd(String value) {
        this.aptwExistsInd = value;
    }

    /**
     * Gets the value of the msssEnabledInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMSSSEnabledInd() {
        return msssEnabledInd;
    }

    /**
     * Sets the value of the msssEnabledInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMSSSEnabledInd(String value) {
        this.msssEnabledInd = value;
    }

    /**
     * Gets the value of the accountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Sets the value of the accountCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Gets the value of the accountCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCodeDescription() {
        return accountCodeDescription;
    }

    /**
     * Sets the value of the accountCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCodeDescription(String value) {
        this.accountCodeDescription = value;
    }

    /**
     * Gets the value of the accountCodeEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCodeEnabled() {
        return accountCodeEnabled;
    }

    /**
     * Sets the value of the accountCodeEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCodeEnabled(String value) {
        this.accountCodeEnabled = value;
    }

    /**
     * Gets the value of the actualCostReallocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualCostReallocation() {
        return actualCostReallocation;
    }

    /**
     * Sets the value of the actualCostReallocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualCostReallocation(String value) {
        this.actualCostReallocation = value;
    }

    /**
     * Gets the value of the actualDurationsHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualDurationsHrs() {
        return actualDurationsHrs;
    }

    /**
     * Sets the value of the actualDurationsHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualDurationsHrs(String value) {
        this.actualDurationsHrs = value;
    }

    /**
     * Gets the value of the actualFinishDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualFinishDate() {
        return actualFinishDate;
    }

    /**
     * Sets the value of the actualFinishDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualFinishDate(String value) {
        this.actualFinishDate = value;
    }

    /**
     * Gets the value of the actualFinishTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualFinishTime() {
        return actualFinishTime;
    }

    /**
     * Sets the value of the actualFinishTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualFinishTime(String value) {
        this.actualFinishTime = value;
    }

    /**
     * Gets the value of the actualStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualStartDate() {
        return actualStartDate;
    }

    /**
     * Sets the value of the actualStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualStartDate(String value) {
        this.actualStartDate = value;
    }

    /**
     * Gets the value of the actualStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualStartTime() {
        return actualStartTime;
    }

    /**
     * Sets the value of the actualStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualStartTime(String value) {
        this.actualStartTime = value;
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
     * Gets the value of the assocEquipmentItem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssocEquipmentItem() {
        return assocEquipmentItem;
    }

    /**
     * Sets the value of the assocEquipmentItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssocEquipmentItem(String value) {
        this.assocEquipmentItem = value;
    }

    /**
     * Gets the value of the assocEquipmentItemDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssocEquipmentItemDescription1() {
        return assocEquipmentItemDescription1;
    }

    /**
     * Sets the value of the assocEquipmentItemDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssocEquipmentItemDescription1(String value) {
        this.assocEquipmentItemDescription1 = value;
    }

    /**
     * Gets the value of the assocEquipmentItemDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssocEquipmentItemDescription2() {
        return assocEquipmentItemDescription2;
    }

    /**
     * Sets the value of the assocEquipmentItemDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssocEquipmentItemDescription2(String value) {
        this.assocEquipmentItemDescription2 = value;
    }

    /**
     * Gets the value of the assocEquipmentItemNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssocEquipmentItemNo() {
        return assocEquipmentItemNo;
    }

    /**
     * Sets the value of the assocEquipmentItemNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssocEquipmentItemNo(String value) {
        this.assocEquipmentItemNo = value;
    }

    /**
     * Gets the value of the associatedBPU property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssociatedBPU() {
        return associatedBPU;
    }

    /**
     * Sets the value of the associatedBPU property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssociatedBPU(String value) {
        this.associatedBPU = value;
    }

    /**
     * Gets the value of the authsdBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdBy() {
        return authsdBy;
    }

    /**
     * Sets the value of the authsdBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdBy(String value) {
        this.authsdBy = value;
    }

    /**
     * Gets the value of the authsdByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdByDescription() {
        return authsdByDescription;
    }

    /**
     * Sets the value of the authsdByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdByDescription(String value) {
        this.authsdByDescription = value;
    }

    /**
     * Gets the value of the authsdDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdDate() {
        return authsdDate;
    }

    /**
     * Sets the value of the authsdDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdDate(String value) {
        this.authsdDate = value;
    }

    /**
     * Gets the value of the authsdPosition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdPosition() {
        return authsdPosition;
    }

    /**
     * Sets the value of the authsdPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdPosition(String value) {
        this.authsdPosition = value;
    }

    /**
     * Gets the value of the authsdTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdTime() {
        return authsdTime;
    }

    /**
     * Sets the value of the authsdTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdTime(String value) {
        this.authsdTime = value;
    }

    /**
     * Gets the value of the autoRequisitionErrorFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAutoRequisitionErrorFlg() {
        return autoRequisitionErrorFlg;
    }

    /**
     * Sets the value of the autoRequisitionErrorFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAutoRequisitionErrorFlg(String value) {
        this.autoRequisitionErrorFlg = value;
    }

    /**
     * Gets the value of the autoRequisitionInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAutoRequisitionInd() {
        return autoRequisitionInd;
    }

    /**
     * Sets the value of the autoRequisitionInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAutoRequisitionInd(String value) {
        this.autoRequisitionInd = value;
    }

    /**
     * Gets the value of the billCrtedFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBillCrtedFlag() {
        return billCrtedFlag;
    }

    /**
     * Sets the value of the billCrtedFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBillCrtedFlag(String value) {
        this.billCrtedFlag = value;
    }

    /**
     * Gets the value of the billableInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBillableInd() {
        return billableInd;
    }

    /**
     * Sets the value of the billableInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBillableInd(String value) {
        this.billableInd = value;
    }

    /**
     * Gets the value of the calculatedDurationsFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedDurationsFlag() {
        return calculatedDurationsFlag;
    }

    /**
     * Sets the value of the calculatedDurationsFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedDurationsFlag(String value) {
        this.calculatedDurationsFlag = value;
    }

    /**
     * Gets the value of the calculatedEquipmentFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedEquipmentFlag() {
        return calculatedEquipmentFlag;
    }

    /**
     * Sets the value of the calculatedEquipmentFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedEquipmentFlag(String value) {
        this.calculatedEquipmentFlag = value;
    }

    /**
     * Gets the value of the calculatedLabFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedLabFlag() {
        return calculatedLabFlag;
    }

    /**
     * Sets the value of the calculatedLabFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedLabFlag(String value) {
        this.calculatedLabFlag = value;
    }

    /**
     * Gets the value of the calculatedMatFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedMatFlag() {
        return calculatedMatFlag;
    }

    /**
     * Sets the value of the calculatedMatFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedMatFlag(String value) {
        this.calculatedMatFlag = value;
    }

    /**
     * Gets the value of the calculatedOtherFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedOtherFlag() {
        return calculatedOtherFlag;
    }

    /**
     * Sets the value of the calculatedOtherFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedOtherFlag(String value) {
        this.calculatedOtherFlag = value;
    }

    /**
     * Gets the value of the calculatedTotalFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedTotalFlag() {
        return calculatedTotalFlag;
    }

    /**
     * Sets the value of the calculatedTotalFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedTotalFlag(String value) {
        this.calculatedTotalFlag = value;
    }

    /**
     * Gets the value of the capitalProcess property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCapitalProcess() {
        return capitalProcess;
    }

    /**
     * Sets the value of the capitalProcess property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCapitalProcess(String value) {
        this.capitalProcess = value;
    }

    /**
     * Gets the value of the capitalWorkOrderSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCapitalWorkOrderSw() {
        return capitalWorkOrderSw;
    }

    /**
     * Sets the value of the capitalWorkOrderSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCapitalWorkOrderSw(String value) {
        this.capitalWorkOrderSw = value;
    }

    /**
     * Gets the value of the closeCommitDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCloseCommitDate() {
        return closeCommitDate;
    }

    /**
     * Sets the value of the closeCommitDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCloseCommitDate(String value) {
        this.closeCommitDate = value;
    }

    /**
     * Gets the value of the closedDate property.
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
     * Sets the value of the closedDate property.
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
     * Gets the value of the closedStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedStatus() {
        return closedStatus;
    }

    /**
     * Sets the value of the closedStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedStatus(String value) {
        this.closedStatus = value;
    }

    /**
     * Gets the value of the closedTime property.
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
     * Sets the value of the closedTime property.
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
     * Gets the value of the compCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompCode() {
        return compCode;
    }

    /**
     * Sets the value of the compCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompCode(String value) {
        this.compCode = value;
    }

    /**
     * Gets the value of the compCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompCodeDescription() {
        return compCodeDescription;
    }

    /**
     * Sets the value of the compCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompCodeDescription(String value) {
        this.compCodeDescription = value;
    }

    /**
     * Gets the value of the compModCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompModCode() {
        return compModCode;
    }

    /**
     * Sets the value of the compModCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompModCode(String value) {
        this.compModCode = value;
    }

    /**
     * Gets the value of the compModCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompModCodeDescription() {
        return compModCodeDescription;
    }

    /**
     * Sets the value of the compModCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompModCodeDescription(String value) {
        this.compModCodeDescription = value;
    }

    /**
     * Gets the value of the completedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Sets the value of the completedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Gets the value of the completedCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Sets the value of the completedCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Gets the value of the completionText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletionText() {
        return completionText;
    }

    /**
     * Sets the value of the completionText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletionText(String value) {
        this.completionText = value;
    }

    /**
     * Gets the value of the completionTextExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletionTextExists() {
        return completionTextExists;
    }

    /**
     * Sets the value of the completionTextExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletionTextExists(String value) {
        this.completionTextExists = value;
    }

    /**
     * Gets the value of the conAstSegFr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConAstSegFr() {
        return conAstSegFr;
    }

    /**
     * Sets the value of the conAstSegFr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConAstSegFr(String value) {
        this.conAstSegFr = value;
    }

    /**
     * Gets the value of the conAstSegTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConAstSegTo() {
        return conAstSegTo;
    }

    /**
     * Sets the value of the conAstSegTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConAstSegTo(String value) {
        this.conAstSegTo = value;
    }

    /**
     * Gets the value of the copyWorkOrder property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getCopyWorkOrder() {
        // Returns the nested object itself rather than a copy, so changes made through the
        // returned reference alter this reply.
        return copyWorkOrder;
    }

    /**
     * Sets the value of the copyWorkOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setCopyWorkOrder(WorkOrderDTO value) {
        // Keeps the reference it is given; passing null clears the field, and the element is then
        // left out when the object is written.
        this.copyWorkOrder = value;
    }

    /**
     * Gets the value of the creationDate property.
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
     * Sets the value of the creationDate property.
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
     * Gets the value of the creationTime property.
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
     * Sets the value of the creationTime property.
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
     * Gets the value of the crewDescription property.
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
     * Sets the value of the crewDescription property.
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
     * Gets the value of the custNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustNo() {
        return custNo;
    }

    /**
     * Sets the value of the custNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustNo(String value) {
        this.custNo = value;
    }

    /**
     * Gets the value of the dateInServiceModDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateInServiceModDate() {
        return dateInServiceModDate;
    }

    /**
     * Sets the value of the dateInServiceModDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateInServiceModDate(String value) {
        this.dateInServiceModDate = value;
    }

    /**
     * Gets the value of the dateInServiceModTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateInServiceModTime() {
        return dateInServiceModTime;
    }

    /**
     * Sets the value of the dateInServiceModTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateInServiceModTime(String value) {
        this.dateInServiceModTime = value;
    }

    /**
     * Gets the value of the dateInServiceModUser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateInServiceModUser() {
        return dateInServiceModUser;
    }

    /**
     * Sets the value of the dateInServiceModUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateInServiceModUser(String value) {
        this.dateInServiceModUser = value;
    }

    /**
     * Gets the value of the datePendingSwitch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDatePendingSwitch() {
        return datePendingSwitch;
    }

    /**
     * Sets the value of the datePendingSwitch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDatePendingSwitch(String value) {
        this.datePendingSwitch = value;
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
     * Gets the value of the districtCodeDescription property.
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
     * Sets the value of the districtCodeDescription property.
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
     * Gets the value of the earnCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEarnCode() {
        return earnCode;
    }

    /**
     * Sets the value of the earnCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEarnCode(String value) {
        this.earnCode = value;
    }

    /**
     * Gets the value of the equipmentClass property.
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
     * Sets the value of the equipmentClass property.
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
     * Gets the value of the equipmentClassDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentClassDescription() {
        return equipmentClassDescription;
    }

    /**
     * Sets the value of the equipmentClassDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentClassDescription(String value) {
        this.equipmentClassDescription = value;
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
     * Gets the value of the equipmentStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    /**
     * Sets the value of the equipmentStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentStatus(String value) {
        this.equipmentStatus = value;
    }

    /**
     * Gets the value of the equipmentStatusDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentStatusDescription() {
        return equipmentStatusDescription;
    }

    /**
     * Sets the value of the equipmentStatusDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentStatusDescription(String value) {
        this.equipmentStatusDescription = value;
    }

    /**
     * Gets the value of the estimatedDurationsHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedDurationsHrs() {
        return estimatedDurationsHrs;
    }

    /**
     * Sets the value of the estimatedDurationsHrs property.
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
     * Gets the value of the estimatedEquipmentCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedEquipmentCost() {
        return estimatedEquipmentCost;
    }

    /**
     * Sets the value of the estimatedEquipmentCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedEquipmentCost(String value) {
        this.estimatedEquipmentCost = value;
    }

    /**
     * Gets the value of the estimatedLabCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedLabCost() {
        return estimatedLabCost;
    }

    /**
     * Sets the value of the estimatedLabCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedLabCost(String value) {
        this.estimatedLabCost = value;
    }

    /**
     * Gets the value of the estimatedLabHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedLabHrs() {
        return estimatedLabHrs;
    }

    /**
     * Sets the value of the estimatedLabHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedLabHrs(String value) {
        this.estimatedLabHrs = value;
    }

    /**
     * Gets the value of the estimatedMatCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedMatCost() {
        return estimatedMatCost;
    }

    /**
     * Sets the value of the estimatedMatCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedMatCost(String value) {
        this.estimatedMatCost = value;
    }

    /**
     * Gets the value of the estimatedOtherCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedOtherCost() {
        return estimatedOtherCost;
    }

    /**
     * Sets the value of the estimatedOtherCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedOtherCost(String value) {
        this.estimatedOtherCost = value;
    }

    /**
     * Gets the value of the estimatedTotalCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedTotalCost() {
        return estimatedTotalCost;
    }

    /**
     * Sets the value of the estimatedTotalCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedTotalCost(String value) {
        this.estimatedTotalCost = value;
    }

    /**
     * Gets the value of the extendedText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedText() {
        return extendedText;
    }

    /**
     * Sets the value of the extendedText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedText(String value) {
        this.extendedText = value;
    }

    /**
     * Gets the value of the extendedTextExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedTextExists() {
        return extendedTextExists;
    }

    /**
     * Sets the value of the extendedTextExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedTextExists(String value) {
        this.extendedTextExists = value;
    }

    /**
     * Gets the value of the failureEquipmentDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailureEquipmentDescription1() {
        return failureEquipmentDescription1;
    }

    /**
     * Sets the value of the failureEquipmentDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailureEquipmentDescription1(String value) {
        this.failureEquipmentDescription1 = value;
    }

    /**
     * Gets the value of the failureEquipmentDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailureEquipmentDescription2() {
        return failureEquipmentDescription2;
    }

    /**
     * Sets the value of the failureEquipmentDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailureEquipmentDescription2(String value) {
        this.failureEquipmentDescription2 = value;
    }

    /**
     * Gets the value of the failureEquipmentNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailureEquipmentNo() {
        return failureEquipmentNo;
    }

    /**
     * Sets the value of the failureEquipmentNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailureEquipmentNo(String value) {
        this.failureEquipmentNo = value;
    }

    /**
     * Gets the value of the failureEquipmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailureEquipmentRef() {
        return failureEquipmentRef;
    }

    /**
     * Sets the value of the failureEquipmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailureEquipmentRef(String value) {
        this.failureEquipmentRef = value;
    }

    /**
     * Gets the value of the failurePart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Sets the value of the failurePart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Gets the value of the finalCosts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinalCosts() {
        return finalCosts;
    }

    /**
     * Sets the value of the finalCosts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinalCosts(String value) {
        this.finalCosts = value;
    }

    /**
     * Gets the value of the highestTask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHighestTask() {
        return highestTask;
    }

    /**
     * Sets the value of the highestTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHighestTask(String value) {
        this.highestTask = value;
    }

    /**
     * Gets the value of the instWOFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstWOFlag() {
        return instWOFlag;
    }

    /**
     * Sets the value of the instWOFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstWOFlag(String value) {
        this.instWOFlag = value;
    }

    /**
     * Gets the value of the integUpdateSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIntegUpdateSw() {
        return integUpdateSw;
    }

    /**
     * Sets the value of the integUpdateSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIntegUpdateSw(String value) {
        this.integUpdateSw = value;
    }

    /**
     * Gets the value of the jobCode1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode1() {
        return jobCode1;
    }

    /**
     * Sets the value of the jobCode1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Gets the value of the jobCode10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Sets the value of the jobCode10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Gets the value of the jobCode2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Sets the value of the jobCode2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Gets the value of the jobCode3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Sets the value of the jobCode3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Gets the value of the jobCode4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Sets the value of the jobCode4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Gets the value of the jobCode5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Sets the value of the jobCode5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Gets the value of the jobCode6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Sets the value of the jobCode6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Gets the value of the jobCode7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Sets the value of the jobCode7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Gets the value of the jobCode8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Sets the value of the jobCode8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Gets the value of the jobCode9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Sets the value of the jobCode9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Gets the value of the jobCodeDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription1() {
        return jobCodeDescription1;
    }

    /**
     * Sets the value of the jobCodeDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription1(String value) {
        this.jobCodeDescription1 = value;
    }

    /**
     * Gets the value of the jobCodeDescription10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription10() {
        return jobCodeDescription10;
    }

    /**
     * Sets the value of the jobCodeDescription10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription10(String value) {
        this.jobCodeDescription10 = value;
    }

    /**
     * Gets the value of the jobCodeDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription2() {
        return jobCodeDescription2;
    }

    /**
     * Sets the value of the jobCodeDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription2(String value) {
        this.jobCodeDescription2 = value;
    }

    /**
     * Gets the value of the jobCodeDescription3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription3() {
        return jobCodeDescription3;
    }

    /**
     * Sets the value of the jobCodeDescription3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription3(String value) {
        this.jobCodeDescription3 = value;
    }

    /**
     * Gets the value of the jobCodeDescription4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription4() {
        return jobCodeDescription4;
    }

    /**
     * Sets the value of the jobCodeDescription4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription4(String value) {
        this.jobCodeDescription4 = value;
    }

    /**
     * Gets the value of the jobCodeDescription5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription5() {
        return jobCodeDescription5;
    }

    /**
     * Sets the value of the jobCodeDescription5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription5(String value) {
        this.jobCodeDescription5 = value;
    }

    /**
     * Gets the value of the jobCodeDescription6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription6() {
        return jobCodeDescription6;
    }

    /**
     * Sets the value of the jobCodeDescription6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription6(String value) {
        this.jobCodeDescription6 = value;
    }

    /**
     * Gets the value of the jobCodeDescription7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription7() {
        return jobCodeDescription7;
    }

    /**
     * Sets the value of the jobCodeDescription7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription7(String value) {
        this.jobCodeDescription7 = value;
    }

    /**
     * Gets the value of the jobCodeDescription8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription8() {
        return jobCodeDescription8;
    }

    /**
     * Sets the value of the jobCodeDescription8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription8(String value) {
        this.jobCodeDescription8 = value;
    }

    /**
     * Gets the value of the jobCodeDescription9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCodeDescription9() {
        return jobCodeDescription9;
    }

    /**
     * Sets the value of the jobCodeDescription9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCodeDescription9(String value) {
        this.jobCodeDescription9 = value;
    }

    /**
     * Gets the value of the l1FailurePart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getL1FailurePart() {
        return l1FailurePart;
    }

    /**
     * Sets the value of the l1FailurePart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setL1FailurePart(String value) {
        this.l1FailurePart = value;
    }

    /**
     * Gets the value of the l1Mnemonic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getL1Mnemonic() {
        return l1Mnemonic;
    }

    /**
     * Sets the value of the l1Mnemonic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setL1Mnemonic(String value) {
        this.l1Mnemonic = value;
    }

    /**
     * Gets the value of the l1PartNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getL1PartNo() {
        return l1PartNo;
    }

    /**
     * Sets the value of the l1PartNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setL1PartNo(String value) {
        this.l1PartNo = value;
    }

    /**
     * Gets the value of the lastModDate property.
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
     * Sets the value of the lastModDate property.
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
     * Gets the value of the lastModTime property.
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
     * Sets the value of the lastModTime property.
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
     * Gets the value of the lastModUser property.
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
     * Sets the value of the lastModUser property.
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
     * Gets the value of the lastTranReallocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastTranReallocation() {
        return lastTranReallocation;
    }

    /**
     * Sets the value of the lastTranReallocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastTranReallocation(String value) {
        this.lastTranReallocation = value;
    }

    /**
     * Gets the value of the linkedInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLinkedInd() {
        return linkedInd;
    }

    /**
     * Sets the value of the linkedInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLinkedInd(String value) {
        this.linkedInd = value;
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
     * Gets the value of the locationFr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationFr() {
        return locationFr;
    }

    /**
     * Sets the value of the locationFr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationFr(String value) {
        this.locationFr = value;
    }

    /**
     * Gets the value of the locationFrDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationFrDescription() {
        return locationFrDescription;
    }

    /**
     * Sets the value of the locationFrDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationFrDescription(String value) {
        this.locationFrDescription = value;
    }

    /**
     * Gets the value of the locnSpecialNeedsDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocnSpecialNeedsDescription() {
        return locnSpecialNeedsDescription;
    }

    /**
     * Sets the value of the locnSpecialNeedsDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocnSpecialNeedsDescription(String value) {
        this.locnSpecialNeedsDescription = value;
    }

    /**
     * Gets the value of the maintenanceSchedTask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaintenanceSchedTask() {
        return maintenanceSchedTask;
    }

    /**
     * Sets the value of the maintenanceSchedTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaintenanceSchedTask(String value) {
        this.maintenanceSchedTask = value;
    }

    /**
     * Gets the value of the maintenanceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaintenanceType() {
        return maintenanceType;
    }

    /**
     * Sets the value of the maintenanceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaintenanceType(String value) {
        this.maintenanceType = value;
    }

    /**
     * Gets the value of the maintenanceTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaintenanceTypeDescription() {
        return maintenanceTypeDescription;
    }

    /**
     * Sets the value of the maintenanceTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaintenanceTypeDescription(String value) {
        this.maintenanceTypeDescription = value;
    }

    /**
     * Gets the value of the msssStatusInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsssStatusInd() {
        return msssStatusInd;
    }

    /**
     * Sets the value of the msssStatusInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsssStatusInd(String value) {
        this.msssStatusInd = value;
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
     * Gets the value of the noOfTasks property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoOfTasks() {
        return noOfTasks;
    }

    /**
     * Sets the value of the noOfTasks property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoOfTasks(String value) {
        this.noOfTasks = value;
    }

    /**
     * Gets the value of the noTasksCompl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoTasksCompl() {
        return noTasksCompl;
    }

    /**
     * Sets the value of the noTasksCompl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoTasksCompl(String value) {
        this.noTasksCompl = value;
    }

    /**
     * Gets the value of the noticeExistFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoticeExistFlg() {
        return noticeExistFlg;
    }

    /**
     * Sets the value of the noticeExistFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoticeExistFlg(String value) {
        this.noticeExistFlg = value;
    }

    /**
     * Gets the value of the noticeLocationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoticeLocationDescription() {
        return noticeLocationDescription;
    }

    /**
     * Sets the value of the noticeLocationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoticeLocationDescription(String value) {
        this.noticeLocationDescription = value;
    }

    /**
     * Gets the value of the noticeLocn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoticeLocn() {
        return noticeLocn;
    }

    /**
     * Sets the value of the noticeLocn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoticeLocn(String value) {
        this.noticeLocn = value;
    }

    /**
     * Gets the value of the origDocNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigDocNo() {
        return origDocNo;
    }

    /**
     * Sets the value of the origDocNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigDocNo(String value) {
        this.origDocNo = value;
    }

    /**
     * Gets the value of the origDocType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigDocType() {
        return origDocType;
    }

    /**
     * Sets the value of the origDocType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigDocType(String value) {
        this.origDocType = value;
    }

    /**
     * Gets the value of the origDocTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigDocTypeDescription() {
        return origDocTypeDescription;
    }

    /**
     * Sets the value of the origDocTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigDocTypeDescription(String value) {
        this.origDocTypeDescription = value;
    }

    /**
     * Gets the value of the origMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigMethod() {
        return origMethod;
    }

    /**
     * Sets the value of the origMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigMethod(String value) {
        this.origMethod = value;
    }

    /**
     * Gets the value of the origPriority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigPriority() {
        return origPriority;
    }

    /**
     * Sets the value of the origPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigPriority(String value) {
        this.origPriority = value;
    }

    /**
     * Gets the value of the origPriorityDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigPriorityDescription() {
        return origPriorityDescription;
    }

    /**
     * Sets the value of the origPriorityDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigPriorityDescription(String value) {
        this.origPriorityDescription = value;
    }

    /**
     * Gets the value of the originatorId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginatorId() {
        return originatorId;
    }

    /**
     * Sets the value of the originatorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginatorId(String value) {
        this.originatorId = value;
    }

    /**
     * Gets the value of the originatorIdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginatorIdDescription() {
        return originatorIdDescription;
    }

    /**
     * Sets the value of the originatorIdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginatorIdDescription(String value) {
        this.originatorIdDescription = value;
    }

    /**
     * Gets the value of the outServDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutServDate() {
        return outServDate;
    }

    /**
     * Sets the value of the outServDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutServDate(String value) {
        this.outServDate = value;
    }

    /**
     * Gets the value of the outServTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutServTime() {
        return outServTime;
    }

    /**
     * Sets the value of the outServTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutServTime(String value) {
        this.outServTime = value;
    }

    /**
     * Gets the value of the paperHist property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaperHist() {
        return paperHist;
    }

    /**
     * Sets the value of the paperHist property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaperHist(String value) {
        this.paperHist = value;
    }

    /**
     * Gets the value of the parentWo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentWo() {
        return parentWo;
    }

    /**
     * Sets the value of the parentWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentWo(String value) {
        this.parentWo = value;
    }

    /**
     * Gets the value of the parentWorkOrderDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentWorkOrderDescription() {
        return parentWorkOrderDescription;
    }

    /**
     * Sets the value of the parentWorkOrderDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentWorkOrderDescription(String value) {
        this.parentWorkOrderDescription = value;
    }

    /**
     * Gets the value of the pcComplete property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPcComplete() {
        return pcComplete;
    }

    /**
     * Sets the value of the pcComplete property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPcComplete(String value) {
        this.pcComplete = value;
    }

    /**
     * Gets the value of the permitReqdSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPermitReqdSw() {
        return permitReqdSw;
    }

    /**
     * Sets the value of the permitReqdSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPermitReqdSw(String value) {
        this.permitReqdSw = value;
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
     * Gets the value of the planOffsetSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanOffsetSw() {
        return planOffsetSw;
    }

    /**
     * Sets the value of the planOffsetSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanOffsetSw(String value) {
        this.planOffsetSw = value;
    }

    /**
     * Gets the value of the planPriority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanPriority() {
        return planPriority;
    }

    /**
     * Sets the value of the planPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanPriority(String value) {
        this.planPriority = value;
    }

    /**
     * Gets the value of the planPriorityDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanPriorityDescription() {
        return planPriorityDescription;
    }

    /**
     * Sets the value of the planPriorityDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanPriorityDescription(String value) {
        this.planPriorityDescription = value;
    }

    /**
     * Gets the value of the planStatType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanStatType() {
        return planStatType;
    }

    /**
     * Sets the value of the planStatType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanStatType(String value) {
        this.planStatType = value;
    }

    /**
     * Gets the value of the planStatTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanStatTypeDescription() {
        return planStatTypeDescription;
    }

    /**
     * Sets the value of the planStatTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanStatTypeDescription(String value) {
        this.planStatTypeDescription = value;
    }

    /**
     * Gets the value of the planStatVal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanStatVal() {
        return planStatVal;
    }

    /**
     * Sets the value of the planStatVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanStatVal(String value) {
        this.planStatVal = value;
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
     * Gets the value of the projectNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectNo() {
        return projectNo;
    }

    /**
     * Sets the value of the projectNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectNo(String value) {
        this.projectNo = value;
    }

    /**
     * Gets the value of the projectNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectNoDescription() {
        return projectNoDescription;
    }

    /**
     * Sets the value of the projectNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectNoDescription(String value) {
        this.projectNoDescription = value;
    }

    /**
     * Gets the value of the protRequiredByDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtRequiredByDate() {
        return protRequiredByDate;
    }

    /**
     * Sets the value of the protRequiredByDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtRequiredByDate(String value) {
        this.protRequiredByDate = value;
    }

    /**
     * Gets the value of the protectLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtectLevel() {
        return protectLevel;
    }

    /**
     * Sets the value of the protectLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtectLevel(String value) {
        this.protectLevel = value;
    }

    /**
     * Gets the value of the quoteValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuoteValue() {
        return quoteValue;
    }

    /**
     * Sets the value of the quoteValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuoteValue(String value) {
        this.quoteValue = value;
    }

    /**
     * Gets the value of the raisedDate property.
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
     * Sets the value of the raisedDate property.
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
     * Gets the value of the raisedTime property.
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
     * Sets the value of the raisedTime property.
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
     * Gets the value of the reallocationCostAccount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationCostAccount() {
        return reallocationCostAccount;
    }

    /**
     * Sets the value of the reallocationCostAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationCostAccount(String value) {
        this.reallocationCostAccount = value;
    }

    /**
     * Gets the value of the reallocationCrEe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationCrEe() {
        return reallocationCrEe;
    }

    /**
     * Sets the value of the reallocationCrEe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationCrEe(String value) {
        this.reallocationCrEe = value;
    }

    /**
     * Gets the value of the reallocationFreqInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationFreqInd() {
        return reallocationFreqInd;
    }

    /**
     * Sets the value of the reallocationFreqInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationFreqInd(String value) {
        this.reallocationFreqInd = value;
    }

    /**
     * Gets the value of the reallocationLimitVal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationLimitVal() {
        return reallocationLimitVal;
    }

    /**
     * Sets the value of the reallocationLimitVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationLimitVal(String value) {
        this.reallocationLimitVal = value;
    }

    /**
     * Gets the value of the reallocationMarginPc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationMarginPc() {
        return reallocationMarginPc;
    }

    /**
     * Sets the value of the reallocationMarginPc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationMarginPc(String value) {
        this.reallocationMarginPc = value;
    }

    /**
     * Gets the value of the reallocationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationMethod() {
        return reallocationMethod;
    }

    /**
     * Sets the value of the reallocationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationMethod(String value) {
        this.reallocationMethod = value;
    }

    /**
     * Gets the value of the reallocationProject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationProject() {
        return reallocationProject;
    }

    /**
     * Sets the value of the reallocationProject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationProject(String value) {
        this.reallocationProject = value;
    }

    /**
     * Gets the value of the reallocationVarAccount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationVarAccount() {
        return reallocationVarAccount;
    }

    /**
     * Sets the value of the reallocationVarAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationVarAccount(String value) {
        this.reallocationVarAccount = value;
    }

    /**
     * Gets the value of the reallocationWo property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getReallocationWo() {
        // Returns the nested object itself, so changes made through the returned reference alter
        // this reply.
        return reallocationWo;
    }

    /**
     * Sets the value of the reallocationWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setReallocationWo(WorkOrderDTO value) {
        this.reallocationWo = value;
    }

    /**
     * Gets the value of the recallTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecallTime() {
        return recallTime;
    }

    /**
     * Sets the value of the recallTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecallTime(String value) {
        this.recallTime = value;
    }

    /**
     * Gets the value of the relatedWo property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getRelatedWo() {
        // Returns the nested object itself, so changes made through the returned reference alter
        // this reply.
        return relatedWo;
    }

    /**
     * Sets the value of the relatedWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setRelatedWo(WorkOrderDTO value) {
        this.relatedWo = value;
    }

    /**
     * Gets the value of the relatedWorkOrderDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelatedWorkOrderDescription() {
        return relatedWorkOrderDescription;
    }

    /**
     * Sets the value of the relatedWorkOrderDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelatedWorkOrderDescription(String value) {
        this.relatedWorkOrderDescription = value;
    }

    /**
     * Gets the value of the requestDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestDescription() {
        return requestDescription;
    }

    /**
     * Sets the value of the requestDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestDescription(String value) {
        this.requestDescription = value;
    }

    /**
     * Gets the value of the requestId property.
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
     * Sets the value of the requestId property.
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
     * Gets the value of the requiredByDate property.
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
     * Sets the value of the requiredByDate property.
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
     * Gets the value of the requiredByTime property.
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
     * Sets the value of the requiredByTime property.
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
     * Gets the value of the requisitionStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequisitionStartDate() {
        return requisitionStartDate;
    }

    /**
     * Sets the value of the requisitionStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequisitionStartDate(String value) {
        this.requisitionStartDate = value;
    }

    /**
     * Gets the value of the requisitionStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequisitionStartTime() {
        return requisitionStartTime;
    }

    /**
     * Sets the value of the requisitionStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequisitionStartTime(String value) {
        this.requisitionStartTime = value;
    }

    /**
     * Gets the value of the respondedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRespondedDate() {
        return respondedDate;
    }

    /**
     * Sets the value of the respondedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRespondedDate(String value) {
        this.respondedDate = value;
    }

    /**
     * Gets the value of the respondedTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRespondedTime() {
        return respondedTime;
    }

    /**
     * Sets the value of the respondedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRespondedTime(String value) {
        this.respondedTime = value;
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
     * Gets the value of the routeExistFlg property.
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
     * Sets the value of the routeExistFlg property.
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
     * Gets the value of the salesCrtedFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesCrtedFlag() {
        return salesCrtedFlag;
    }

    /**
     * Sets the value of the salesCrtedFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesCrtedFlag(String value) {
        this.salesCrtedFlag = value;
    }

    /**
     * Gets the value of the salesOrderNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    /**
     * Sets the value of the salesOrderNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesOrderNumber(String value) {
        this.salesOrderNumber = value;
    }

    /**
     * Gets the value of the serviceOffDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceOffDate() {
        return serviceOffDate;
    }

    /**
     * Sets the value of the serviceOffDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceOffDate(String value) {
        this.serviceOffDate = value;
    }

    /**
     * Gets the value of the serviceOffTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceOffTime() {
        return serviceOffTime;
    }

    /**
     * Sets the value of the serviceOffTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceOffTime(String value) {
        this.serviceOffTime = value;
    }

    /**
     * Gets the value of the serviceOnDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceOnDate() {
        return serviceOnDate;
    }

    /**
     * Sets the value of the serviceOnDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceOnDate(String value) {
        this.serviceOnDate = value;
    }

    /**
     * Gets the value of the serviceOnTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServiceOnTime() {
        return serviceOnTime;
    }

    /**
     * Sets the value of the serviceOnTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServiceOnTime(String value) {
        this.serviceOnTime = value;
    }

    /**
     * Gets the value of the shutdownEquipmentNo property.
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
     * Sets the value of the shutdownEquipmentNo property.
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
     * Gets the value of the shutdownEquipmentRef property.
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
     * Sets the value of the shutdownEquipmentRef property.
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
     * Gets the value of the shutdownNo property.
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
     * Sets the value of the shutdownNo property.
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
     * Gets the value of the shutdownType property.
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
     * Sets the value of the shutdownType property.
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
     * Gets the value of the shutdownTypeDescription property.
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
     * Sets the value of the shutdownTypeDescription property.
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
     * Gets the value of the sjDistrictCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSjDistrictCode() {
        return sjDistrictCode;
    }

    /**
     * Sets the value of the sjDistrictCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSjDistrictCode(String value) {
        this.sjDistrictCode = value;
    }

    /**
     * Gets the value of the sjDistrictCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSjDistrictCodeDescription() {
        return sjDistrictCodeDescription;
    }

    /**
     * Sets the value of the sjDistrictCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSjDistrictCodeDescription(String value) {
        this.sjDistrictCodeDescription = value;
    }

    /**
     * Gets the value of the stdJobNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStdJobNo() {
        return stdJobNo;
    }

    /**
     * Sets the value of the stdJobNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStdJobNo(String value) {
        this.stdJobNo = value;
    }

    /**
     * Gets the value of the stdJobNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStdJobNoDescription() {
        return stdJobNoDescription;
    }

    /**
     * Sets the value of the stdJobNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStdJobNoDescription(String value) {
        this.stdJobNoDescription = value;
    }

    /**
     * Gets the value of the taskAPTWExistsInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskAPTWExistsInd() {
        return taskAPTWExistsInd;
    }

    /**
     * Sets the value of the taskAPTWExistsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskAPTWExistsInd(String value) {
        this.taskAPTWExistsInd = value;
    }

    /**
     * Gets the value of the unitOfWork property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfWork() {
        return unitOfWork;
    }

    /**
     * Sets the value of the unitOfWork property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfWork(String value) {
        this.unitOfWork = value;
    }

    /**
     * Gets the value of the unitOfWorkDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfWorkDescription() {
        return unitOfWorkDescription;
    }

    /**
     * Sets the value of the unitOfWorkDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfWorkDescription(String value) {
        this.unitOfWorkDescription = value;
    }

    /**
     * Gets the value of the unitsComplete property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsComplete() {
        return unitsComplete;
    }

    /**
     * Sets the value of the unitsComplete property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsComplete(String value) {
        this.unitsComplete = value;
    }

    /**
     * Gets the value of the unitsInvCharge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsInvCharge() {
        return unitsInvCharge;
    }

    /**
     * Sets the value of the unitsInvCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsInvCharge(String value) {
        this.unitsInvCharge = value;
    }

    /**
     * Gets the value of the unitsRequired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsRequired() {
        return unitsRequired;
    }

    /**
     * Sets the value of the unitsRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsRequired(String value) {
        this.unitsRequired = value;
    }

    /**
     * Gets the value of the uowRate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUowRate() {
        return uowRate;
    }

    /**
     * Sets the value of the uowRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUowRate(String value) {
        this.uowRate = value;
    }

    /**
     * Gets the value of the valueEarned property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValueEarned() {
        return valueEarned;
    }

    /**
     * Sets the value of the valueEarned property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValueEarned(String value) {
        this.valueEarned = value;
    }

    /**
     * Gets the value of the view property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getView() {
        return view;
    }

    /**
     * Sets the value of the view property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setView(String value) {
        this.view = value;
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

    /**
     * Gets the value of the workOrder property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        // Returns the nested object itself, so changes made through the returned reference alter
        // this reply.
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
        // Keeps the given reference without copying it; passing null clears the field, and the
        // element is then left out when the object is written.
        this.workOrder = value;
    }

    /**
     * Gets the value of the workOrderDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderDesc() {
        return workOrderDesc;
    }

    /**
     * Sets the value of the workOrderDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderDesc(String value) {
        this.workOrderDesc = value;
    }

    /**
     * Gets the value of the workOrderJobCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderJobCode() {
        return workOrderJobCode;
    }

    /**
     * Sets the value of the workOrderJobCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderJobCode(String value) {
        this.workOrderJobCode = value;
    }

    /**
     * Gets the value of the workOrderStatusM property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusM() {
        return workOrderStatusM;
    }

    /**
     * Sets the value of the workOrderStatusM property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Gets the value of the workOrderStatusMDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusMDescription() {
        return workOrderStatusMDescription;
    }

    /**
     * Sets the value of the workOrderStatusMDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusMDescription(String value) {
        this.workOrderStatusMDescription = value;
    }

    /**
     * Gets the value of the workOrderStatusU property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusU() {
        return workOrderStatusU;
    }

    /**
     * Sets the value of the workOrderStatusU property.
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
     * Gets the value of the workOrderStatusUDescription property.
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
     * Sets the value of the workOrderStatusUDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusUDescription(String value) {
        this.workOrderStatusUDescription = value;
    }

    /**
     * Gets the value of the workOrderType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Sets the value of the workOrderType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderType(String value) {
        this.workOrderType = value;
    }

    /**
     * Gets the value of the workOrderTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderTypeDescription() {
        return workOrderTypeDescription;
    }

    /**
     * Sets the value of the workOrderTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderTypeDescription(String value) {
        this.workOrderTypeDescription = value;
    }

}
