package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class through its fields, not its getters and setters. Each entry in propOrder
 * must match a declared field name exactly, and every bound field must appear in the list. A
 * missing or misspelled entry makes JAXB reject the class when the context is built. The list
 * order sets the order of the child elements on the wire. The order is a plain string sort, so
 * jobCode10 comes before jobCode2 and riskCode10 before riskCode1Description. Keep that order when
 * adding entries. Fields inherited from AbstractReplyDTO are not listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReadReplyDTO", propOrder = {
    "afudcDateInService",
    "afudcDteEnabled",
    "afudcSuspendEnabled",
    "afudcSuspendFlag",
    "aptwExistsInd",
    "bpiExistFlag",
    "msssEnabledInd",
    "ptwExistsInd",
    "accountCode",
    "accountCodeDescription",
    "accountCodeEnabled",
    "actualCostInv",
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
    "apFinalSw",
    "arFinalSw",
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
    "billCrtedFlag",
    "billableInd",
    "billingLevelInd",
    "calculatedDurationsFlag",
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
    "contractorCostsExists",
    "copyEqpFlag",
    "copyMatFlag",
    "copyResFlag",
    "copyTasksFlg",
    "creationDate",
    "creationTime",
    "crew",
    "crewDescription",
    "crteInsitu",
    "custMnemonic",
    "custNo",
    "custNoDescription",
    "dateInServiceModDate",
    "dateInServiceModTime",
    "dateInServiceModUser",
    "datePendingSwitch",
    "defStpTime",
    "defStrTime",
    "dirAmtCap",
    "directRevenue",
    "displayRiskInd",
    "districtCode",
    "districtCodeDescription",
    "docLinkInd",
    "earnCode",
    "emailAddress",
    "entityType",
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
    "faxNumber",
    "finalCosts",
    "glFinalSw",
    "graphEquipment",
    "graphHours",
    "graphLab",
    "graphMat",
    "graphOth",
    "highestTask",
    "icons",
    "indirectInvAmt",
    "instWOFlag",
    "installBPUCode",
    "integUpdateSw",
    "jnlFinalSw",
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
    "jobQuestW0",
    "jobQuestW1",
    "jobQuestW2",
    "jobQuestW3",
    "jobQuestW4",
    "jobQuestW5",
    "jobQuestW6",
    "jobQuestW7",
    "jobQuestW8",
    "jobQuestW9",
    "jobW0Answer1",
    "jobW0Answer2",
    "jobW0Answer3",
    "jobW0Answer4",
    "jobW0Answer5",
    "jobW0CommentExists",
    "jobW1Answer1",
    "jobW1Answer2",
    "jobW1Answer3",
    "jobW1Answer4",
    "jobW1Answer5",
    "jobW1CommentExists",
    "jobW2Answer1",
    "jobW2Answer2",
    "jobW2Answer3",
    "jobW2Answer4",
    "jobW2Answer5",
    "jobW2CommentExists",
    "jobW3Answer1",
    "jobW3Answer2",
    "jobW3Answer3",
    "jobW3Answer4",
    "jobW3Answer5",
    "jobW3CommentExists",
    "jobW4Answer1",
    "jobW4Answer2",
    "jobW4Answer3",
    "jobW4Answer4",
    "jobW4Answer5",
    "jobW4CommentExists",
    "jobW5Answer1",
    "jobW5Answer2",
    "jobW5Answer3",
    "jobW5Answer4",
    "jobW5Answer5",
    "jobW5CommentExists",
    "jobW6Answer1",
    "jobW6Answer2",
    "jobW6Answer3",
    "jobW6Answer4",
    "jobW6Answer5",
    "jobW6CommentExists",
    "jobW7Answer1",
    "jobW7Answer2",
    "jobW7Answer3",
    "jobW7Answer4",
    "jobW7Answer5",
    "jobW7CommentExists",
    "jobW8Answer1",
    "jobW8Answer2",
    "jobW8Answer3",
    "jobW8Answer4",
    "jobW8Answer5",
    "jobW8CommentExists",
    "jobW9Answer1",
    "jobW9Answer2",
    "jobW9Answer3",
    "jobW9Answer4",
    "jobW9Answer5",
    "jobW9CommentExists",
    "l1FailurePart",
    "l1Mnemonic",
    "l1PartNo",
    "labcFinalSw",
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
    "payrFinalSw",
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
    "psFinalSw",
    "purchOrderItem",
    "purchOrderNo",
    "quoteValue",
    "raisedDate",
    "raisedTime",
    "reallocationCostAccount",
    "reallocationCostAccountDescription",
    "reallocationCrEe",
    "reallocationCrEeDescription",
    "reallocationDefCrEe",
    "reallocationDefDrEe",
    "reallocationFreqInd",
    "reallocationLimitVal",
    "reallocationMarginPc",
    "reallocationMethod",
    "reallocationMethodDescription",
    "reallocationProject",
    "reallocationProjectDescription",
    "reallocationVarAccount",
    "reallocationVarAccountDescription",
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
    "revenueCode",
    "revenueCodeDescription",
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
    "scheduledInd",
    "serviceOffDate",
    "serviceOffTime",
    "serviceOnDate",
    "serviceOnTime",
    "shutdownEquipmentNo",
    "shutdownEquipmentNoDescription1",
    "shutdownEquipmentNoDescription2",
    "shutdownEquipmentRef",
    "shutdownNo",
    "shutdownNoDescription",
    "shutdownType",
    "shutdownTypeDescription",
    "sjDistrictCode",
    "stdJobNo",
    "suppFinalSw",
    "taskAPTWExistsInd",
    "unitOfWork",
    "unitOfWorkDescription",
    "unitsComplete",
    "unitsInvCharge",
    "unitsRequired",
    "unschedFlag",
    "uowRate",
    "valueEarned",
    "varEqpCost",
    "varLabCost",
    "varLabHrs",
    "varMatCost",
    "varOthCost",
    "varTotCost",
    "view",
    "workGroup",
    "workGroupDescription",
    "workOrder",
    "workOrderDesc",
    "workOrderJobCode",
    "workOrderJobCodeDescription",
    "workOrderPrefix",
    "workOrderRefType",
    "workOrderStatusM",
    "workOrderStatusMDescription",
    "workOrderStatusU",
    "workOrderStatusUDescription",
    "workOrderType",
    "workOrderTypeDescription"
})
public class WorkOrderServiceReadReplyDTO
    extends AbstractReplyDTO
{

    // These eight fields carry an explicit element name because the XML name starts with an
    // upper-case acronym. Without @XmlElement, JAXB would use the lower-case field name, and these
    // elements would no longer be read or written. Their accessors, such as getAFUDCDateInService,
    // use the acronym form. Under FIELD access the accessor names have no effect on binding.
    @XmlElement(name = "AFUDCDateInService")
    protected String afudcDateInService;
    @XmlElement(name = "AFUDCDteEnabled")
    protected String afudcDteEnabled;
    @XmlElement(name = "AFUDCSuspendEnabled")
    protected String afudcSuspendEnabled;
    @XmlElement(name = "AFUDCSuspendFlag")
    protected String afudcSuspendFlag;
    @XmlElement(name = "APTWExistsInd")
    protected String aptwExistsInd;
    @XmlElement(name = "BPIExistFlag")
    protected String bpiExistFlag;
    @XmlElement(name = "MSSSEnabledInd")
    protected String msssEnabledInd;
    @XmlElement(name = "PTWExistsInd")
    protected String ptwExistsInd;
    // Unannotated fields map to an element with exactly the field name, so renaming a field
    // changes the XML element it binds to. Dates, times, costs, hours, counts and flags are all
    // kept as the raw text from the message. Nothing here parses, trims or checks them, so callers
    // must convert them and handle empty or non-numeric text. A field stays null when its element
    // is absent from the reply.
    protected String accountCode;
    protected String accountCodeDescription;
    protected String accountCodeEnabled;
    protected String actualCostInv;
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
    protected String apFinalSw;
    protected String arFinalSw;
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
    protected String billCrtedFlag;
    protected String billableInd;
    protected String billingLevelInd;
    protected String calculatedDurationsFlag;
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
    protected String contractorCostsExists;
    protected String copyEqpFlag;
    protected String copyMatFlag;
    protected String copyResFlag;
    protected String copyTasksFlg;
    protected String creationDate;
    protected String creationTime;
    protected String crew;
    protected String crewDescription;
    protected String crteInsitu;
    protected String custMnemonic;
    protected String custNo;
    protected String custNoDescription;
    protected String dateInServiceModDate;
    protected String dateInServiceModTime;
    protected String dateInServiceModUser;
    protected String datePendingSwitch;
    protected String defStpTime;
    protected String defStrTime;
    protected String dirAmtCap;
    protected String directRevenue;
    protected String displayRiskInd;
    protected String districtCode;
    protected String districtCodeDescription;
    protected String docLinkInd;
    protected String earnCode;
    protected String emailAddress;
    protected String entityType;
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
    protected String faxNumber;
    protected String finalCosts;
    protected String glFinalSw;
    protected String graphEquipment;
    protected String graphHours;
    protected String graphLab;
    protected String graphMat;
    protected String graphOth;
    protected String highestTask;
    protected String icons;
    protected String indirectInvAmt;
    protected String instWOFlag;
    protected String installBPUCode;
    protected String integUpdateSw;
    protected String jnlFinalSw;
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
    protected String jobQuestW0;
    protected String jobQuestW1;
    protected String jobQuestW2;
    protected String jobQuestW3;
    protected String jobQuestW4;
    protected String jobQuestW5;
    protected String jobQuestW6;
    protected String jobQuestW7;
    protected String jobQuestW8;
    protected String jobQuestW9;
    protected String jobW0Answer1;
    protected String jobW0Answer2;
    protected String jobW0Answer3;
    protected String jobW0Answer4;
    protected String jobW0Answer5;
    protected String jobW0CommentExists;
    protected String jobW1Answer1;
    protected String jobW1Answer2;
    protected String jobW1Answer3;
    protected String jobW1Answer4;
    protected String jobW1Answer5;
    protected String jobW1CommentExists;
    protected String jobW2Answer1;
    protected String jobW2Answer2;
    protected String jobW2Answer3;
    protected String jobW2Answer4;
    protected String jobW2Answer5;
    protected String jobW2CommentExists;
    protected String jobW3Answer1;
    protected String jobW3Answer2;
    protected String jobW3Answer3;
    protected String jobW3Answer4;
    protected String jobW3Answer5;
    protected String jobW3CommentExists;
    protected String jobW4Answer1;
    protected String jobW4Answer2;
    protected String jobW4Answer3;
    protected String jobW4Answer4;
    protected String jobW4Answer5;
    protected String jobW4CommentExists;
    protected String jobW5Answer1;
    protected String jobW5Answer2;
    protected String jobW5Answer3;
    protected String jobW5Answer4;
    protected String jobW5Answer5;
    protected String jobW5CommentExists;
    protected String jobW6Answer1;
    protected String jobW6Answer2;
    protected String jobW6Answer3;
    protected String jobW6Answer4;
    protected String jobW6Answer5;
    protected String jobW6CommentExists;
    protected String jobW7Answer1;
    protected String jobW7Answer2;
    protected String jobW7Answer3;
    protected String jobW7Answer4;
    protected String jobW7Answer5;
    protected String jobW7CommentExists;
    protected String jobW8Answer1;
    protected String jobW8Answer2;
    protected String jobW8Answer3;
    protected String jobW8Answer4;
    protected String jobW8Answer5;
    protected String jobW8CommentExists;
    protected String jobW9Answer1;
    protected String jobW9Answer2;
    protected String jobW9Answer3;
    protected String jobW9Answer4;
    protected String jobW9Answer5;
    protected String jobW9CommentExists;
    protected String l1FailurePart;
    protected String l1Mnemonic;
    protected String l1PartNo;
    protected String labcFinalSw;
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
    protected String payrFinalSw;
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
    protected String psFinalSw;
    protected String purchOrderItem;
    protected String purchOrderNo;
    protected String quoteValue;
    protected String raisedDate;
    protected String raisedTime;
    protected String reallocationCostAccount;
    protected String reallocationCostAccountDescription;
    protected String reallocationCrEe;
    protected String reallocationCrEeDescription;
    protected String reallocationDefCrEe;
    protected String reallocationDefDrEe;
    protected String reallocationFreqInd;
    protected String reallocationLimitVal;
    protected String reallocationMarginPc;
    protected String reallocationMethod;
    protected String reallocationMethodDescription;
    protected String reallocationProject;
    protected String reallocationProjectDescription;
    protected String reallocationVarAccount;
    protected String reallocationVarAccountDescription;
    // This field and relatedWo and workOrder are nested WorkOrderDTO elements, not plain strings,
    // so they may be null when the reply omits them.
    protected WorkOrderDTO reallocationWo;
    protected String recallTime;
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
    protected String revenueCode;
    protected String revenueCodeDescription;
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
    protected String scheduledInd;
    protected String serviceOffDate;
    protected String serviceOffTime;
    protected String serviceOnDate;
    protected String serviceOnTime;
    protected String shutdownEquipmentNo;
    protected String shutdownEquipmentNoDescription1;
    protected String shutdownEquipmentNoDescription2;
    protected String shutdownEquipmentRef;
    protected String shutdownNo;
    protected String shutdownNoDescription;
    protected String shutdownType;
    protected String shutdownTypeDescription;
    protected String sjDistrictCode;
    protected String stdJobNo;
    protected String suppFinalSw;
    protected String taskAPTWExistsInd;
    protected String unitOfWork;
    protected String unitOfWorkDescription;
    protected String unitsComplete;
    protected String unitsInvCharge;
    protected String unitsRequired;
    protected String unschedFlag;
    protected String uowRate;
    protected String valueEarned;
    protected String varEqpCost;
    protected String varLabCost;
    protected String varLabHrs;
    protected String varMatCost;
    protected String varOthCost;
    protected String varTotCost;
    protected String view;
    protected String workGroup;
    protected String workGroupDescription;
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;
    protected String workOrderJobCode;
    protected String workOrderJobCodeDescription;
    protected String workOrderPrefix;
    protected String workOrderRefType;
    protected String workOrderStatusM;
    protected String workOrderStatusMDescription;
    protected String workOrderStatusU;
    protected String workOrderStatusUDescription;
    protected String workOrderType;
    protected String workOrderTypeDescription;

    /**
     * Obtiene el valor de la propiedad afudcDateInService.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCDateInService() {
        // Accessors only read or assign the field, so a null passed in or returned is kept as-is.
        // JAXB leaves a null field out of the output rather than writing an empty element.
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
        this.afudcDateInService = value;
    }

    /**
     * Obtiene el valor de la propiedad afudcDteEnabled.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCDteEnabled() {
        return afudcDteEnabled;
    }

    /**
     * Define el valor de la propiedad afudcDteEnabled.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAFUDCDteEnabled(String value) {
        this.afudcDteEnabled = value;
    }

    /**
     * Obtiene el valor de la propiedad afudcSuspendEnabled.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAFUDCSuspendEnabled() {
        return afudcSuspendEnabled;
    }

    /**
     * Define el valor de la propiedad afudcSuspendEnabled.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAFUDCSuspendEnabled(String value) {
        this.afudcSuspendEnabled = value;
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
     * Obtiene el valor de la propiedad bpiExistFlag.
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
     * Define el valor de la propiedad bpiExistFlag.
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
     * Obtiene el valor de la propiedad msssEnabledInd.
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
     * Define el valor de la propiedad msssEnabledInd.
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
     * Obtiene el valor de la propiedad actualCostInv.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActualCostInv() {
        return actualCostInv;
    }

    /**
     * Define el valor de la propiedad actualCostInv.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActualCostInv(String value) {
        this.actualCostInv = value;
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
     * Obtiene el valor de la propiedad apFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getApFinalSw() {
        return apFinalSw;
    }

    /**
     * Define el valor de la propiedad apFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setApFinalSw(String value) {
        this.apFinalSw = value;
    }

    /**
     * Obtiene el valor de la propiedad arFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArFinalSw() {
        return arFinalSw;
    }

    /**
     * Define el valor de la propiedad arFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArFinalSw(String value) {
        this.arFinalSw = value;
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
     * Obtiene el valor de la propiedad billCrtedFlag.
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
     * Define el valor de la propiedad billCrtedFlag.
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
     * Obtiene el valor de la propiedad billingLevelInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBillingLevelInd() {
        return billingLevelInd;
    }

    /**
     * Define el valor de la propiedad billingLevelInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBillingLevelInd(String value) {
        this.billingLevelInd = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedDurationsFlag.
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
     * Define el valor de la propiedad calculatedDurationsFlag.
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
     * Obtiene el valor de la propiedad contractorCostsExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContractorCostsExists() {
        return contractorCostsExists;
    }

    /**
     * Define el valor de la propiedad contractorCostsExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContractorCostsExists(String value) {
        this.contractorCostsExists = value;
    }

    /**
     * Obtiene el valor de la propiedad copyEqpFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyEqpFlag() {
        return copyEqpFlag;
    }

    /**
     * Define el valor de la propiedad copyEqpFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyEqpFlag(String value) {
        this.copyEqpFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyMatFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyMatFlag() {
        return copyMatFlag;
    }

    /**
     * Define el valor de la propiedad copyMatFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyMatFlag(String value) {
        this.copyMatFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyResFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyResFlag() {
        return copyResFlag;
    }

    /**
     * Define el valor de la propiedad copyResFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyResFlag(String value) {
        this.copyResFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyTasksFlg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCopyTasksFlg() {
        return copyTasksFlg;
    }

    /**
     * Define el valor de la propiedad copyTasksFlg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCopyTasksFlg(String value) {
        this.copyTasksFlg = value;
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
     * Obtiene el valor de la propiedad crteInsitu.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrteInsitu() {
        return crteInsitu;
    }

    /**
     * Define el valor de la propiedad crteInsitu.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrteInsitu(String value) {
        this.crteInsitu = value;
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
     * Obtiene el valor de la propiedad defStpTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefStpTime() {
        return defStpTime;
    }

    /**
     * Define el valor de la propiedad defStpTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefStpTime(String value) {
        this.defStpTime = value;
    }

    /**
     * Obtiene el valor de la propiedad defStrTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefStrTime() {
        return defStrTime;
    }

    /**
     * Define el valor de la propiedad defStrTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefStrTime(String value) {
        this.defStrTime = value;
    }

    /**
     * Obtiene el valor de la propiedad dirAmtCap.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDirAmtCap() {
        return dirAmtCap;
    }

    /**
     * Define el valor de la propiedad dirAmtCap.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDirAmtCap(String value) {
        this.dirAmtCap = value;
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
     * Obtiene el valor de la propiedad displayRiskInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayRiskInd() {
        return displayRiskInd;
    }

    /**
     * Define el valor de la propiedad displayRiskInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayRiskInd(String value) {
        this.displayRiskInd = value;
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
     * Obtiene el valor de la propiedad entityType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Define el valor de la propiedad entityType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityType(String value) {
        this.entityType = value;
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
     * Obtiene el valor de la propiedad glFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGlFinalSw() {
        return glFinalSw;
    }

    /**
     * Define el valor de la propiedad glFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGlFinalSw(String value) {
        this.glFinalSw = value;
    }

    /**
     * Obtiene el valor de la propiedad graphEquipment.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphEquipment() {
        return graphEquipment;
    }

    /**
     * Define el valor de la propiedad graphEquipment.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphEquipment(String value) {
        this.graphEquipment = value;
    }

    /**
     * Obtiene el valor de la propiedad graphHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphHours() {
        return graphHours;
    }

    /**
     * Define el valor de la propiedad graphHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphHours(String value) {
        this.graphHours = value;
    }

    /**
     * Obtiene el valor de la propiedad graphLab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphLab() {
        return graphLab;
    }

    /**
     * Define el valor de la propiedad graphLab.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphLab(String value) {
        this.graphLab = value;
    }

    /**
     * Obtiene el valor de la propiedad graphMat.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphMat() {
        return graphMat;
    }

    /**
     * Define el valor de la propiedad graphMat.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphMat(String value) {
        this.graphMat = value;
    }

    /**
     * Obtiene el valor de la propiedad graphOth.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGraphOth() {
        return graphOth;
    }

    /**
     * Define el valor de la propiedad graphOth.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGraphOth(String value) {
        this.graphOth = value;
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
     * Obtiene el valor de la propiedad indirectInvAmt.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndirectInvAmt() {
        return indirectInvAmt;
    }

    /**
     * Define el valor de la propiedad indirectInvAmt.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndirectInvAmt(String value) {
        this.indirectInvAmt = value;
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
     * Obtiene el valor de la propiedad jnlFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJnlFinalSw() {
        return jnlFinalSw;
    }

    /**
     * Define el valor de la propiedad jnlFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJnlFinalSw(String value) {
        this.jnlFinalSw = value;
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
     * Obtiene el valor de la propiedad jobQuestW0.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW0() {
        return jobQuestW0;
    }

    /**
     * Define el valor de la propiedad jobQuestW0.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW0(String value) {
        this.jobQuestW0 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW1() {
        return jobQuestW1;
    }

    /**
     * Define el valor de la propiedad jobQuestW1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW1(String value) {
        this.jobQuestW1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW2() {
        return jobQuestW2;
    }

    /**
     * Define el valor de la propiedad jobQuestW2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW2(String value) {
        this.jobQuestW2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW3() {
        return jobQuestW3;
    }

    /**
     * Define el valor de la propiedad jobQuestW3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW3(String value) {
        this.jobQuestW3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW4() {
        return jobQuestW4;
    }

    /**
     * Define el valor de la propiedad jobQuestW4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW4(String value) {
        this.jobQuestW4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW5() {
        return jobQuestW5;
    }

    /**
     * Define el valor de la propiedad jobQuestW5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW5(String value) {
        this.jobQuestW5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW6() {
        return jobQuestW6;
    }

    /**
     * Define el valor de la propiedad jobQuestW6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW6(String value) {
        this.jobQuestW6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW7() {
        return jobQuestW7;
    }

    /**
     * Define el valor de la propiedad jobQuestW7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW7(String value) {
        this.jobQuestW7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW8() {
        return jobQuestW8;
    }

    /**
     * Define el valor de la propiedad jobQuestW8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW8(String value) {
        this.jobQuestW8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobQuestW9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobQuestW9() {
        return jobQuestW9;
    }

    /**
     * Define el valor de la propiedad jobQuestW9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobQuestW9(String value) {
        this.jobQuestW9 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0Answer1() {
        return jobW0Answer1;
    }

    /**
     * Define el valor de la propiedad jobW0Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0Answer1(String value) {
        this.jobW0Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0Answer2() {
        return jobW0Answer2;
    }

    /**
     * Define el valor de la propiedad jobW0Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0Answer2(String value) {
        this.jobW0Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0Answer3() {
        return jobW0Answer3;
    }

    /**
     * Define el valor de la propiedad jobW0Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0Answer3(String value) {
        this.jobW0Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0Answer4() {
        return jobW0Answer4;
    }

    /**
     * Define el valor de la propiedad jobW0Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0Answer4(String value) {
        this.jobW0Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0Answer5() {
        return jobW0Answer5;
    }

    /**
     * Define el valor de la propiedad jobW0Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0Answer5(String value) {
        this.jobW0Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW0CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW0CommentExists() {
        return jobW0CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW0CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW0CommentExists(String value) {
        this.jobW0CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1Answer1() {
        return jobW1Answer1;
    }

    /**
     * Define el valor de la propiedad jobW1Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1Answer1(String value) {
        this.jobW1Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1Answer2() {
        return jobW1Answer2;
    }

    /**
     * Define el valor de la propiedad jobW1Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1Answer2(String value) {
        this.jobW1Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1Answer3() {
        return jobW1Answer3;
    }

    /**
     * Define el valor de la propiedad jobW1Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1Answer3(String value) {
        this.jobW1Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1Answer4() {
        return jobW1Answer4;
    }

    /**
     * Define el valor de la propiedad jobW1Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1Answer4(String value) {
        this.jobW1Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1Answer5() {
        return jobW1Answer5;
    }

    /**
     * Define el valor de la propiedad jobW1Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1Answer5(String value) {
        this.jobW1Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW1CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW1CommentExists() {
        return jobW1CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW1CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW1CommentExists(String value) {
        this.jobW1CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2Answer1() {
        return jobW2Answer1;
    }

    /**
     * Define el valor de la propiedad jobW2Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2Answer1(String value) {
        this.jobW2Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2Answer2() {
        return jobW2Answer2;
    }

    /**
     * Define el valor de la propiedad jobW2Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2Answer2(String value) {
        this.jobW2Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2Answer3() {
        return jobW2Answer3;
    }

    /**
     * Define el valor de la propiedad jobW2Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2Answer3(String value) {
        this.jobW2Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2Answer4() {
        return jobW2Answer4;
    }

    /**
     * Define el valor de la propiedad jobW2Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2Answer4(String value) {
        this.jobW2Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2Answer5() {
        return jobW2Answer5;
    }

    /**
     * Define el valor de la propiedad jobW2Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2Answer5(String value) {
        this.jobW2Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW2CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW2CommentExists() {
        return jobW2CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW2CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW2CommentExists(String value) {
        this.jobW2CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3Answer1() {
        return jobW3Answer1;
    }

    /**
     * Define el valor de la propiedad jobW3Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3Answer1(String value) {
        this.jobW3Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3Answer2() {
        return jobW3Answer2;
    }

    /**
     * Define el valor de la propiedad jobW3Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3Answer2(String value) {
        this.jobW3Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3Answer3() {
        return jobW3Answer3;
    }

    /**
     * Define el valor de la propiedad jobW3Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3Answer3(String value) {
        this.jobW3Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3Answer4() {
        return jobW3Answer4;
    }

    /**
     * Define el valor de la propiedad jobW3Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3Answer4(String value) {
        this.jobW3Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3Answer5() {
        return jobW3Answer5;
    }

    /**
     * Define el valor de la propiedad jobW3Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3Answer5(String value) {
        this.jobW3Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW3CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW3CommentExists() {
        return jobW3CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW3CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW3CommentExists(String value) {
        this.jobW3CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4Answer1() {
        return jobW4Answer1;
    }

    /**
     * Define el valor de la propiedad jobW4Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4Answer1(String value) {
        this.jobW4Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4Answer2() {
        return jobW4Answer2;
    }

    /**
     * Define el valor de la propiedad jobW4Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4Answer2(String value) {
        this.jobW4Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4Answer3() {
        return jobW4Answer3;
    }

    /**
     * Define el valor de la propiedad jobW4Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4Answer3(String value) {
        this.jobW4Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4Answer4() {
        return jobW4Answer4;
    }

    /**
     * Define el valor de la propiedad jobW4Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4Answer4(String value) {
        this.jobW4Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4Answer5() {
        return jobW4Answer5;
    }

    /**
     * Define el valor de la propiedad jobW4Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4Answer5(String value) {
        this.jobW4Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW4CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW4CommentExists() {
        return jobW4CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW4CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW4CommentExists(String value) {
        this.jobW4CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5Answer1() {
        return jobW5Answer1;
    }

    /**
     * Define el valor de la propiedad jobW5Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5Answer1(String value) {
        this.jobW5Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5Answer2() {
        return jobW5Answer2;
    }

    /**
     * Define el valor de la propiedad jobW5Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5Answer2(String value) {
        this.jobW5Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5Answer3() {
        return jobW5Answer3;
    }

    /**
     * Define el valor de la propiedad jobW5Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5Answer3(String value) {
        this.jobW5Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5Answer4() {
        return jobW5Answer4;
    }

    /**
     * Define el valor de la propiedad jobW5Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5Answer4(String value) {
        this.jobW5Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5Answer5() {
        return jobW5Answer5;
    }

    /**
     * Define el valor de la propiedad jobW5Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5Answer5(String value) {
        this.jobW5Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW5CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW5CommentExists() {
        return jobW5CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW5CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW5CommentExists(String value) {
        this.jobW5CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6Answer1() {
        return jobW6Answer1;
    }

    /**
     * Define el valor de la propiedad jobW6Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6Answer1(String value) {
        this.jobW6Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6Answer2() {
        return jobW6Answer2;
    }

    /**
     * Define el valor de la propiedad jobW6Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6Answer2(String value) {
        this.jobW6Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6Answer3() {
        return jobW6Answer3;
    }

    /**
     * Define el valor de la propiedad jobW6Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6Answer3(String value) {
        this.jobW6Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6Answer4() {
        return jobW6Answer4;
    }

    /**
     * Define el valor de la propiedad jobW6Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6Answer4(String value) {
        this.jobW6Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6Answer5() {
        return jobW6Answer5;
    }

    /**
     * Define el valor de la propiedad jobW6Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6Answer5(String value) {
        this.jobW6Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW6CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW6CommentExists() {
        return jobW6CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW6CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW6CommentExists(String value) {
        this.jobW6CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7Answer1() {
        return jobW7Answer1;
    }

    /**
     * Define el valor de la propiedad jobW7Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7Answer1(String value) {
        this.jobW7Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7Answer2() {
        return jobW7Answer2;
    }

    /**
     * Define el valor de la propiedad jobW7Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7Answer2(String value) {
        this.jobW7Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7Answer3() {
        return jobW7Answer3;
    }

    /**
     * Define el valor de la propiedad jobW7Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7Answer3(String value) {
        this.jobW7Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7Answer4() {
        return jobW7Answer4;
    }

    /**
     * Define el valor de la propiedad jobW7Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7Answer4(String value) {
        this.jobW7Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7Answer5() {
        return jobW7Answer5;
    }

    /**
     * Define el valor de la propiedad jobW7Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7Answer5(String value) {
        this.jobW7Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW7CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW7CommentExists() {
        return jobW7CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW7CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW7CommentExists(String value) {
        this.jobW7CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8Answer1() {
        return jobW8Answer1;
    }

    /**
     * Define el valor de la propiedad jobW8Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8Answer1(String value) {
        this.jobW8Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8Answer2() {
        return jobW8Answer2;
    }

    /**
     * Define el valor de la propiedad jobW8Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8Answer2(String value) {
        this.jobW8Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8Answer3() {
        return jobW8Answer3;
    }

    /**
     * Define el valor de la propiedad jobW8Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8Answer3(String value) {
        this.jobW8Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8Answer4() {
        return jobW8Answer4;
    }

    /**
     * Define el valor de la propiedad jobW8Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8Answer4(String value) {
        this.jobW8Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8Answer5() {
        return jobW8Answer5;
    }

    /**
     * Define el valor de la propiedad jobW8Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8Answer5(String value) {
        this.jobW8Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW8CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW8CommentExists() {
        return jobW8CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW8CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW8CommentExists(String value) {
        this.jobW8CommentExists = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9Answer1() {
        return jobW9Answer1;
    }

    /**
     * Define el valor de la propiedad jobW9Answer1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9Answer1(String value) {
        this.jobW9Answer1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9Answer2() {
        return jobW9Answer2;
    }

    /**
     * Define el valor de la propiedad jobW9Answer2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9Answer2(String value) {
        this.jobW9Answer2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9Answer3() {
        return jobW9Answer3;
    }

    /**
     * Define el valor de la propiedad jobW9Answer3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9Answer3(String value) {
        this.jobW9Answer3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9Answer4() {
        return jobW9Answer4;
    }

    /**
     * Define el valor de la propiedad jobW9Answer4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9Answer4(String value) {
        this.jobW9Answer4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9Answer5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9Answer5() {
        return jobW9Answer5;
    }

    /**
     * Define el valor de la propiedad jobW9Answer5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9Answer5(String value) {
        this.jobW9Answer5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobW9CommentExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobW9CommentExists() {
        return jobW9CommentExists;
    }

    /**
     * Define el valor de la propiedad jobW9CommentExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobW9CommentExists(String value) {
        this.jobW9CommentExists = value;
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
     * Obtiene el valor de la propiedad labcFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabcFinalSw() {
        return labcFinalSw;
    }

    /**
     * Define el valor de la propiedad labcFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabcFinalSw(String value) {
        this.labcFinalSw = value;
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
     * Obtiene el valor de la propiedad payrFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPayrFinalSw() {
        return payrFinalSw;
    }

    /**
     * Define el valor de la propiedad payrFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPayrFinalSw(String value) {
        this.payrFinalSw = value;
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
     * Obtiene el valor de la propiedad psFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPsFinalSw() {
        return psFinalSw;
    }

    /**
     * Define el valor de la propiedad psFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPsFinalSw(String value) {
        this.psFinalSw = value;
    }

    /**
     * Obtiene el valor de la propiedad purchOrderItem.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurchOrderItem() {
        return purchOrderItem;
    }

    /**
     * Define el valor de la propiedad purchOrderItem.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurchOrderItem(String value) {
        this.purchOrderItem = value;
    }

    /**
     * Obtiene el valor de la propiedad purchOrderNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurchOrderNo() {
        return purchOrderNo;
    }

    /**
     * Define el valor de la propiedad purchOrderNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurchOrderNo(String value) {
        this.purchOrderNo = value;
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
     * Obtiene el valor de la propiedad reallocationCostAccountDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationCostAccountDescription() {
        return reallocationCostAccountDescription;
    }

    /**
     * Define el valor de la propiedad reallocationCostAccountDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationCostAccountDescription(String value) {
        this.reallocationCostAccountDescription = value;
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
     * Obtiene el valor de la propiedad reallocationCrEeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationCrEeDescription() {
        return reallocationCrEeDescription;
    }

    /**
     * Define el valor de la propiedad reallocationCrEeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationCrEeDescription(String value) {
        this.reallocationCrEeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationDefCrEe.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationDefCrEe() {
        return reallocationDefCrEe;
    }

    /**
     * Define el valor de la propiedad reallocationDefCrEe.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationDefCrEe(String value) {
        this.reallocationDefCrEe = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationDefDrEe.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationDefDrEe() {
        return reallocationDefDrEe;
    }

    /**
     * Define el valor de la propiedad reallocationDefDrEe.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationDefDrEe(String value) {
        this.reallocationDefDrEe = value;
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
     * Obtiene el valor de la propiedad reallocationMethodDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationMethodDescription() {
        return reallocationMethodDescription;
    }

    /**
     * Define el valor de la propiedad reallocationMethodDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationMethodDescription(String value) {
        this.reallocationMethodDescription = value;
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
     * Obtiene el valor de la propiedad reallocationProjectDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationProjectDescription() {
        return reallocationProjectDescription;
    }

    /**
     * Define el valor de la propiedad reallocationProjectDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationProjectDescription(String value) {
        this.reallocationProjectDescription = value;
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
     * Obtiene el valor de la propiedad reallocationVarAccountDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReallocationVarAccountDescription() {
        return reallocationVarAccountDescription;
    }

    /**
     * Define el valor de la propiedad reallocationVarAccountDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReallocationVarAccountDescription(String value) {
        this.reallocationVarAccountDescription = value;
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
     * Obtiene el valor de la propiedad revenueCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevenueCode() {
        return revenueCode;
    }

    /**
     * Define el valor de la propiedad revenueCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevenueCode(String value) {
        this.revenueCode = value;
    }

    /**
     * Obtiene el valor de la propiedad revenueCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRevenueCodeDescription() {
        return revenueCodeDescription;
    }

    /**
     * Define el valor de la propiedad revenueCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRevenueCodeDescription(String value) {
        this.revenueCodeDescription = value;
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
     * Obtiene el valor de la propiedad suppFinalSw.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSuppFinalSw() {
        return suppFinalSw;
    }

    /**
     * Define el valor de la propiedad suppFinalSw.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSuppFinalSw(String value) {
        this.suppFinalSw = value;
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
     * Obtiene el valor de la propiedad unschedFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnschedFlag() {
        return unschedFlag;
    }

    /**
     * Define el valor de la propiedad unschedFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnschedFlag(String value) {
        this.unschedFlag = value;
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
     * Obtiene el valor de la propiedad varLabHrs.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVarLabHrs() {
        return varLabHrs;
    }

    /**
     * Define el valor de la propiedad varLabHrs.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVarLabHrs(String value) {
        this.varLabHrs = value;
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
     * Obtiene el valor de la propiedad view.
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
     * Define el valor de la propiedad view.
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
     * Obtiene el valor de la propiedad workOrderJobCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderJobCodeDescription() {
        return workOrderJobCodeDescription;
    }

    /**
     * Define el valor de la propiedad workOrderJobCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderJobCodeDescription(String value) {
        this.workOrderJobCodeDescription = value;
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
     * Obtiene el valor de la propiedad workOrderRefType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderRefType() {
        return workOrderRefType;
    }

    /**
     * Define el valor de la propiedad workOrderRefType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderRefType(String value) {
        this.workOrderRefType = value;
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

}
