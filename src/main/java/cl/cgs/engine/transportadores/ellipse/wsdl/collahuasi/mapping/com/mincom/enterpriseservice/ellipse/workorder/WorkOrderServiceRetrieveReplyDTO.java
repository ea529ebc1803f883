package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the fields themselves and ignores the getters and setters. This
 * matters because getters such as getAFUDCDateInService do not follow the usual bean naming for
 * their fields, so property access would see different names. propOrder must list every bound
 * field exactly once and by its Java field name, not its XML name; adding or renaming a field
 * without updating this list makes JAXB reject the class when the context is built. The list also
 * fixes the order of child elements when marshalling, so it must stay in step with the sequence
 * the service schema expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveReplyDTO", propOrder = {
    "afudcDateInService",
    "afudcSuspendFlag",
    "aptwExistsInd",
    "ptwExistsInd",
    "wgSearchMethod",
    "accountCode",
    "accountCodeDescription",
    "accountCodeEnabled",
    "actualCostReallocation",
    "actualDurationsHrs",
    "actualEquipmentCost",
    "actualFinishDate",
    "actualFinishTime",
    "actualLabCost",
    "actualLabHrs",
    "actualMatCost",
    "actualOtherCost",
    "actualRevenue",
    "actualStartDate",
    "actualStartTime",
    "actualTotalCost",
    "actualTotalRev",
    "assignPerson",
    "assignPersonDescription",
    "assocEquipmentItem",
    "assocEquipmentItemDescription1",
    "assocEquipmentItemDescription2",
    "assocEquipmentItemNo",
    "associatedBPU",
    "associatedBPULiteral",
    "authsdBy",
    "authsdByDescription",
    "authsdDate",
    "authsdPosition",
    "authsdTime",
    "autoRequisitionInd",
    "billableInd",
    "calculatedEquipmentCost",
    "calculatedEquipmentFlag",
    "calculatedLabCost",
    "calculatedLabFlag",
    "calculatedLabHrs",
    "calculatedMatCost",
    "calculatedMatFlag",
    "calculatedOtherCost",
    "calculatedOtherFlag",
    "calculatedTotalFlag",
    "capitalProcess",
    "capitalWorkOrderSw",
    "catwCode",
    "catwDescription",
    "catwNotPerd",
    "catwNotPerdDescription",
    "cityTown",
    "closeCommitDate",
    "closedDate",
    "closedStatus",
    "closedTime",
    "compCode",
    "compCodeDescription",
    "compModCode",
    "compModCodeDescription",
    "completedBy",
    "completedByDescription",
    "completedCode",
    "completedCodeDefault",
    "completedCodeDescription",
    "completionText",
    "completionTextExists",
    "conAstSegFr",
    "conAstSegTo",
    "countyShire",
    "creationDate",
    "creationTime",
    "crew",
    "crewDescription",
    "custMnemonic",
    "custNo",
    "custNoDescription",
    "dateInServiceModDate",
    "dateInServiceModTime",
    "dateInServiceModUser",
    "datePendingSwitch",
    "directRevenue",
    "districtCode",
    "districtCodeDescription",
    "docLinkInd",
    "earnCode",
    "emailAddress",
    "equipmentClass",
    "equipmentClassDescription",
    "equipmentDuplSw",
    "equipmentLocation",
    "equipmentLocationDescription",
    "equipmentNo",
    "equipmentNoDescription1",
    "equipmentNoDescription2",
    "equipmentRef",
    "equipmentStatus",
    "equipmentStatusDescription",
    "estimateNo",
    "estimatedDurationsHrs",
    "estimatedEquipmentCost",
    "estimatedLabCost",
    "estimatedLabHrs",
    "estimatedMatCost",
    "estimatedOtherCost",
    "estimatedTotalCost",
    "estimatedVersion",
    "extendedText",
    "extendedTextExists",
    "failureEquipmentDescription1",
    "failureEquipmentDescription2",
    "failureEquipmentNo",
    "failureEquipmentRef",
    "failurePart",
    "faxNumber",
    "finalCosts",
    "highestTask",
    "icons",
    "instWOFlag",
    "installBPUCode",
    "integUpdateSw",
    "jobCardMed",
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
    "jobIndEnabled",
    "jobIndicator",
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
    "locnGISRef",
    "locnSpecialNeedsDescription",
    "maintenanceSchedTask",
    "maintenanceType",
    "maintenanceTypeDescription",
    "msssStatusInd",
    "mstWorkOrderInd",
    "mustStartInd",
    "noOfTasks",
    "noTasksCompl",
    "noticeExistFlg",
    "noticeLocationDescription",
    "noticeLocn",
    "noticePeriodFlg",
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
    "partsAvailabe",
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
    "printerId",
    "printerIdDescription",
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
    "removeBPUCode",
    "requestDescription",
    "requestId",
    "requiredByDate",
    "requiredByTime",
    "requisitionStartDate",
    "requisitionStartTime",
    "respondedDate",
    "respondedTime",
    "routeExistFlg",
    "scheduledInd",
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
    "state",
    "stateDescription",
    "stdJobNo",
    "streetName",
    "streetNo",
    "streetType",
    "streetTypeDescription",
    "suburb",
    "taskAPTWExistsInd",
    "taskAssign",
    "taskAssignDescription",
    "taskCompletedCode",
    "taskCompletedCodeDescription",
    "taskCompletionText",
    "taskCompletionTextExists",
    "taskCrew",
    "taskDesc",
    "taskDurationsHrs",
    "taskJobDescCode",
    "taskJobDescCodeDescription",
    "taskPartsAvailabe",
    "taskPlanFinDate",
    "taskPlanFinTime",
    "taskPlanStrDate",
    "taskPlanStrTime",
    "taskPriority",
    "taskResReqd",
    "taskStatus",
    "taskStatusU",
    "taskStatusUDescription",
    "taskWG",
    "unitOfWork",
    "unitOfWorkDescription",
    "unitsComplete",
    "unitsInvCharge",
    "unitsRequired",
    "uowRate",
    "valueEarned",
    "varEqpCost",
    "varLabCost",
    "varMatCost",
    "varOthCost",
    "varTotCost",
    "workGroup",
    "workGroupDescription",
    "workOrder",
    "workOrderDesc",
    "workOrderJobCode",
    "workOrderPrefix",
    "workOrderStatusM",
    "workOrderStatusMDescription",
    "workOrderStatusU",
    "workOrderStatusUDescription",
    "workOrderTask",
    "workOrderType",
    "workOrderTypeDescription",
    "zipCode"
})
public class WorkOrderServiceRetrieveReplyDTO
    extends AbstractReplyDTO
{

    // The explicit name is needed because the element is spelled in capitals on the wire. Without
    // it, the default name would be the field name "afudcDateInService", which would not match, so
    // the value would stay null on unmarshalling.
    @XmlElement(name = "AFUDCDateInService")
    protected String afudcDateInService;
    // The capitalised XML name differs from the field name, so this mapping must be kept for the
    // element to bind.
    @XmlElement(name = "AFUDCSuspendFlag")
    protected String afudcSuspendFlag;
    // Same rule as above: the XML element is "APTWExistsInd", and dropping the annotation would
    // silently leave this field null.
    @XmlElement(name = "APTWExistsInd")
    protected String aptwExistsInd;
    // The XML element is "PTWExistsInd"; the annotation keeps the binding when the field name is
    // lower-cased.
    @XmlElement(name = "PTWExistsInd")
    protected String ptwExistsInd;
    // The XML element is "WGSearchMethod"; without the annotation this field would no longer
    // receive a value.
    @XmlElement(name = "WGSearchMethod")
    protected String wgSearchMethod;
    // From here on, fields carry no annotation, so each element name is exactly the field name.
    // Renaming a field changes the expected XML and must be matched in propOrder. Every value,
    // including costs, hours, dates, times, counts and indicator flags, is held as raw text.
    // Callers must parse it themselves and be ready for null when the element is absent.
    protected String accountCode;
    protected String accountCodeDescription;
    protected String accountCodeEnabled;
    protected String actualCostReallocation;
    protected String actualDurationsHrs;
    protected String actualEquipmentCost;
    protected String actualFinishDate;
    protected String actualFinishTime;
    protected String actualLabCost;
    protected String actualLabHrs;
    protected String actualMatCost;
    protected String actualOtherCost;
    protected String actualRevenue;
    protected String actualStartDate;
    protected String actualStartTime;
    protected String actualTotalCost;
    protected String actualTotalRev;
    protected String assignPerson;
    protected String assignPersonDescription;
    protected String assocEquipmentItem;
    protected String assocEquipmentItemDescription1;
    protected String assocEquipmentItemDescription2;
    protected String assocEquipmentItemNo;
    protected String associatedBPU;
    protected String associatedBPULiteral;
    protected String authsdBy;
    protected String authsdByDescription;
    protected String authsdDate;
    protected String authsdPosition;
    protected String authsdTime;
    protected String autoRequisitionInd;
    protected String billableInd;
    protected String calculatedEquipmentCost;
    protected String calculatedEquipmentFlag;
    protected String calculatedLabCost;
    protected String calculatedLabFlag;
    protected String calculatedLabHrs;
    protected String calculatedMatCost;
    protected String calculatedMatFlag;
    protected String calculatedOtherCost;
    protected String calculatedOtherFlag;
    protected String calculatedTotalFlag;
    protected String capitalProcess;
    protected String capitalWorkOrderSw;
    protected String catwCode;
    protected String catwDescription;
    protected String catwNotPerd;
    protected String catwNotPerdDescription;
    protected String cityTown;
    protected String closeCommitDate;
    protected String closedDate;
    protected String closedStatus;
    protected String closedTime;
    protected String compCode;
    protected String compCodeDescription;
    protected String compModCode;
    protected String compModCodeDescription;
    protected String completedBy;
    protected String completedByDescription;
    protected String completedCode;
    protected String completedCodeDefault;
    protected String completedCodeDescription;
    protected String completionText;
    protected String completionTextExists;
    protected String conAstSegFr;
    protected String conAstSegTo;
    protected String countyShire;
    protected String creationDate;
    protected String creationTime;
    protected String crew;
    protected String crewDescription;
    protected String custMnemonic;
    protected String custNo;
    protected String custNoDescription;
    protected String dateInServiceModDate;
    protected String dateInServiceModTime;
    protected String dateInServiceModUser;
    protected String datePendingSwitch;
    protected String directRevenue;
    protected String districtCode;
    protected String districtCodeDescription;
    protected String docLinkInd;
    protected String earnCode;
    protected String emailAddress;
    protected String equipmentClass;
    protected String equipmentClassDescription;
    protected String equipmentDuplSw;
    protected String equipmentLocation;
    protected String equipmentLocationDescription;
    protected String equipmentNo;
    protected String equipmentNoDescription1;
    protected String equipmentNoDescription2;
    protected String equipmentRef;
    protected String equipmentStatus;
    protected String equipmentStatusDescription;
    protected String estimateNo;
    protected String estimatedDurationsHrs;
    protected String estimatedEquipmentCost;
    protected String estimatedLabCost;
    protected String estimatedLabHrs;
    protected String estimatedMatCost;
    protected String estimatedOtherCost;
    protected String estimatedTotalCost;
    protected String estimatedVersion;
    protected String extendedText;
    protected String extendedTextExists;
    protected String failureEquipmentDescription1;
    protected String failureEquipmentDescription2;
    protected String failureEquipmentNo;
    protected String failureEquipmentRef;
    protected String failurePart;
    protected String faxNumber;
    protected String finalCosts;
    protected String highestTask;
    protected String icons;
    protected String instWOFlag;
    protected String installBPUCode;
    protected String integUpdateSw;
    protected String jobCardMed;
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
    protected String jobIndEnabled;
    protected String jobIndicator;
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
    protected String locnGISRef;
    protected String locnSpecialNeedsDescription;
    protected String maintenanceSchedTask;
    protected String maintenanceType;
    protected String maintenanceTypeDescription;
    protected String msssStatusInd;
    protected String mstWorkOrderInd;
    protected String mustStartInd;
    protected String noOfTasks;
    protected String noTasksCompl;
    protected String noticeExistFlg;
    protected String noticeLocationDescription;
    protected String noticeLocn;
    protected String noticePeriodFlg;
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
    protected String parentWo;
    protected String parentWorkOrderDescription;
    protected String partsAvailabe;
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
    protected String printerId;
    protected String printerIdDescription;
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
    // Unlike the surrounding text fields, this one is a nested WorkOrderDTO, so it unmarshals as a
    // child structure and is null when the element is missing.
    protected WorkOrderDTO reallocationWo;
    protected String recallTime;
    // This is also a nested WorkOrderDTO rather than text, and it is null when the reply omits it.
    protected WorkOrderDTO relatedWo;
    protected String relatedWorkOrderDescription;
    protected String removeBPUCode;
    protected String requestDescription;
    protected String requestId;
    protected String requiredByDate;
    protected String requiredByTime;
    protected String requisitionStartDate;
    protected String requisitionStartTime;
    protected String respondedDate;
    protected String respondedTime;
    protected String routeExistFlg;
    protected String scheduledInd;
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
    protected String state;
    protected String stateDescription;
    protected String stdJobNo;
    protected String streetName;
    protected String streetNo;
    protected String streetType;
    protected String streetTypeDescription;
    protected String suburb;
    protected String taskAPTWExistsInd;
    protected String taskAssign;
    protected String taskAssignDescription;
    protected String taskCompletedCode;
    protected String taskCompletedCodeDescription;
    protected String taskCompletionText;
    protected String taskCompletionTextExists;
    protected String taskCrew;
    protected String taskDesc;
    protected String taskDurationsHrs;
    protected String taskJobDescCode;
    protected String taskJobDescCodeDescription;
    protected String taskPartsAvailabe;
    protected String taskPlanFinDate;
    protected String taskPlanFinTime;
    protected String taskPlanStrDate;
    protected String taskPlanStrTime;
    protected String taskPriority;
    protected String taskResReqd;
    protected String taskStatus;
    protected String taskStatusU;
    protected String taskStatusUDescription;
    protected String taskWG;
    protected String unitOfWork;
    protected String unitOfWorkDescription;
    protected String unitsComplete;
    protected String unitsInvCharge;
    protected String unitsRequired;
    protected String uowRate;
    protected String valueEarned;
    protected String varEqpCost;
    protected String varLabCost;
    protected String varMatCost;
    protected String varOthCost;
    protected String varTotCost;
    protected String workGroup;
    protected String workGroupDescription;
    // The work order key is a nested WorkOrderDTO rather than a plain string, unlike workOrderDesc
    // and workOrderPrefix. Callers must null-check it before reading its parts.
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;
    protected String workOrderJobCode;
    protected String workOrderPrefix;
    protected String workOrderStatusM;
    protected String workOrderStatusMDescription;
    protected String workOrderStatusU;
    protected String workOrderStatusUDescription;
    protected String workOrderTask;
    protected String workOrderType;
    protected String workOrderTypeDescription;
    protected String zipCode;

    /**
     * Obtiene el valor de la propiedad afudcDateInService.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCDateInService() {
        // This only returns the field. Because JAXB writes the field directly, the value may be
        // null if the element was absent.
        return afudcDateInService;
    }

    /**
     * Define el valor de la propiedad afudcDateInService.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAFUDCDateInService(String value) {
        // This stores the reference as given, with no validation. Null is accepted and causes the
        // element to be left out when marshalling.
        this.afudcDateInService = value;
    }

    /**
     * Obtiene el valor de la propiedad afudcSuspendFlag.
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
     * Define el valor de la propiedad afudcSuspendFlag.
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
     * Obtiene el valor de la propiedad aptwExistsInd.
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
     * Define el valor de la propiedad aptwExistsInd.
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
     * Obtiene el valor de la propiedad ptwExistsInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPTWExistsInd() {
        return ptwExistsInd;
    }

    /**
     * Define el valor de la propiedad ptwExistsInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPTWExistsInd(String value) {
        this.ptwExistsInd = value;
    }

    /**
     * Obtiene el valor de la propiedad wgSearchMethod.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWGSearchMethod() {
        return wgSearchMethod;
    }

    /**
     * Define el valor de la propiedad wgSearchMethod.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWGSearchMethod(String value) {
        this.wgSearchMethod = value;
    }

    /**
     * Obtiene el valor de la propiedad accountCode.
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
     * Define el valor de la propiedad accountCode.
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
     * Obtiene el valor de la propiedad accountCodeDescription.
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
     * Define el valor de la propiedad accountCodeDescription.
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
     * Obtiene el valor de la propiedad accountCodeEnabled.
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
     * Define el valor de la propiedad accountCodeEnabled.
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
     * Obtiene el valor de la propiedad actualCostReallocation.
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
     * Define el valor de la propiedad actualCostReallocation.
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
     * Obtiene el valor de la propiedad actualDurationsHrs.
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
     * Define el valor de la propiedad actualDurationsHrs.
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
     * Obtiene el valor de la propiedad actualEquipmentCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualEquipmentCost() {
        return actualEquipmentCost;
    }

    /**
     * Define el valor de la propiedad actualEquipmentCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualEquipmentCost(String value) {
        this.actualEquipmentCost = value;
    }

    /**
     * Obtiene el valor de la propiedad actualFinishDate.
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
     * Define el valor de la propiedad actualFinishDate.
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
     * Obtiene el valor de la propiedad actualFinishTime.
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
     * Define el valor de la propiedad actualFinishTime.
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
     * Obtiene el valor de la propiedad actualLabCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualLabCost() {
        return actualLabCost;
    }

    /**
     * Define el valor de la propiedad actualLabCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualLabCost(String value) {
        this.actualLabCost = value;
    }

    /**
     * Obtiene el valor de la propiedad actualLabHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualLabHrs() {
        return actualLabHrs;
    }

    /**
     * Define el valor de la propiedad actualLabHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualLabHrs(String value) {
        this.actualLabHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad actualMatCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualMatCost() {
        return actualMatCost;
    }

    /**
     * Define el valor de la propiedad actualMatCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualMatCost(String value) {
        this.actualMatCost = value;
    }

    /**
     * Obtiene el valor de la propiedad actualOtherCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualOtherCost() {
        return actualOtherCost;
    }

    /**
     * Define el valor de la propiedad actualOtherCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualOtherCost(String value) {
        this.actualOtherCost = value;
    }

    /**
     * Obtiene el valor de la propiedad actualRevenue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualRevenue() {
        return actualRevenue;
    }

    /**
     * Define el valor de la propiedad actualRevenue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualRevenue(String value) {
        this.actualRevenue = value;
    }

    /**
     * Obtiene el valor de la propiedad actualStartDate.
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
     * Define el valor de la propiedad actualStartDate.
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
     * Obtiene el valor de la propiedad actualStartTime.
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
     * Define el valor de la propiedad actualStartTime.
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
     * Obtiene el valor de la propiedad actualTotalCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualTotalCost() {
        return actualTotalCost;
    }

    /**
     * Define el valor de la propiedad actualTotalCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualTotalCost(String value) {
        this.actualTotalCost = value;
    }

    /**
     * Obtiene el valor de la propiedad actualTotalRev.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualTotalRev() {
        return actualTotalRev;
    }

    /**
     * Define el valor de la propiedad actualTotalRev.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualTotalRev(String value) {
        this.actualTotalRev = value;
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
     * Obtiene el valor de la propiedad assocEquipmentItem.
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
     * Define el valor de la propiedad assocEquipmentItem.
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
     * Obtiene el valor de la propiedad assocEquipmentItemDescription1.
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
     * Define el valor de la propiedad assocEquipmentItemDescription1.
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
     * Obtiene el valor de la propiedad assocEquipmentItemDescription2.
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
     * Define el valor de la propiedad assocEquipmentItemDescription2.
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
     * Obtiene el valor de la propiedad assocEquipmentItemNo.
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
     * Define el valor de la propiedad assocEquipmentItemNo.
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
     * Obtiene el valor de la propiedad associatedBPU.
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
     * Define el valor de la propiedad associatedBPU.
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
     * Obtiene el valor de la propiedad associatedBPULiteral.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssociatedBPULiteral() {
        return associatedBPULiteral;
    }

    /**
     * Define el valor de la propiedad associatedBPULiteral.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssociatedBPULiteral(String value) {
        this.associatedBPULiteral = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdBy.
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
     * Define el valor de la propiedad authsdBy.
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
     * Obtiene el valor de la propiedad authsdByDescription.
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
     * Define el valor de la propiedad authsdByDescription.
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
     * Obtiene el valor de la propiedad authsdDate.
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
     * Define el valor de la propiedad authsdDate.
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
     * Obtiene el valor de la propiedad authsdPosition.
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
     * Define el valor de la propiedad authsdPosition.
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
     * Obtiene el valor de la propiedad authsdTime.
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
     * Define el valor de la propiedad authsdTime.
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
     * Obtiene el valor de la propiedad autoRequisitionInd.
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
     * Define el valor de la propiedad autoRequisitionInd.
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
     * Obtiene el valor de la propiedad billableInd.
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
     * Define el valor de la propiedad billableInd.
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
     * Obtiene el valor de la propiedad calculatedEquipmentCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedEquipmentCost() {
        return calculatedEquipmentCost;
    }

    /**
     * Define el valor de la propiedad calculatedEquipmentCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedEquipmentCost(String value) {
        this.calculatedEquipmentCost = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedEquipmentFlag.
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
     * Define el valor de la propiedad calculatedEquipmentFlag.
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
     * Obtiene el valor de la propiedad calculatedLabCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedLabCost() {
        return calculatedLabCost;
    }

    /**
     * Define el valor de la propiedad calculatedLabCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedLabCost(String value) {
        this.calculatedLabCost = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedLabFlag.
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
     * Define el valor de la propiedad calculatedLabFlag.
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
     * Obtiene el valor de la propiedad calculatedLabHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedLabHrs() {
        return calculatedLabHrs;
    }

    /**
     * Define el valor de la propiedad calculatedLabHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedLabHrs(String value) {
        this.calculatedLabHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedMatCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedMatCost() {
        return calculatedMatCost;
    }

    /**
     * Define el valor de la propiedad calculatedMatCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedMatCost(String value) {
        this.calculatedMatCost = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedMatFlag.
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
     * Define el valor de la propiedad calculatedMatFlag.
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
     * Obtiene el valor de la propiedad calculatedOtherCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalculatedOtherCost() {
        return calculatedOtherCost;
    }

    /**
     * Define el valor de la propiedad calculatedOtherCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalculatedOtherCost(String value) {
        this.calculatedOtherCost = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedOtherFlag.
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
     * Define el valor de la propiedad calculatedOtherFlag.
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
     * Obtiene el valor de la propiedad calculatedTotalFlag.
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
     * Define el valor de la propiedad calculatedTotalFlag.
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
     * Obtiene el valor de la propiedad capitalProcess.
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
     * Define el valor de la propiedad capitalProcess.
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
     * Obtiene el valor de la propiedad capitalWorkOrderSw.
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
     * Define el valor de la propiedad capitalWorkOrderSw.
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
     * Obtiene el valor de la propiedad catwCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCatwCode() {
        return catwCode;
    }

    /**
     * Define el valor de la propiedad catwCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCatwCode(String value) {
        this.catwCode = value;
    }

    /**
     * Obtiene el valor de la propiedad catwDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCatwDescription() {
        return catwDescription;
    }

    /**
     * Define el valor de la propiedad catwDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCatwDescription(String value) {
        this.catwDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad catwNotPerd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCatwNotPerd() {
        return catwNotPerd;
    }

    /**
     * Define el valor de la propiedad catwNotPerd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCatwNotPerd(String value) {
        this.catwNotPerd = value;
    }

    /**
     * Obtiene el valor de la propiedad catwNotPerdDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCatwNotPerdDescription() {
        return catwNotPerdDescription;
    }

    /**
     * Define el valor de la propiedad catwNotPerdDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCatwNotPerdDescription(String value) {
        this.catwNotPerdDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad cityTown.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCityTown() {
        return cityTown;
    }

    /**
     * Define el valor de la propiedad cityTown.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCityTown(String value) {
        this.cityTown = value;
    }

    /**
     * Obtiene el valor de la propiedad closeCommitDate.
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
     * Define el valor de la propiedad closeCommitDate.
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
     * Obtiene el valor de la propiedad closedStatus.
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
     * Define el valor de la propiedad closedStatus.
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
     * Obtiene el valor de la propiedad compCode.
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
     * Define el valor de la propiedad compCode.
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
     * Obtiene el valor de la propiedad compCodeDescription.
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
     * Define el valor de la propiedad compCodeDescription.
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
     * Obtiene el valor de la propiedad compModCode.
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
     * Define el valor de la propiedad compModCode.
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
     * Obtiene el valor de la propiedad compModCodeDescription.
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
     * Define el valor de la propiedad compModCodeDescription.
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
     * Obtiene el valor de la propiedad completedBy.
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
     * Define el valor de la propiedad completedBy.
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
     * Obtiene el valor de la propiedad completedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedByDescription() {
        return completedByDescription;
    }

    /**
     * Define el valor de la propiedad completedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedByDescription(String value) {
        this.completedByDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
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
     * Define el valor de la propiedad completedCode.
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
     * Obtiene el valor de la propiedad completedCodeDefault.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCodeDefault() {
        return completedCodeDefault;
    }

    /**
     * Define el valor de la propiedad completedCodeDefault.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCodeDefault(String value) {
        this.completedCodeDefault = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCodeDescription() {
        return completedCodeDescription;
    }

    /**
     * Define el valor de la propiedad completedCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCodeDescription(String value) {
        this.completedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad completionText.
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
     * Define el valor de la propiedad completionText.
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
     * Obtiene el valor de la propiedad completionTextExists.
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
     * Define el valor de la propiedad completionTextExists.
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
     * Obtiene el valor de la propiedad conAstSegFr.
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
     * Define el valor de la propiedad conAstSegFr.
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
     * Obtiene el valor de la propiedad conAstSegTo.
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
     * Define el valor de la propiedad conAstSegTo.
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
     * Obtiene el valor de la propiedad countyShire.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountyShire() {
        return countyShire;
    }

    /**
     * Define el valor de la propiedad countyShire.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountyShire(String value) {
        this.countyShire = value;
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
     * Obtiene el valor de la propiedad custMnemonic.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustMnemonic() {
        return custMnemonic;
    }

    /**
     * Define el valor de la propiedad custMnemonic.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustMnemonic(String value) {
        this.custMnemonic = value;
    }

    /**
     * Obtiene el valor de la propiedad custNo.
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
     * Define el valor de la propiedad custNo.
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
     * Obtiene el valor de la propiedad custNoDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustNoDescription() {
        return custNoDescription;
    }

    /**
     * Define el valor de la propiedad custNoDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustNoDescription(String value) {
        this.custNoDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad dateInServiceModDate.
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
     * Define el valor de la propiedad dateInServiceModDate.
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
     * Obtiene el valor de la propiedad dateInServiceModTime.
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
     * Define el valor de la propiedad dateInServiceModTime.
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
     * Obtiene el valor de la propiedad dateInServiceModUser.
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
     * Define el valor de la propiedad dateInServiceModUser.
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
     * Obtiene el valor de la propiedad datePendingSwitch.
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
     * Define el valor de la propiedad datePendingSwitch.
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
     * Obtiene el valor de la propiedad directRevenue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDirectRevenue() {
        return directRevenue;
    }

    /**
     * Define el valor de la propiedad directRevenue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDirectRevenue(String value) {
        this.directRevenue = value;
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
     * Obtiene el valor de la propiedad docLinkInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocLinkInd() {
        return docLinkInd;
    }

    /**
     * Define el valor de la propiedad docLinkInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocLinkInd(String value) {
        this.docLinkInd = value;
    }

    /**
     * Obtiene el valor de la propiedad earnCode.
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
     * Define el valor de la propiedad earnCode.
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
     * Obtiene el valor de la propiedad emailAddress.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Define el valor de la propiedad emailAddress.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailAddress(String value) {
        this.emailAddress = value;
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
     * Obtiene el valor de la propiedad equipmentClassDescription.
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
     * Define el valor de la propiedad equipmentClassDescription.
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
     * Obtiene el valor de la propiedad equipmentDuplSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentDuplSw() {
        return equipmentDuplSw;
    }

    /**
     * Define el valor de la propiedad equipmentDuplSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentDuplSw(String value) {
        this.equipmentDuplSw = value;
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
     * Obtiene el valor de la propiedad equipmentStatus.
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
     * Define el valor de la propiedad equipmentStatus.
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
     * Obtiene el valor de la propiedad equipmentStatusDescription.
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
     * Define el valor de la propiedad equipmentStatusDescription.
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
     * Obtiene el valor de la propiedad estimatedDurationsHrs.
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
     * Obtiene el valor de la propiedad estimatedEquipmentCost.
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
     * Define el valor de la propiedad estimatedEquipmentCost.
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
     * Obtiene el valor de la propiedad estimatedLabCost.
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
     * Define el valor de la propiedad estimatedLabCost.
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
     * Obtiene el valor de la propiedad estimatedLabHrs.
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
     * Define el valor de la propiedad estimatedLabHrs.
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
     * Obtiene el valor de la propiedad estimatedMatCost.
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
     * Define el valor de la propiedad estimatedMatCost.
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
     * Obtiene el valor de la propiedad estimatedOtherCost.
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
     * Define el valor de la propiedad estimatedOtherCost.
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
     * Obtiene el valor de la propiedad estimatedTotalCost.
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
     * Define el valor de la propiedad estimatedTotalCost.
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
     * Obtiene el valor de la propiedad estimatedVersion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEstimatedVersion() {
        return estimatedVersion;
    }

    /**
     * Define el valor de la propiedad estimatedVersion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEstimatedVersion(String value) {
        this.estimatedVersion = value;
    }

    /**
     * Obtiene el valor de la propiedad extendedText.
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
     * Define el valor de la propiedad extendedText.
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
     * Obtiene el valor de la propiedad extendedTextExists.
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
     * Define el valor de la propiedad extendedTextExists.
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
     * Obtiene el valor de la propiedad failureEquipmentDescription1.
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
     * Define el valor de la propiedad failureEquipmentDescription1.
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
     * Obtiene el valor de la propiedad failureEquipmentDescription2.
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
     * Define el valor de la propiedad failureEquipmentDescription2.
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
     * Obtiene el valor de la propiedad failureEquipmentNo.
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
     * Define el valor de la propiedad failureEquipmentNo.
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
     * Obtiene el valor de la propiedad failureEquipmentRef.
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
     * Define el valor de la propiedad failureEquipmentRef.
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
     * Obtiene el valor de la propiedad failurePart.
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
     * Define el valor de la propiedad failurePart.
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
     * Obtiene el valor de la propiedad faxNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Define el valor de la propiedad faxNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFaxNumber(String value) {
        this.faxNumber = value;
    }

    /**
     * Obtiene el valor de la propiedad finalCosts.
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
     * Define el valor de la propiedad finalCosts.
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
     * Obtiene el valor de la propiedad highestTask.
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
     * Define el valor de la propiedad highestTask.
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
     * Obtiene el valor de la propiedad icons.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIcons() {
        return icons;
    }

    /**
     * Define el valor de la propiedad icons.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIcons(String value) {
        this.icons = value;
    }

    /**
     * Obtiene el valor de la propiedad instWOFlag.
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
     * Define el valor de la propiedad instWOFlag.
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
     * Obtiene el valor de la propiedad installBPUCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstallBPUCode() {
        return installBPUCode;
    }

    /**
     * Define el valor de la propiedad installBPUCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstallBPUCode(String value) {
        this.installBPUCode = value;
    }

    /**
     * Obtiene el valor de la propiedad integUpdateSw.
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
     * Define el valor de la propiedad integUpdateSw.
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
     * Obtiene el valor de la propiedad jobCardMed.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCardMed() {
        return jobCardMed;
    }

    /**
     * Define el valor de la propiedad jobCardMed.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCardMed(String value) {
        this.jobCardMed = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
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
     * Define el valor de la propiedad jobCode1.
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
     * Obtiene el valor de la propiedad jobCode10.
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
     * Define el valor de la propiedad jobCode10.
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
     * Obtiene el valor de la propiedad jobCode2.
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
     * Define el valor de la propiedad jobCode2.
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
     * Obtiene el valor de la propiedad jobCode3.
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
     * Define el valor de la propiedad jobCode3.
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
     * Obtiene el valor de la propiedad jobCode4.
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
     * Define el valor de la propiedad jobCode4.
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
     * Obtiene el valor de la propiedad jobCode5.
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
     * Define el valor de la propiedad jobCode5.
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
     * Obtiene el valor de la propiedad jobCode6.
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
     * Define el valor de la propiedad jobCode6.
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
     * Obtiene el valor de la propiedad jobCode7.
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
     * Define el valor de la propiedad jobCode7.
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
     * Obtiene el valor de la propiedad jobCode8.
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
     * Define el valor de la propiedad jobCode8.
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
     * Obtiene el valor de la propiedad jobCode9.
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
     * Define el valor de la propiedad jobCode9.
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
     * Obtiene el valor de la propiedad jobCodeDescription1.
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
     * Define el valor de la propiedad jobCodeDescription1.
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
     * Obtiene el valor de la propiedad jobCodeDescription10.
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
     * Define el valor de la propiedad jobCodeDescription10.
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
     * Obtiene el valor de la propiedad jobCodeDescription2.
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
     * Define el valor de la propiedad jobCodeDescription2.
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
     * Obtiene el valor de la propiedad jobCodeDescription3.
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
     * Define el valor de la propiedad jobCodeDescription3.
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
     * Obtiene el valor de la propiedad jobCodeDescription4.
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
     * Define el valor de la propiedad jobCodeDescription4.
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
     * Obtiene el valor de la propiedad jobCodeDescription5.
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
     * Define el valor de la propiedad jobCodeDescription5.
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
     * Obtiene el valor de la propiedad jobCodeDescription6.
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
     * Define el valor de la propiedad jobCodeDescription6.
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
     * Obtiene el valor de la propiedad jobCodeDescription7.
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
     * Define el valor de la propiedad jobCodeDescription7.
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
     * Obtiene el valor de la propiedad jobCodeDescription8.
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
     * Define el valor de la propiedad jobCodeDescription8.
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
     * Obtiene el valor de la propiedad jobCodeDescription9.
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
     * Define el valor de la propiedad jobCodeDescription9.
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
     * Obtiene el valor de la propiedad jobIndEnabled.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobIndEnabled() {
        return jobIndEnabled;
    }

    /**
     * Define el valor de la propiedad jobIndEnabled.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobIndEnabled(String value) {
        this.jobIndEnabled = value;
    }

    /**
     * Obtiene el valor de la propiedad jobIndicator.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobIndicator() {
        return jobIndicator;
    }

    /**
     * Define el valor de la propiedad jobIndicator.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobIndicator(String value) {
        this.jobIndicator = value;
    }

    /**
     * Obtiene el valor de la propiedad l1FailurePart.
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
     * Define el valor de la propiedad l1FailurePart.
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
     * Obtiene el valor de la propiedad l1Mnemonic.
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
     * Define el valor de la propiedad l1Mnemonic.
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
     * Obtiene el valor de la propiedad l1PartNo.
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
     * Define el valor de la propiedad l1PartNo.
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
     * Obtiene el valor de la propiedad lastTranReallocation.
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
     * Define el valor de la propiedad lastTranReallocation.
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
     * Obtiene el valor de la propiedad linkedInd.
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
     * Define el valor de la propiedad linkedInd.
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
     * Obtiene el valor de la propiedad locationFr.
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
     * Define el valor de la propiedad locationFr.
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
     * Obtiene el valor de la propiedad locationFrDescription.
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
     * Define el valor de la propiedad locationFrDescription.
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
     * Obtiene el valor de la propiedad locnGISRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocnGISRef() {
        return locnGISRef;
    }

    /**
     * Define el valor de la propiedad locnGISRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocnGISRef(String value) {
        this.locnGISRef = value;
    }

    /**
     * Obtiene el valor de la propiedad locnSpecialNeedsDescription.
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
     * Define el valor de la propiedad locnSpecialNeedsDescription.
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
     * Obtiene el valor de la propiedad maintenanceSchedTask.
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
     * Define el valor de la propiedad maintenanceSchedTask.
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
     * Obtiene el valor de la propiedad maintenanceType.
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
     * Define el valor de la propiedad maintenanceType.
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
     * Obtiene el valor de la propiedad maintenanceTypeDescription.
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
     * Define el valor de la propiedad maintenanceTypeDescription.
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
     * Obtiene el valor de la propiedad msssStatusInd.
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
     * Define el valor de la propiedad msssStatusInd.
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
     * Obtiene el valor de la propiedad mstWorkOrderInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMstWorkOrderInd() {
        return mstWorkOrderInd;
    }

    /**
     * Define el valor de la propiedad mstWorkOrderInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMstWorkOrderInd(String value) {
        this.mstWorkOrderInd = value;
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
     * Obtiene el valor de la propiedad noOfTasks.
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
     * Define el valor de la propiedad noOfTasks.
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
     * Obtiene el valor de la propiedad noTasksCompl.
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
     * Define el valor de la propiedad noTasksCompl.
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
     * Obtiene el valor de la propiedad noticeExistFlg.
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
     * Define el valor de la propiedad noticeExistFlg.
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
     * Obtiene el valor de la propiedad noticeLocationDescription.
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
     * Define el valor de la propiedad noticeLocationDescription.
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
     * Obtiene el valor de la propiedad noticeLocn.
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
     * Define el valor de la propiedad noticeLocn.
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
     * Obtiene el valor de la propiedad noticePeriodFlg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNoticePeriodFlg() {
        return noticePeriodFlg;
    }

    /**
     * Define el valor de la propiedad noticePeriodFlg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNoticePeriodFlg(String value) {
        this.noticePeriodFlg = value;
    }

    /**
     * Obtiene el valor de la propiedad origDocNo.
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
     * Define el valor de la propiedad origDocNo.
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
     * Obtiene el valor de la propiedad origDocType.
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
     * Define el valor de la propiedad origDocType.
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
     * Obtiene el valor de la propiedad origDocTypeDescription.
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
     * Define el valor de la propiedad origDocTypeDescription.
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
     * Obtiene el valor de la propiedad origMethod.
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
     * Define el valor de la propiedad origMethod.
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
     * Obtiene el valor de la propiedad origPriority.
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
     * Define el valor de la propiedad origPriority.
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
     * Obtiene el valor de la propiedad origPriorityDescription.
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
     * Define el valor de la propiedad origPriorityDescription.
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
     * Obtiene el valor de la propiedad originatorId.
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
     * Define el valor de la propiedad originatorId.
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
     * Obtiene el valor de la propiedad originatorIdDescription.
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
     * Define el valor de la propiedad originatorIdDescription.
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
     * Obtiene el valor de la propiedad outServDate.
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
     * Define el valor de la propiedad outServDate.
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
     * Obtiene el valor de la propiedad outServTime.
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
     * Define el valor de la propiedad outServTime.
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
     * Obtiene el valor de la propiedad paperHist.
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
     * Define el valor de la propiedad paperHist.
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
     * Obtiene el valor de la propiedad parentWo.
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
     * Define el valor de la propiedad parentWo.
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
     * Obtiene el valor de la propiedad parentWorkOrderDescription.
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
     * Define el valor de la propiedad parentWorkOrderDescription.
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
     * Obtiene el valor de la propiedad partsAvailabe.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPartsAvailabe() {
        return partsAvailabe;
    }

    /**
     * Define el valor de la propiedad partsAvailabe.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPartsAvailabe(String value) {
        this.partsAvailabe = value;
    }

    /**
     * Obtiene el valor de la propiedad pcComplete.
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
     * Define el valor de la propiedad pcComplete.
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
     * Obtiene el valor de la propiedad permitReqdSw.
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
     * Define el valor de la propiedad permitReqdSw.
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
     * Obtiene el valor de la propiedad planFinDate.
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
     * Obtiene el valor de la propiedad planOffsetSw.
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
     * Define el valor de la propiedad planOffsetSw.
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
     * Obtiene el valor de la propiedad planPriority.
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
     * Define el valor de la propiedad planPriority.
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
     * Obtiene el valor de la propiedad planPriorityDescription.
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
     * Define el valor de la propiedad planPriorityDescription.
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
     * Obtiene el valor de la propiedad planStatType.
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
     * Define el valor de la propiedad planStatType.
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
     * Obtiene el valor de la propiedad planStatTypeDescription.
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
     * Define el valor de la propiedad planStatTypeDescription.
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
     * Obtiene el valor de la propiedad planStatVal.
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
     * Define el valor de la propiedad planStatVal.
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
     * Obtiene el valor de la propiedad printerId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrinterId() {
        return printerId;
    }

    /**
     * Define el valor de la propiedad printerId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrinterId(String value) {
        this.printerId = value;
    }

    /**
     * Obtiene el valor de la propiedad printerIdDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrinterIdDescription() {
        return printerIdDescription;
    }

    /**
     * Define el valor de la propiedad printerIdDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrinterIdDescription(String value) {
        this.printerIdDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad projectNo.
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
     * Define el valor de la propiedad projectNo.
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
     * Obtiene el valor de la propiedad projectNoDescription.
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
     * Define el valor de la propiedad projectNoDescription.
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
     * Obtiene el valor de la propiedad protRequiredByDate.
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
     * Define el valor de la propiedad protRequiredByDate.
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
     * Obtiene el valor de la propiedad protectLevel.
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
     * Define el valor de la propiedad protectLevel.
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
     * Obtiene el valor de la propiedad quoteValue.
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
     * Define el valor de la propiedad quoteValue.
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
     * Obtiene el valor de la propiedad reallocationCostAccount.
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
     * Define el valor de la propiedad reallocationCostAccount.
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
     * Obtiene el valor de la propiedad reallocationCrEe.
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
     * Define el valor de la propiedad reallocationCrEe.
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
     * Obtiene el valor de la propiedad reallocationFreqInd.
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
     * Define el valor de la propiedad reallocationFreqInd.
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
     * Obtiene el valor de la propiedad reallocationLimitVal.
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
     * Define el valor de la propiedad reallocationLimitVal.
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
     * Obtiene el valor de la propiedad reallocationMarginPc.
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
     * Define el valor de la propiedad reallocationMarginPc.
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
     * Obtiene el valor de la propiedad reallocationMethod.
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
     * Define el valor de la propiedad reallocationMethod.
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
     * Obtiene el valor de la propiedad reallocationProject.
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
     * Define el valor de la propiedad reallocationProject.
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
     * Obtiene el valor de la propiedad reallocationVarAccount.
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
     * Define el valor de la propiedad reallocationVarAccount.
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
     * Obtiene el valor de la propiedad reallocationWo.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getReallocationWo() {
        // This returns the nested object itself, not a copy, so changes made through it affect
        // this reply.
        return reallocationWo;
    }

    /**
     * Define el valor de la propiedad reallocationWo.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setReallocationWo(WorkOrderDTO value) {
        // This keeps the caller's object by reference, and null is accepted.
        this.reallocationWo = value;
    }

    /**
     * Obtiene el valor de la propiedad recallTime.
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
     * Define el valor de la propiedad recallTime.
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
     * Obtiene el valor de la propiedad relatedWo.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getRelatedWo() {
        return relatedWo;
    }

    /**
     * Define el valor de la propiedad relatedWo.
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
     * Obtiene el valor de la propiedad relatedWorkOrderDescription.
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
     * Define el valor de la propiedad relatedWorkOrderDescription.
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
     * Obtiene el valor de la propiedad removeBPUCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemoveBPUCode() {
        return removeBPUCode;
    }

    /**
     * Define el valor de la propiedad removeBPUCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemoveBPUCode(String value) {
        this.removeBPUCode = value;
    }

    /**
     * Obtiene el valor de la propiedad requestDescription.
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
     * Define el valor de la propiedad requestDescription.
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
     * Obtiene el valor de la propiedad requisitionStartDate.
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
     * Define el valor de la propiedad requisitionStartDate.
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
     * Obtiene el valor de la propiedad requisitionStartTime.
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
     * Define el valor de la propiedad requisitionStartTime.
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
     * Obtiene el valor de la propiedad respondedDate.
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
     * Define el valor de la propiedad respondedDate.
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
     * Obtiene el valor de la propiedad respondedTime.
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
     * Define el valor de la propiedad respondedTime.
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
     * Obtiene el valor de la propiedad scheduledInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScheduledInd() {
        return scheduledInd;
    }

    /**
     * Define el valor de la propiedad scheduledInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScheduledInd(String value) {
        this.scheduledInd = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceOffDate.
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
     * Define el valor de la propiedad serviceOffDate.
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
     * Obtiene el valor de la propiedad serviceOffTime.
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
     * Define el valor de la propiedad serviceOffTime.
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
     * Obtiene el valor de la propiedad serviceOnDate.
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
     * Define el valor de la propiedad serviceOnDate.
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
     * Obtiene el valor de la propiedad serviceOnTime.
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
     * Define el valor de la propiedad serviceOnTime.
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
     * Obtiene el valor de la propiedad sjDistrictCode.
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
     * Define el valor de la propiedad sjDistrictCode.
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
     * Obtiene el valor de la propiedad state.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getState() {
        return state;
    }

    /**
     * Define el valor de la propiedad state.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Obtiene el valor de la propiedad stateDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStateDescription() {
        return stateDescription;
    }

    /**
     * Define el valor de la propiedad stateDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStateDescription(String value) {
        this.stateDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobNo.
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
     * Define el valor de la propiedad stdJobNo.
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
     * Obtiene el valor de la propiedad streetName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * Define el valor de la propiedad streetName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreetName(String value) {
        this.streetName = value;
    }

    /**
     * Obtiene el valor de la propiedad streetNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreetNo() {
        return streetNo;
    }

    /**
     * Define el valor de la propiedad streetNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreetNo(String value) {
        this.streetNo = value;
    }

    /**
     * Obtiene el valor de la propiedad streetType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreetType() {
        return streetType;
    }

    /**
     * Define el valor de la propiedad streetType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreetType(String value) {
        this.streetType = value;
    }

    /**
     * Obtiene el valor de la propiedad streetTypeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStreetTypeDescription() {
        return streetTypeDescription;
    }

    /**
     * Define el valor de la propiedad streetTypeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStreetTypeDescription(String value) {
        this.streetTypeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad suburb.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuburb() {
        return suburb;
    }

    /**
     * Define el valor de la propiedad suburb.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuburb(String value) {
        this.suburb = value;
    }

    /**
     * Obtiene el valor de la propiedad taskAPTWExistsInd.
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
     * Define el valor de la propiedad taskAPTWExistsInd.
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
     * Obtiene el valor de la propiedad taskAssign.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskAssign() {
        return taskAssign;
    }

    /**
     * Define el valor de la propiedad taskAssign.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskAssign(String value) {
        this.taskAssign = value;
    }

    /**
     * Obtiene el valor de la propiedad taskAssignDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskAssignDescription() {
        return taskAssignDescription;
    }

    /**
     * Define el valor de la propiedad taskAssignDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskAssignDescription(String value) {
        this.taskAssignDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCompletedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskCompletedCode() {
        return taskCompletedCode;
    }

    /**
     * Define el valor de la propiedad taskCompletedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskCompletedCode(String value) {
        this.taskCompletedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCompletedCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskCompletedCodeDescription() {
        return taskCompletedCodeDescription;
    }

    /**
     * Define el valor de la propiedad taskCompletedCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskCompletedCodeDescription(String value) {
        this.taskCompletedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCompletionText.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskCompletionText() {
        return taskCompletionText;
    }

    /**
     * Define el valor de la propiedad taskCompletionText.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskCompletionText(String value) {
        this.taskCompletionText = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCompletionTextExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskCompletionTextExists() {
        return taskCompletionTextExists;
    }

    /**
     * Define el valor de la propiedad taskCompletionTextExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskCompletionTextExists(String value) {
        this.taskCompletionTextExists = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCrew.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskCrew() {
        return taskCrew;
    }

    /**
     * Define el valor de la propiedad taskCrew.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskCrew(String value) {
        this.taskCrew = value;
    }

    /**
     * Obtiene el valor de la propiedad taskDesc.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskDesc() {
        return taskDesc;
    }

    /**
     * Define el valor de la propiedad taskDesc.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskDesc(String value) {
        this.taskDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad taskDurationsHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskDurationsHrs() {
        return taskDurationsHrs;
    }

    /**
     * Define el valor de la propiedad taskDurationsHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskDurationsHrs(String value) {
        this.taskDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad taskJobDescCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskJobDescCode() {
        return taskJobDescCode;
    }

    /**
     * Define el valor de la propiedad taskJobDescCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskJobDescCode(String value) {
        this.taskJobDescCode = value;
    }

    /**
     * Obtiene el valor de la propiedad taskJobDescCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskJobDescCodeDescription() {
        return taskJobDescCodeDescription;
    }

    /**
     * Define el valor de la propiedad taskJobDescCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskJobDescCodeDescription(String value) {
        this.taskJobDescCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPartsAvailabe.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPartsAvailabe() {
        return taskPartsAvailabe;
    }

    /**
     * Define el valor de la propiedad taskPartsAvailabe.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPartsAvailabe(String value) {
        this.taskPartsAvailabe = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanFinDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPlanFinDate() {
        return taskPlanFinDate;
    }

    /**
     * Define el valor de la propiedad taskPlanFinDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPlanFinDate(String value) {
        this.taskPlanFinDate = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanFinTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPlanFinTime() {
        return taskPlanFinTime;
    }

    /**
     * Define el valor de la propiedad taskPlanFinTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPlanFinTime(String value) {
        this.taskPlanFinTime = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanStrDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPlanStrDate() {
        return taskPlanStrDate;
    }

    /**
     * Define el valor de la propiedad taskPlanStrDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPlanStrDate(String value) {
        this.taskPlanStrDate = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanStrTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPlanStrTime() {
        return taskPlanStrTime;
    }

    /**
     * Define el valor de la propiedad taskPlanStrTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPlanStrTime(String value) {
        this.taskPlanStrTime = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPriority.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskPriority() {
        return taskPriority;
    }

    /**
     * Define el valor de la propiedad taskPriority.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskPriority(String value) {
        this.taskPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad taskResReqd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskResReqd() {
        return taskResReqd;
    }

    /**
     * Define el valor de la propiedad taskResReqd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskResReqd(String value) {
        this.taskResReqd = value;
    }

    /**
     * Obtiene el valor de la propiedad taskStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * Define el valor de la propiedad taskStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskStatus(String value) {
        this.taskStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad taskStatusU.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskStatusU() {
        return taskStatusU;
    }

    /**
     * Define el valor de la propiedad taskStatusU.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskStatusU(String value) {
        this.taskStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad taskStatusUDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskStatusUDescription() {
        return taskStatusUDescription;
    }

    /**
     * Define el valor de la propiedad taskStatusUDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskStatusUDescription(String value) {
        this.taskStatusUDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad taskWG.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTaskWG() {
        return taskWG;
    }

    /**
     * Define el valor de la propiedad taskWG.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTaskWG(String value) {
        this.taskWG = value;
    }

    /**
     * Obtiene el valor de la propiedad unitOfWork.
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
     * Define el valor de la propiedad unitOfWork.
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
     * Obtiene el valor de la propiedad unitOfWorkDescription.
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
     * Define el valor de la propiedad unitOfWorkDescription.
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
     * Obtiene el valor de la propiedad unitsComplete.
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
     * Define el valor de la propiedad unitsComplete.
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
     * Obtiene el valor de la propiedad unitsInvCharge.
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
     * Define el valor de la propiedad unitsInvCharge.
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
     * Obtiene el valor de la propiedad unitsRequired.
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
     * Define el valor de la propiedad unitsRequired.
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
     * Obtiene el valor de la propiedad uowRate.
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
     * Define el valor de la propiedad uowRate.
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
     * Obtiene el valor de la propiedad valueEarned.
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
     * Define el valor de la propiedad valueEarned.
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
     * Obtiene el valor de la propiedad varEqpCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarEqpCost() {
        return varEqpCost;
    }

    /**
     * Define el valor de la propiedad varEqpCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarEqpCost(String value) {
        this.varEqpCost = value;
    }

    /**
     * Obtiene el valor de la propiedad varLabCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarLabCost() {
        return varLabCost;
    }

    /**
     * Define el valor de la propiedad varLabCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarLabCost(String value) {
        this.varLabCost = value;
    }

    /**
     * Obtiene el valor de la propiedad varMatCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarMatCost() {
        return varMatCost;
    }

    /**
     * Define el valor de la propiedad varMatCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarMatCost(String value) {
        this.varMatCost = value;
    }

    /**
     * Obtiene el valor de la propiedad varOthCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarOthCost() {
        return varOthCost;
    }

    /**
     * Define el valor de la propiedad varOthCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarOthCost(String value) {
        this.varOthCost = value;
    }

    /**
     * Obtiene el valor de la propiedad varTotCost.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarTotCost() {
        return varTotCost;
    }

    /**
     * Define el valor de la propiedad varTotCost.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarTotCost(String value) {
        this.varTotCost = value;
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
        // This returns the live nested WorkOrderDTO, which is null if the reply carried no
        // workOrder element.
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
        // This stores the given reference as is, with no copy made and no check on it.
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderDesc.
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
     * Define el valor de la propiedad workOrderDesc.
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
     * Obtiene el valor de la propiedad workOrderJobCode.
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
     * Define el valor de la propiedad workOrderJobCode.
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
     * Obtiene el valor de la propiedad workOrderPrefix.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderPrefix() {
        return workOrderPrefix;
    }

    /**
     * Define el valor de la propiedad workOrderPrefix.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderPrefix(String value) {
        this.workOrderPrefix = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusM.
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
     * Define el valor de la propiedad workOrderStatusM.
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
     * Obtiene el valor de la propiedad workOrderStatusMDescription.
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
     * Define el valor de la propiedad workOrderStatusMDescription.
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
     * Obtiene el valor de la propiedad workOrderStatusU.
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

    /**
     * Obtiene el valor de la propiedad workOrderTask.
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
     * Define el valor de la propiedad workOrderTask.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderTask(String value) {
        this.workOrderTask = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderType.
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
     * Define el valor de la propiedad workOrderType.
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
     * Obtiene el valor de la propiedad workOrderTypeDescription.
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
     * Define el valor de la propiedad workOrderTypeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderTypeDescription(String value) {
        this.workOrderTypeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad zipCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Define el valor de la propiedad zipCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZipCode(String value) {
        this.zipCode = value;
    }

}
