package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getters and setters below
 * are never consulted during marshalling. Logic added to them would not run for XML binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReadRequiredAttributesDTO", propOrder = {
    "returnAFUDCDateInService",
    "returnAFUDCDteEnabled",
    "returnAFUDCSuspendEnabled",
    "returnAFUDCSuspendFlag",
    "returnAPTWExistsInd",
    "returnAccountCode",
    "returnAccountCodeDescription",
    "returnAccountCodeEnabled",
    "returnActualCostInv",
    "returnActualCostReallocation",
    "returnActualDurationsHrs",
    "returnActualEquipmentCost",
    "returnActualFinishDate",
    "returnActualFinishTime",
    "returnActualLabCost",
    "returnActualLabHrs",
    "returnActualMatCost",
    "returnActualOtherCost",
    "returnActualRevenue",
    "returnActualStartDate",
    "returnActualStartTime",
    "returnActualTotalCost",
    "returnActualTotalRev",
    "returnApFinalSw",
    "returnArFinalSw",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnAssocEquipmentItem",
    "returnAssocEquipmentItemDescription1",
    "returnAssocEquipmentItemDescription2",
    "returnAssocEquipmentItemNo",
    "returnAssociatedBPU",
    "returnAssociatedBPULiteral",
    "returnAuthsdBy",
    "returnAuthsdByDescription",
    "returnAuthsdDate",
    "returnAuthsdPosition",
    "returnAuthsdTime",
    "returnAutoRequisitionInd",
    "returnBPIExistFlag",
    "returnBillCrtedFlag",
    "returnBillableInd",
    "returnBillingLevelInd",
    "returnCalculatedDurationsFlag",
    "returnCalculatedEquipmentCost",
    "returnCalculatedEquipmentFlag",
    "returnCalculatedLabCost",
    "returnCalculatedLabFlag",
    "returnCalculatedLabHrs",
    "returnCalculatedMatCost",
    "returnCalculatedMatFlag",
    "returnCalculatedOtherCost",
    "returnCalculatedOtherFlag",
    "returnCalculatedTotalFlag",
    "returnCapitalProcess",
    "returnCapitalWorkOrderSw",
    "returnCatwCode",
    "returnCatwDescription",
    "returnCatwNotPerd",
    "returnCatwNotPerdDescription",
    "returnCloseCommitDate",
    "returnClosedDate",
    "returnClosedStatus",
    "returnClosedTime",
    "returnCompCode",
    "returnCompCodeDescription",
    "returnCompModCode",
    "returnCompModCodeDescription",
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDefault",
    "returnCompletedCodeDescription",
    "returnCompletionText",
    "returnCompletionTextExists",
    "returnConAstSegFr",
    "returnConAstSegTo",
    "returnContractorCostsExists",
    "returnCopyEqpFlag",
    "returnCopyMatFlag",
    "returnCopyResFlag",
    "returnCopyTasksFlg",
    "returnCreationDate",
    "returnCreationTime",
    "returnCrew",
    "returnCrewDescription",
    "returnCrteInsitu",
    "returnCustMnemonic",
    "returnCustNo",
    "returnCustNoDescription",
    "returnDateInServiceModDate",
    "returnDateInServiceModTime",
    "returnDateInServiceModUser",
    "returnDatePendingSwitch",
    "returnDefStpTime",
    "returnDefStrTime",
    "returnDirAmtCap",
    "returnDirectRevenue",
    "returnDisplayRiskInd",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnDocLinkInd",
    "returnEarnCode",
    "returnEmailAddress",
    "returnEntityType",
    "returnEquipmentClass",
    "returnEquipmentClassDescription",
    "returnEquipmentLocation",
    "returnEquipmentLocationDescription",
    "returnEquipmentNo",
    "returnEquipmentNoDescription1",
    "returnEquipmentNoDescription2",
    "returnEquipmentRef",
    "returnEquipmentStatus",
    "returnEquipmentStatusDescription",
    "returnEstimatedDurationsHrs",
    "returnEstimatedEquipmentCost",
    "returnEstimatedLabCost",
    "returnEstimatedLabHrs",
    "returnEstimatedMatCost",
    "returnEstimatedOtherCost",
    "returnEstimatedTotalCost",
    "returnExtendedText",
    "returnExtendedTextExists",
    "returnFailureEquipmentDescription1",
    "returnFailureEquipmentDescription2",
    "returnFailureEquipmentNo",
    "returnFailureEquipmentRef",
    "returnFailurePart",
    "returnFaxNumber",
    "returnFinalCosts",
    "returnGlFinalSw",
    "returnGraphEquipment",
    "returnGraphHours",
    "returnGraphLab",
    "returnGraphMat",
    "returnGraphOth",
    "returnHighestTask",
    "returnIcons",
    "returnIndirectInvAmt",
    "returnInstWOFlag",
    "returnInstallBPUCode",
    "returnIntegUpdateSw",
    "returnJnlFinalSw",
    "returnJobCardMed",
    "returnJobCode1",
    "returnJobCode10",
    "returnJobCode2",
    "returnJobCode3",
    "returnJobCode4",
    "returnJobCode5",
    "returnJobCode6",
    "returnJobCode7",
    "returnJobCode8",
    "returnJobCode9",
    "returnJobCodeDescription1",
    "returnJobCodeDescription10",
    "returnJobCodeDescription2",
    "returnJobCodeDescription3",
    "returnJobCodeDescription4",
    "returnJobCodeDescription5",
    "returnJobCodeDescription6",
    "returnJobCodeDescription7",
    "returnJobCodeDescription8",
    "returnJobCodeDescription9",
    "returnJobIndEnabled",
    "returnJobIndicator",
    "returnJobQuestW0",
    "returnJobQuestW1",
    "returnJobQuestW2",
    "returnJobQuestW3",
    "returnJobQuestW4",
    "returnJobQuestW5",
    "returnJobQuestW6",
    "returnJobQuestW7",
    "returnJobQuestW8",
    "returnJobQuestW9",
    "returnJobW0Answer1",
    "returnJobW0Answer2",
    "returnJobW0Answer3",
    "returnJobW0Answer4",
    "returnJobW0Answer5",
    "returnJobW0CommentExists",
    "returnJobW1Answer1",
    "returnJobW1Answer2",
    "returnJobW1Answer3",
    "returnJobW1Answer4",
    "returnJobW1Answer5",
    "returnJobW1CommentExists",
    "returnJobW2Answer1",
    "returnJobW2Answer2",
    "returnJobW2Answer3",
    "returnJobW2Answer4",
    "returnJobW2Answer5",
    "returnJobW2CommentExists",
    "returnJobW3Answer1",
    "returnJobW3Answer2",
    "returnJobW3Answer3",
    "returnJobW3Answer4",
    "returnJobW3Answer5",
    "returnJobW3CommentExists",
    "returnJobW4Answer1",
    "returnJobW4Answer2",
    "returnJobW4Answer3",
    "returnJobW4Answer4",
    "returnJobW4Answer5",
    "returnJobW4CommentExists",
    "returnJobW5Answer1",
    "returnJobW5Answer2",
    "returnJobW5Answer3",
    "returnJobW5Answer4",
    "returnJobW5Answer5",
    "returnJobW5CommentExists",
    "returnJobW6Answer1",
    "returnJobW6Answer2",
    "returnJobW6Answer3",
    "returnJobW6Answer4",
    "returnJobW6Answer5",
    "returnJobW6CommentExists",
    "returnJobW7Answer1",
    "returnJobW7Answer2",
    "returnJobW7Answer3",
    "returnJobW7Answer4",
    "returnJobW7Answer5",
    "returnJobW7CommentExists",
    "returnJobW8Answer1",
    "returnJobW8Answer2",
    "returnJobW8Answer3",
    "returnJobW8Answer4",
    "returnJobW8Answer5",
    "returnJobW8CommentExists",
    "returnJobW9Answer1",
    "returnJobW9Answer2",
    "returnJobW9Answer3",
    "returnJobW9Answer4",
    "returnJobW9Answer5",
    "returnJobW9CommentExists",
    "returnL1FailurePart",
    "returnL1Mnemonic",
    "returnL1PartNo",
    "returnLabcFinalSw",
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnLastTranReallocation",
    "returnLinkedInd",
    "returnLocation",
    "returnLocationDescription",
    "returnLocationFr",
    "returnLocationFrDescription",
    "returnLocnSpecialNeedsDescription",
    "returnMSSSEnabledInd",
    "returnMaintenanceSchedTask",
    "returnMaintenanceType",
    "returnMaintenanceTypeDescription",
    "returnMsssStatusInd",
    "returnMustStartInd",
    "returnNoOfTasks",
    "returnNoTasksCompl",
    "returnNoticeExistFlg",
    "returnNoticeLocationDescription",
    "returnNoticeLocn",
    "returnNoticePeriodFlg",
    "returnOrigDocNo",
    "returnOrigDocType",
    "returnOrigDocTypeDescription",
    "returnOrigMethod",
    "returnOrigPriority",
    "returnOrigPriorityDescription",
    "returnOriginatorId",
    "returnOriginatorIdDescription",
    "returnOutServDate",
    "returnOutServTime",
    "returnPTWExistsInd",
    "returnPaperHist",
    "returnParentWo",
    "returnParentWorkOrderDescription",
    "returnPayrFinalSw",
    "returnPcComplete",
    "returnPermitReqdSw",
    "returnPlanFinDate",
    "returnPlanFinTime",
    "returnPlanOffsetSw",
    "returnPlanPriority",
    "returnPlanPriorityDescription",
    "returnPlanStatType",
    "returnPlanStatTypeDescription",
    "returnPlanStatVal",
    "returnPlanStrDate",
    "returnPlanStrTime",
    "returnPrinterId",
    "returnPrinterIdDescription",
    "returnProjectNo",
    "returnProjectNoDescription",
    "returnProtRequiredByDate",
    "returnProtectLevel",
    "returnPsFinalSw",
    "returnPurchOrderItem",
    "returnPurchOrderNo",
    "returnQuoteValue",
    "returnRaisedDate",
    "returnRaisedTime",
    "returnReallocationCostAccount",
    "returnReallocationCostAccountDescription",
    "returnReallocationCrEe",
    "returnReallocationCrEeDescription",
    "returnReallocationDefCrEe",
    "returnReallocationDefDrEe",
    "returnReallocationFreqInd",
    "returnReallocationLimitVal",
    "returnReallocationMarginPc",
    "returnReallocationMethod",
    "returnReallocationMethodDescription",
    "returnReallocationProject",
    "returnReallocationProjectDescription",
    "returnReallocationVarAccount",
    "returnReallocationVarAccountDescription",
    "returnReallocationWo",
    "returnRecallTime",
    "returnRelatedWo",
    "returnRelatedWorkOrderDescription",
    "returnRemoveBPUCode",
    "returnRequestDescription",
    "returnRequestId",
    "returnRequiredByDate",
    "returnRequiredByTime",
    "returnRequisitionStartDate",
    "returnRequisitionStartTime",
    "returnRespondedDate",
    "returnRespondedTime",
    "returnRevenueCode",
    "returnRevenueCodeDescription",
    "returnRiskCode1",
    "returnRiskCode10",
    "returnRiskCode10Description",
    "returnRiskCode1Description",
    "returnRiskCode2",
    "returnRiskCode2Description",
    "returnRiskCode3",
    "returnRiskCode3Description",
    "returnRiskCode4",
    "returnRiskCode4Description",
    "returnRiskCode5",
    "returnRiskCode5Description",
    "returnRiskCode6",
    "returnRiskCode6Description",
    "returnRiskCode7",
    "returnRiskCode7Description",
    "returnRiskCode8",
    "returnRiskCode8Description",
    "returnRiskCode9",
    "returnRiskCode9Description",
    "returnRouteExistFlg",
    "returnScheduledInd",
    "returnServiceOffDate",
    "returnServiceOffTime",
    "returnServiceOnDate",
    "returnServiceOnTime",
    "returnShutdownEquipmentNo",
    "returnShutdownEquipmentNoDescription1",
    "returnShutdownEquipmentNoDescription2",
    "returnShutdownEquipmentRef",
    "returnShutdownNo",
    "returnShutdownNoDescription",
    "returnShutdownType",
    "returnShutdownTypeDescription",
    "returnSjDistrictCode",
    "returnStdJobNo",
    "returnSuppFinalSw",
    "returnTaskAPTWExistsInd",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnUnitsComplete",
    "returnUnitsInvCharge",
    "returnUnitsRequired",
    "returnUnschedFlag",
    "returnUowRate",
    "returnValueEarned",
    "returnVarEqpCost",
    "returnVarLabCost",
    "returnVarLabHrs",
    "returnVarMatCost",
    "returnVarOthCost",
    "returnVarTotCost",
    "returnView",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrder",
    "returnWorkOrderDesc",
    "returnWorkOrderJobCode",
    "returnWorkOrderJobCodeDescription",
    "returnWorkOrderPrefix",
    "returnWorkOrderRefType",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription",
    "returnWorkOrderType",
    "returnWorkOrderTypeDescription"
})
public class WorkOrderServiceReadRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Every property is a String with no JAXB annotation. Each maps to an element of the same
    // name, and an unset field stays null and is left out of the marshalled XML.
    protected String returnAFUDCDateInService;
    protected String returnAFUDCDteEnabled;
    protected String returnAFUDCSuspendEnabled;
    protected String returnAFUDCSuspendFlag;
    protected String returnAPTWExistsInd;
    protected String returnAccountCode;
    protected String returnAccountCodeDescription;
    protected String returnAccountCodeEnabled;
    protected String returnActualCostInv;
    protected String returnActualCostReallocation;
    protected String returnActualDurationsHrs;
    protected String returnActualEquipmentCost;
    protected String returnActualFinishDate;
    protected String returnActualFinishTime;
    protected String returnActualLabCost;
    protected String returnActualLabHrs;
    protected String returnActualMatCost;
    protected String returnActualOtherCost;
    protected String returnActualRevenue;
    protected String returnActualStartDate;
    protected String returnActualStartTime;
    protected String returnActualTotalCost;
    protected String returnActualTotalRev;
    protected String returnApFinalSw;
    protected String returnArFinalSw;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnAssocEquipmentItem;
    protected String returnAssocEquipmentItemDescription1;
    protected String returnAssocEquipmentItemDescription2;
    protected String returnAssocEquipmentItemNo;
    protected String returnAssociatedBPU;
    protected String returnAssociatedBPULiteral;
    protected String returnAuthsdBy;
    protected String returnAuthsdByDescription;
    protected String returnAuthsdDate;
    protected String returnAuthsdPosition;
    protected String returnAuthsdTime;
    protected String returnAutoRequisitionInd;
    protected String returnBPIExistFlag;
    protected String returnBillCrtedFlag;
    protected String returnBillableInd;
    protected String returnBillingLevelInd;
    protected String returnCalculatedDurationsFlag;
    protected String returnCalculatedEquipmentCost;
    protected String returnCalculatedEquipmentFlag;
    protected String returnCalculatedLabCost;
    protected String returnCalculatedLabFlag;
    protected String returnCalculatedLabHrs;
    protected String returnCalculatedMatCost;
    protected String returnCalculatedMatFlag;
    protected String returnCalculatedOtherCost;
    protected String returnCalculatedOtherFlag;
    protected String returnCalculatedTotalFlag;
    protected String returnCapitalProcess;
    protected String returnCapitalWorkOrderSw;
    protected String returnCatwCode;
    protected String returnCatwDescription;
    protected String returnCatwNotPerd;
    protected String returnCatwNotPerdDescription;
    protected String returnCloseCommitDate;
    protected String returnClosedDate;
    protected String returnClosedStatus;
    protected String returnClosedTime;
    protected String returnCompCode;
    protected String returnCompCodeDescription;
    protected String returnCompModCode;
    protected String returnCompModCodeDescription;
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDefault;
    protected String returnCompletedCodeDescription;
    protected String returnCompletionText;
    protected String returnCompletionTextExists;
    protected String returnConAstSegFr;
    protected String returnConAstSegTo;
    protected String returnContractorCostsExists;
    protected String returnCopyEqpFlag;
    protected String returnCopyMatFlag;
    protected String returnCopyResFlag;
    protected String returnCopyTasksFlg;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCrew;
    protected String returnCrewDescription;
    protected String returnCrteInsitu;
    protected String returnCustMnemonic;
    protected String returnCustNo;
    protected String returnCustNoDescription;
    protected String returnDateInServiceModDate;
    protected String returnDateInServiceModTime;
    protected String returnDateInServiceModUser;
    protected String returnDatePendingSwitch;
    protected String returnDefStpTime;
    protected String returnDefStrTime;
    protected String returnDirAmtCap;
    protected String returnDirectRevenue;
    protected String returnDisplayRiskInd;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnDocLinkInd;
    protected String returnEarnCode;
    protected String returnEmailAddress;
    protected String returnEntityType;
    protected String returnEquipmentClass;
    protected String returnEquipmentClassDescription;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEquipmentStatus;
    protected String returnEquipmentStatusDescription;
    protected String returnEstimatedDurationsHrs;
    protected String returnEstimatedEquipmentCost;
    protected String returnEstimatedLabCost;
    protected String returnEstimatedLabHrs;
    protected String returnEstimatedMatCost;
    protected String returnEstimatedOtherCost;
    protected String returnEstimatedTotalCost;
    protected String returnExtendedText;
    protected String returnExtendedTextExists;
    protected String returnFailureEquipmentDescription1;
    protected String returnFailureEquipmentDescription2;
    protected String returnFailureEquipmentNo;
    protected String returnFailureEquipmentRef;
    protected String returnFailurePart;
    protected String returnFaxNumber;
    protected String returnFinalCosts;
    protected String returnGlFinalSw;
    protected String returnGraphEquipment;
    protected String returnGraphHours;
    protected String returnGraphLab;
    protected String returnGraphMat;
    protected String returnGraphOth;
    protected String returnHighestTask;
    protected String returnIcons;
    protected String returnIndirectInvAmt;
    protected String returnInstWOFlag;
    protected String returnInstallBPUCode;
    protected String returnIntegUpdateSw;
    protected String returnJnlFinalSw;
    protected String returnJobCardMed;
    // The numbered job codes run 1, 10, 2 to 9 in propOrder and here, which is lexical order. The
    // XML order depends on that listing, not on numeric order, so a new index must follow the same
    // pattern.
    protected String returnJobCode1;
    protected String returnJobCode10;
    protected String returnJobCode2;
    protected String returnJobCode3;
    protected String returnJobCode4;
    protected String returnJobCode5;
    protected String returnJobCode6;
    protected String returnJobCode7;
    protected String returnJobCode8;
    protected String returnJobCode9;
    protected String returnJobCodeDescription1;
    protected String returnJobCodeDescription10;
    protected String returnJobCodeDescription2;
    protected String returnJobCodeDescription3;
    protected String returnJobCodeDescription4;
    protected String returnJobCodeDescription5;
    protected String returnJobCodeDescription6;
    protected String returnJobCodeDescription7;
    protected String returnJobCodeDescription8;
    protected String returnJobCodeDescription9;
    protected String returnJobIndEnabled;
    protected String returnJobIndicator;
    // The W0 to W9 question and answer fields are ten parallel groups of the same shape. Adding or
    // dropping one group means changing both propOrder and the fields together.
    protected String returnJobQuestW0;
    protected String returnJobQuestW1;
    protected String returnJobQuestW2;
    protected String returnJobQuestW3;
    protected String returnJobQuestW4;
    protected String returnJobQuestW5;
    protected String returnJobQuestW6;
    protected String returnJobQuestW7;
    protected String returnJobQuestW8;
    protected String returnJobQuestW9;
    protected String returnJobW0Answer1;
    protected String returnJobW0Answer2;
    protected String returnJobW0Answer3;
    protected String returnJobW0Answer4;
    protected String returnJobW0Answer5;
    protected String returnJobW0CommentExists;
    protected String returnJobW1Answer1;
    protected String returnJobW1Answer2;
    protected String returnJobW1Answer3;
    protected String returnJobW1Answer4;
    protected String returnJobW1Answer5;
    protected String returnJobW1CommentExists;
    protected String returnJobW2Answer1;
    protected String returnJobW2Answer2;
    protected String returnJobW2Answer3;
    protected String returnJobW2Answer4;
    protected String returnJobW2Answer5;
    protected String returnJobW2CommentExists;
    protected String returnJobW3Answer1;
    protected String returnJobW3Answer2;
    protected String returnJobW3Answer3;
    protected String returnJobW3Answer4;
    protected String returnJobW3Answer5;
    protected String returnJobW3CommentExists;
    protected String returnJobW4Answer1;
    protected String returnJobW4Answer2;
    protected String returnJobW4Answer3;
    protected String returnJobW4Answer4;
    protected String returnJobW4Answer5;
    protected String returnJobW4CommentExists;
    protected String returnJobW5Answer1;
    protected String returnJobW5Answer2;
    protected String returnJobW5Answer3;
    protected String returnJobW5Answer4;
    protected String returnJobW5Answer5;
    protected String returnJobW5CommentExists;
    protected String returnJobW6Answer1;
    protected String returnJobW6Answer2;
    protected String returnJobW6Answer3;
    protected String returnJobW6Answer4;
    protected String returnJobW6Answer5;
    protected String returnJobW6CommentExists;
    protected String returnJobW7Answer1;
    protected String returnJobW7Answer2;
    protected String returnJobW7Answer3;
    protected String returnJobW7Answer4;
    protected String returnJobW7Answer5;
    protected String returnJobW7CommentExists;
    protected String returnJobW8Answer1;
    protected String returnJobW8Answer2;
    protected String returnJobW8Answer3;
    protected String returnJobW8Answer4;
    protected String returnJobW8Answer5;
    protected String returnJobW8CommentExists;
    protected String returnJobW9Answer1;
    protected String returnJobW9Answer2;
    protected String returnJobW9Answer3;
    protected String returnJobW9Answer4;
    protected String returnJobW9Answer5;
    protected String returnJobW9CommentExists;
    protected String returnL1FailurePart;
    protected String returnL1Mnemonic;
    protected String returnL1PartNo;
    protected String returnLabcFinalSw;
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastTranReallocation;
    protected String returnLinkedInd;
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnLocationFr;
    protected String returnLocationFrDescription;
    protected String returnLocnSpecialNeedsDescription;
    protected String returnMSSSEnabledInd;
    protected String returnMaintenanceSchedTask;
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    protected String returnMsssStatusInd;
    protected String returnMustStartInd;
    protected String returnNoOfTasks;
    protected String returnNoTasksCompl;
    protected String returnNoticeExistFlg;
    protected String returnNoticeLocationDescription;
    protected String returnNoticeLocn;
    protected String returnNoticePeriodFlg;
    protected String returnOrigDocNo;
    protected String returnOrigDocType;
    protected String returnOrigDocTypeDescription;
    protected String returnOrigMethod;
    protected String returnOrigPriority;
    protected String returnOrigPriorityDescription;
    protected String returnOriginatorId;
    protected String returnOriginatorIdDescription;
    protected String returnOutServDate;
    protected String returnOutServTime;
    protected String returnPTWExistsInd;
    protected String returnPaperHist;
    protected String returnParentWo;
    protected String returnParentWorkOrderDescription;
    protected String returnPayrFinalSw;
    protected String returnPcComplete;
    protected String returnPermitReqdSw;
    protected String returnPlanFinDate;
    protected String returnPlanFinTime;
    protected String returnPlanOffsetSw;
    protected String returnPlanPriority;
    protected String returnPlanPriorityDescription;
    protected String returnPlanStatType;
    protected String returnPlanStatTypeDescription;
    protected String returnPlanStatVal;
    protected String returnPlanStrDate;
    protected String returnPlanStrTime;
    protected String returnPrinterId;
    protected String returnPrinterIdDescription;
    protected String returnProjectNo;
    protected String returnProjectNoDescription;
    protected String returnProtRequiredByDate;
    protected String returnProtectLevel;
    protected String returnPsFinalSw;
    protected String returnPurchOrderItem;
    protected String returnPurchOrderNo;
    protected String returnQuoteValue;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    protected String returnReallocationCostAccount;
    protected String returnReallocationCostAccountDescription;
    protected String returnReallocationCrEe;
    protected String returnReallocationCrEeDescription;
    protected String returnReallocationDefCrEe;
    protected String returnReallocationDefDrEe;
    protected String returnReallocationFreqInd;
    protected String returnReallocationLimitVal;
    protected String returnReallocationMarginPc;
    protected String returnReallocationMethod;
    protected String returnReallocationMethodDescription;
    protected String returnReallocationProject;
    protected String returnReallocationProjectDescription;
    protected String returnReallocationVarAccount;
    protected String returnReallocationVarAccountDescription;
    protected String returnReallocationWo;
    protected String returnRecallTime;
    protected String returnRelatedWo;
    protected String returnRelatedWorkOrderDescription;
    protected String returnRemoveBPUCode;
    protected String returnRequestDescription;
    protected String returnRequestId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    protected String returnRequisitionStartDate;
    protected String returnRequisitionStartTime;
    protected String returnRespondedDate;
    protected String returnRespondedTime;
    protected String returnRevenueCode;
    protected String returnRevenueCodeDescription;
    // The risk codes also appear in lexical order (1, 10, 10Description, 1Description, 2, ...).
    // Their place in propOrder decides the element sequence, so keep this order when editing.
    protected String returnRiskCode1;
    protected String returnRiskCode10;
    protected String returnRiskCode10Description;
    protected String returnRiskCode1Description;
    protected String returnRiskCode2;
    protected String returnRiskCode2Description;
    protected String returnRiskCode3;
    protected String returnRiskCode3Description;
    protected String returnRiskCode4;
    protected String returnRiskCode4Description;
    protected String returnRiskCode5;
    protected String returnRiskCode5Description;
    protected String returnRiskCode6;
    protected String returnRiskCode6Description;
    protected String returnRiskCode7;
    protected String returnRiskCode7Description;
    protected String returnRiskCode8;
    protected String returnRiskCode8Description;
    protected String returnRiskCode9;
    protected String returnRiskCode9Description;
    protected String returnRouteExistFlg;
    protected String returnScheduledInd;
    protected String returnServiceOffDate;
    protected String returnServiceOffTime;
    protected String returnServiceOnDate;
    protected String returnServiceOnTime;
    protected String returnShutdownEquipmentNo;
    protected String returnShutdownEquipmentNoDescription1;
    protected String returnShutdownEquipmentNoDescription2;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownNoDescription;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    protected String returnSjDistrictCode;
    protected String returnStdJobNo;
    protected String returnSuppFinalSw;
    protected String returnTaskAPTWExistsInd;
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnUnitsComplete;
    protected String returnUnitsInvCharge;
    protected String returnUnitsRequired;
    protected String returnUnschedFlag;
    protected String returnUowRate;
    protected String returnValueEarned;
    protected String returnVarEqpCost;
    protected String returnVarLabCost;
    protected String returnVarLabHrs;
    protected String returnVarMatCost;
    protected String returnVarOthCost;
    protected String returnVarTotCost;
    protected String returnView;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    protected String returnWorkOrderJobCode;
    protected String returnWorkOrderJobCodeDescription;
    protected String returnWorkOrderPrefix;
    protected String returnWorkOrderRefType;
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderType;
    protected String returnWorkOrderTypeDescription;

    /**
     * Gets the value of the returnAFUDCDateInService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAFUDCDateInService() {
        // The getter returns the stored reference with no defaulting, so it returns null whenever
        // the element was absent.
        return returnAFUDCDateInService;
    }

    /**
     * Sets the value of the returnAFUDCDateInService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAFUDCDateInService(String value) {
        // The setter accepts null, which clears the property so it is omitted from the next
        // marshalled document.
        this.returnAFUDCDateInService = value;
    }

    /**
     * Gets the value of the returnAFUDCDteEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAFUDCDteEnabled() {
        return returnAFUDCDteEnabled;
    }

    /**
     * Sets the value of the returnAFUDCDteEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAFUDCDteEnabled(String value) {
        this.returnAFUDCDteEnabled = value;
    }

    /**
     * Gets the value of the returnAFUDCSuspendEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAFUDCSuspendEnabled() {
        return returnAFUDCSuspendEnabled;
    }

    /**
     * Sets the value of the returnAFUDCSuspendEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAFUDCSuspendEnabled(String value) {
        this.returnAFUDCSuspendEnabled = value;
    }

    /**
     * Gets the value of the returnAFUDCSuspendFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAFUDCSuspendFlag() {
        return returnAFUDCSuspendFlag;
    }

    /**
     * Sets the value of the returnAFUDCSuspendFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAFUDCSuspendFlag(String value) {
        this.returnAFUDCSuspendFlag = value;
    }

    /**
     * Gets the value of the returnAPTWExistsInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAPTWExistsInd() {
        return returnAPTWExistsInd;
    }

    /**
     * Sets the value of the returnAPTWExistsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAPTWExistsInd(String value) {
        this.returnAPTWExistsInd = value;
    }

    /**
     * Gets the value of the returnAccountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAccountCode() {
        return returnAccountCode;
    }

    /**
     * Sets the value of the returnAccountCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAccountCode(String value) {
        this.returnAccountCode = value;
    }

    /**
     * Gets the value of the returnAccountCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAccountCodeDescription() {
        return returnAccountCodeDescription;
    }

    /**
     * Sets the value of the returnAccountCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAccountCodeDescription(String value) {
        this.returnAccountCodeDescription = value;
    }

    /**
     * Gets the value of the returnAccountCodeEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAccountCodeEnabled() {
        return returnAccountCodeEnabled;
    }

    /**
     * Sets the value of the returnAccountCodeEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAccountCodeEnabled(String value) {
        this.returnAccountCodeEnabled = value;
    }

    /**
     * Gets the value of the returnActualCostInv property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualCostInv() {
        return returnActualCostInv;
    }

    /**
     * Sets the value of the returnActualCostInv property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualCostInv(String value) {
        this.returnActualCostInv = value;
    }

    /**
     * Gets the value of the returnActualCostReallocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualCostReallocation() {
        return returnActualCostReallocation;
    }

    /**
     * Sets the value of the returnActualCostReallocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualCostReallocation(String value) {
        this.returnActualCostReallocation = value;
    }

    /**
     * Gets the value of the returnActualDurationsHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualDurationsHrs() {
        return returnActualDurationsHrs;
    }

    /**
     * Sets the value of the returnActualDurationsHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualDurationsHrs(String value) {
        this.returnActualDurationsHrs = value;
    }

    /**
     * Gets the value of the returnActualEquipmentCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualEquipmentCost() {
        return returnActualEquipmentCost;
    }

    /**
     * Sets the value of the returnActualEquipmentCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualEquipmentCost(String value) {
        this.returnActualEquipmentCost = value;
    }

    /**
     * Gets the value of the returnActualFinishDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualFinishDate() {
        return returnActualFinishDate;
    }

    /**
     * Sets the value of the returnActualFinishDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualFinishDate(String value) {
        this.returnActualFinishDate = value;
    }

    /**
     * Gets the value of the returnActualFinishTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualFinishTime() {
        return returnActualFinishTime;
    }

    /**
     * Sets the value of the returnActualFinishTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualFinishTime(String value) {
        this.returnActualFinishTime = value;
    }

    /**
     * Gets the value of the returnActualLabCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualLabCost() {
        return returnActualLabCost;
    }

    /**
     * Sets the value of the returnActualLabCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualLabCost(String value) {
        this.returnActualLabCost = value;
    }

    /**
     * Gets the value of the returnActualLabHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualLabHrs() {
        return returnActualLabHrs;
    }

    /**
     * Sets the value of the returnActualLabHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualLabHrs(String value) {
        this.returnActualLabHrs = value;
    }

    /**
     * Gets the value of the returnActualMatCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualMatCost() {
        return returnActualMatCost;
    }

    /**
     * Sets the value of the returnActualMatCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualMatCost(String value) {
        this.returnActualMatCost = value;
    }

    /**
     * Gets the value of the returnActualOtherCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualOtherCost() {
        return returnActualOtherCost;
    }

    /**
     * Sets the value of the returnActualOtherCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualOtherCost(String value) {
        this.returnActualOtherCost = value;
    }

    /**
     * Gets the value of the returnActualRevenue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualRevenue() {
        return returnActualRevenue;
    }

    /**
     * Sets the value of the returnActualRevenue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualRevenue(String value) {
        this.returnActualRevenue = value;
    }

    /**
     * Gets the value of the returnActualStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualStartDate() {
        return returnActualStartDate;
    }

    /**
     * Sets the value of the returnActualStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualStartDate(String value) {
        this.returnActualStartDate = value;
    }

    /**
     * Gets the value of the returnActualStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualStartTime() {
        return returnActualStartTime;
    }

    /**
     * Sets the value of the returnActualStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualStartTime(String value) {
        this.returnActualStartTime = value;
    }

    /**
     * Gets the value of the returnActualTotalCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualTotalCost() {
        return returnActualTotalCost;
    }

    /**
     * Sets the value of the returnActualTotalCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualTotalCost(String value) {
        this.returnActualTotalCost = value;
    }

    /**
     * Gets the value of the returnActualTotalRev property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActualTotalRev() {
        return returnActualTotalRev;
    }

    /**
     * Sets the value of the returnActualTotalRev property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActualTotalRev(String value) {
        this.returnActualTotalRev = value;
    }

    /**
     * Gets the value of the returnApFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnApFinalSw() {
        return returnApFinalSw;
    }

    /**
     * Sets the value of the returnApFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnApFinalSw(String value) {
        this.returnApFinalSw = value;
    }

    /**
     * Gets the value of the returnArFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnArFinalSw() {
        return returnArFinalSw;
    }

    /**
     * Sets the value of the returnArFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnArFinalSw(String value) {
        this.returnArFinalSw = value;
    }

    /**
     * Gets the value of the returnAssignPerson property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssignPerson() {
        return returnAssignPerson;
    }

    /**
     * Sets the value of the returnAssignPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssignPerson(String value) {
        this.returnAssignPerson = value;
    }

    /**
     * Gets the value of the returnAssignPersonDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssignPersonDescription() {
        return returnAssignPersonDescription;
    }

    /**
     * Sets the value of the returnAssignPersonDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssignPersonDescription(String value) {
        this.returnAssignPersonDescription = value;
    }

    /**
     * Gets the value of the returnAssocEquipmentItem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssocEquipmentItem() {
        return returnAssocEquipmentItem;
    }

    /**
     * Sets the value of the returnAssocEquipmentItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssocEquipmentItem(String value) {
        this.returnAssocEquipmentItem = value;
    }

    /**
     * Gets the value of the returnAssocEquipmentItemDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssocEquipmentItemDescription1() {
        return returnAssocEquipmentItemDescription1;
    }

    /**
     * Sets the value of the returnAssocEquipmentItemDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssocEquipmentItemDescription1(String value) {
        this.returnAssocEquipmentItemDescription1 = value;
    }

    /**
     * Gets the value of the returnAssocEquipmentItemDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssocEquipmentItemDescription2() {
        return returnAssocEquipmentItemDescription2;
    }

    /**
     * Sets the value of the returnAssocEquipmentItemDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssocEquipmentItemDescription2(String value) {
        this.returnAssocEquipmentItemDescription2 = value;
    }

    /**
     * Gets the value of the returnAssocEquipmentItemNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssocEquipmentItemNo() {
        return returnAssocEquipmentItemNo;
    }

    /**
     * Sets the value of the returnAssocEquipmentItemNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssocEquipmentItemNo(String value) {
        this.returnAssocEquipmentItemNo = value;
    }

    /**
     * Gets the value of the returnAssociatedBPU property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssociatedBPU() {
        return returnAssociatedBPU;
    }

    /**
     * Sets the value of the returnAssociatedBPU property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssociatedBPU(String value) {
        this.returnAssociatedBPU = value;
    }

    /**
     * Gets the value of the returnAssociatedBPULiteral property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAssociatedBPULiteral() {
        return returnAssociatedBPULiteral;
    }

    /**
     * Sets the value of the returnAssociatedBPULiteral property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAssociatedBPULiteral(String value) {
        this.returnAssociatedBPULiteral = value;
    }

    /**
     * Gets the value of the returnAuthsdBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAuthsdBy() {
        return returnAuthsdBy;
    }

    /**
     * Sets the value of the returnAuthsdBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAuthsdBy(String value) {
        this.returnAuthsdBy = value;
    }

    /**
     * Gets the value of the returnAuthsdByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAuthsdByDescription() {
        return returnAuthsdByDescription;
    }

    /**
     * Sets the value of the returnAuthsdByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAuthsdByDescription(String value) {
        this.returnAuthsdByDescription = value;
    }

    /**
     * Gets the value of the returnAuthsdDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAuthsdDate() {
        return returnAuthsdDate;
    }

    /**
     * Sets the value of the returnAuthsdDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAuthsdDate(String value) {
        this.returnAuthsdDate = value;
    }

    /**
     * Gets the value of the returnAuthsdPosition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAuthsdPosition() {
        return returnAuthsdPosition;
    }

    /**
     * Sets the value of the returnAuthsdPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAuthsdPosition(String value) {
        this.returnAuthsdPosition = value;
    }

    /**
     * Gets the value of the returnAuthsdTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAuthsdTime() {
        return returnAuthsdTime;
    }

    /**
     * Sets the value of the returnAuthsdTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAuthsdTime(String value) {
        this.returnAuthsdTime = value;
    }

    /**
     * Gets the value of the returnAutoRequisitionInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAutoRequisitionInd() {
        return returnAutoRequisitionInd;
    }

    /**
     * Sets the value of the returnAutoRequisitionInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAutoRequisitionInd(String value) {
        this.returnAutoRequisitionInd = value;
    }

    /**
     * Gets the value of the returnBPIExistFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnBPIExistFlag() {
        return returnBPIExistFlag;
    }

    /**
     * Sets the value of the returnBPIExistFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnBPIExistFlag(String value) {
        this.returnBPIExistFlag = value;
    }

    /**
     * Gets the value of the returnBillCrtedFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnBillCrtedFlag() {
        return returnBillCrtedFlag;
    }

    /**
     * Sets the value of the returnBillCrtedFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnBillCrtedFlag(String value) {
        this.returnBillCrtedFlag = value;
    }

    /**
     * Gets the value of the returnBillableInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnBillableInd() {
        return returnBillableInd;
    }

    /**
     * Sets the value of the returnBillableInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnBillableInd(String value) {
        this.returnBillableInd = value;
    }

    /**
     * Gets the value of the returnBillingLevelInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnBillingLevelInd() {
        return returnBillingLevelInd;
    }

    /**
     * Sets the value of the returnBillingLevelInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnBillingLevelInd(String value) {
        this.returnBillingLevelInd = value;
    }

    /**
     * Gets the value of the returnCalculatedDurationsFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedDurationsFlag() {
        return returnCalculatedDurationsFlag;
    }

    /**
     * Sets the value of the returnCalculatedDurationsFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedDurationsFlag(String value) {
        this.returnCalculatedDurationsFlag = value;
    }

    /**
     * Gets the value of the returnCalculatedEquipmentCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedEquipmentCost() {
        return returnCalculatedEquipmentCost;
    }

    /**
     * Sets the value of the returnCalculatedEquipmentCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedEquipmentCost(String value) {
        this.returnCalculatedEquipmentCost = value;
    }

    /**
     * Gets the value of the returnCalculatedEquipmentFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedEquipmentFlag() {
        return returnCalculatedEquipmentFlag;
    }

    /**
     * Sets the value of the returnCalculatedEquipmentFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedEquipmentFlag(String value) {
        this.returnCalculatedEquipmentFlag = value;
    }

    /**
     * Gets the value of the returnCalculatedLabCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedLabCost() {
        return returnCalculatedLabCost;
    }

    /**
     * Sets the value of the returnCalculatedLabCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedLabCost(String value) {
        this.returnCalculatedLabCost = value;
    }

    /**
     * Gets the value of the returnCalculatedLabFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedLabFlag() {
        return returnCalculatedLabFlag;
    }

    /**
     * Sets the value of the returnCalculatedLabFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedLabFlag(String value) {
        this.returnCalculatedLabFlag = value;
    }

    /**
     * Gets the value of the returnCalculatedLabHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedLabHrs() {
        return returnCalculatedLabHrs;
    }

    /**
     * Sets the value of the returnCalculatedLabHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedLabHrs(String value) {
        this.returnCalculatedLabHrs = value;
    }

    /**
     * Gets the value of the returnCalculatedMatCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedMatCost() {
        return returnCalculatedMatCost;
    }

    /**
     * Sets the value of the returnCalculatedMatCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedMatCost(String value) {
        this.returnCalculatedMatCost = value;
    }

    /**
     * Gets the value of the returnCalculatedMatFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedMatFlag() {
        return returnCalculatedMatFlag;
    }

    /**
     * Sets the value of the returnCalculatedMatFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedMatFlag(String value) {
        this.returnCalculatedMatFlag = value;
    }

    /**
     * Gets the value of the returnCalculatedOtherCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedOtherCost() {
        return returnCalculatedOtherCost;
    }

    /**
     * Sets the value of the returnCalculatedOtherCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedOtherCost(String value) {
        this.returnCalculatedOtherCost = value;
    }

    /**
     * Gets the value of the returnCalculatedOtherFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedOtherFlag() {
        return returnCalculatedOtherFlag;
    }

    /**
     * Sets the value of the returnCalculatedOtherFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedOtherFlag(String value) {
        this.returnCalculatedOtherFlag = value;
    }

    /**
     * Gets the value of the returnCalculatedTotalFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCalculatedTotalFlag() {
        return returnCalculatedTotalFlag;
    }

    /**
     * Sets the value of the returnCalculatedTotalFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCalculatedTotalFlag(String value) {
        this.returnCalculatedTotalFlag = value;
    }

    /**
     * Gets the value of the returnCapitalProcess property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCapitalProcess() {
        return returnCapitalProcess;
    }

    /**
     * Sets the value of the returnCapitalProcess property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCapitalProcess(String value) {
        this.returnCapitalProcess = value;
    }

    /**
     * Gets the value of the returnCapitalWorkOrderSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCapitalWorkOrderSw() {
        return returnCapitalWorkOrderSw;
    }

    /**
     * Sets the value of the returnCapitalWorkOrderSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCapitalWorkOrderSw(String value) {
        this.returnCapitalWorkOrderSw = value;
    }

    /**
     * Gets the value of the returnCatwCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCatwCode() {
        return returnCatwCode;
    }

    /**
     * Sets the value of the returnCatwCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCatwCode(String value) {
        this.returnCatwCode = value;
    }

    /**
     * Gets the value of the returnCatwDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCatwDescription() {
        return returnCatwDescription;
    }

    /**
     * Sets the value of the returnCatwDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCatwDescription(String value) {
        this.returnCatwDescription = value;
    }

    /**
     * Gets the value of the returnCatwNotPerd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCatwNotPerd() {
        return returnCatwNotPerd;
    }

    /**
     * Sets the value of the returnCatwNotPerd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCatwNotPerd(String value) {
        this.returnCatwNotPerd = value;
    }

    /**
     * Gets the value of the returnCatwNotPerdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCatwNotPerdDescription() {
        return returnCatwNotPerdDescription;
    }

    /**
     * Sets the value of the returnCatwNotPerdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCatwNotPerdDescription(String value) {
        this.returnCatwNotPerdDescription = value;
    }

    /**
     * Gets the value of the returnCloseCommitDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCloseCommitDate() {
        return returnCloseCommitDate;
    }

    /**
     * Sets the value of the returnCloseCommitDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCloseCommitDate(String value) {
        this.returnCloseCommitDate = value;
    }

    /**
     * Gets the value of the returnClosedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedDate() {
        return returnClosedDate;
    }

    /**
     * Sets the value of the returnClosedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedDate(String value) {
        this.returnClosedDate = value;
    }

    /**
     * Gets the value of the returnClosedStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedStatus() {
        return returnClosedStatus;
    }

    /**
     * Sets the value of the returnClosedStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedStatus(String value) {
        this.returnClosedStatus = value;
    }

    /**
     * Gets the value of the returnClosedTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    /**
     * Sets the value of the returnClosedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    /**
     * Gets the value of the returnCompCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompCode() {
        return returnCompCode;
    }

    /**
     * Sets the value of the returnCompCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompCode(String value) {
        this.returnCompCode = value;
    }

    /**
     * Gets the value of the returnCompCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompCodeDescription() {
        return returnCompCodeDescription;
    }

    /**
     * Sets the value of the returnCompCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompCodeDescription(String value) {
        this.returnCompCodeDescription = value;
    }

    /**
     * Gets the value of the returnCompModCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompModCode() {
        return returnCompModCode;
    }

    /**
     * Sets the value of the returnCompModCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompModCode(String value) {
        this.returnCompModCode = value;
    }

    /**
     * Gets the value of the returnCompModCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompModCodeDescription() {
        return returnCompModCodeDescription;
    }

    /**
     * Sets the value of the returnCompModCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompModCodeDescription(String value) {
        this.returnCompModCodeDescription = value;
    }

    /**
     * Gets the value of the returnCompletedBy property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    /**
     * Sets the value of the returnCompletedBy property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    /**
     * Gets the value of the returnCompletedByDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    /**
     * Sets the value of the returnCompletedByDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    /**
     * Gets the value of the returnCompletedCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    /**
     * Sets the value of the returnCompletedCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    /**
     * Gets the value of the returnCompletedCodeDefault property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCodeDefault() {
        return returnCompletedCodeDefault;
    }

    /**
     * Sets the value of the returnCompletedCodeDefault property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCodeDefault(String value) {
        this.returnCompletedCodeDefault = value;
    }

    /**
     * Gets the value of the returnCompletedCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    /**
     * Sets the value of the returnCompletedCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    /**
     * Gets the value of the returnCompletionText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletionText() {
        return returnCompletionText;
    }

    /**
     * Sets the value of the returnCompletionText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletionText(String value) {
        this.returnCompletionText = value;
    }

    /**
     * Gets the value of the returnCompletionTextExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletionTextExists() {
        return returnCompletionTextExists;
    }

    /**
     * Sets the value of the returnCompletionTextExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletionTextExists(String value) {
        this.returnCompletionTextExists = value;
    }

    /**
     * Gets the value of the returnConAstSegFr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnConAstSegFr() {
        return returnConAstSegFr;
    }

    /**
     * Sets the value of the returnConAstSegFr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnConAstSegFr(String value) {
        this.returnConAstSegFr = value;
    }

    /**
     * Gets the value of the returnConAstSegTo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnConAstSegTo() {
        return returnConAstSegTo;
    }

    /**
     * Sets the value of the returnConAstSegTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnConAstSegTo(String value) {
        this.returnConAstSegTo = value;
    }

    /**
     * Gets the value of the returnContractorCostsExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnContractorCostsExists() {
        return returnContractorCostsExists;
    }

    /**
     * Sets the value of the returnContractorCostsExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnContractorCostsExists(String value) {
        this.returnContractorCostsExists = value;
    }

    /**
     * Gets the value of the returnCopyEqpFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCopyEqpFlag() {
        return returnCopyEqpFlag;
    }

    /**
     * Sets the value of the returnCopyEqpFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCopyEqpFlag(String value) {
        this.returnCopyEqpFlag = value;
    }

    /**
     * Gets the value of the returnCopyMatFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCopyMatFlag() {
        return returnCopyMatFlag;
    }

    /**
     * Sets the value of the returnCopyMatFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCopyMatFlag(String value) {
        this.returnCopyMatFlag = value;
    }

    /**
     * Gets the value of the returnCopyResFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCopyResFlag() {
        return returnCopyResFlag;
    }

    /**
     * Sets the value of the returnCopyResFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCopyResFlag(String value) {
        this.returnCopyResFlag = value;
    }

    /**
     * Gets the value of the returnCopyTasksFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCopyTasksFlg() {
        return returnCopyTasksFlg;
    }

    /**
     * Sets the value of the returnCopyTasksFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCopyTasksFlg(String value) {
        this.returnCopyTasksFlg = value;
    }

    /**
     * Gets the value of the returnCreationDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCreationDate() {
        return returnCreationDate;
    }

    /**
     * Sets the value of the returnCreationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCreationDate(String value) {
        this.returnCreationDate = value;
    }

    /**
     * Gets the value of the returnCreationTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCreationTime() {
        return returnCreationTime;
    }

    /**
     * Sets the value of the returnCreationTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCreationTime(String value) {
        this.returnCreationTime = value;
    }

    /**
     * Gets the value of the returnCrew property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCrew() {
        return returnCrew;
    }

    /**
     * Sets the value of the returnCrew property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCrew(String value) {
        this.returnCrew = value;
    }

    /**
     * Gets the value of the returnCrewDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCrewDescription() {
        return returnCrewDescription;
    }

    /**
     * Sets the value of the returnCrewDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCrewDescription(String value) {
        this.returnCrewDescription = value;
    }

    /**
     * Gets the value of the returnCrteInsitu property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCrteInsitu() {
        return returnCrteInsitu;
    }

    /**
     * Sets the value of the returnCrteInsitu property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCrteInsitu(String value) {
        this.returnCrteInsitu = value;
    }

    /**
     * Gets the value of the returnCustMnemonic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustMnemonic() {
        return returnCustMnemonic;
    }

    /**
     * Sets the value of the returnCustMnemonic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustMnemonic(String value) {
        this.returnCustMnemonic = value;
    }

    /**
     * Gets the value of the returnCustNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustNo() {
        return returnCustNo;
    }

    /**
     * Sets the value of the returnCustNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustNo(String value) {
        this.returnCustNo = value;
    }

    /**
     * Gets the value of the returnCustNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustNoDescription() {
        return returnCustNoDescription;
    }

    /**
     * Sets the value of the returnCustNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustNoDescription(String value) {
        this.returnCustNoDescription = value;
    }

    /**
     * Gets the value of the returnDateInServiceModDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDateInServiceModDate() {
        return returnDateInServiceModDate;
    }

    /**
     * Sets the value of the returnDateInServiceModDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDateInServiceModDate(String value) {
        this.returnDateInServiceModDate = value;
    }

    /**
     * Gets the value of the returnDateInServiceModTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDateInServiceModTime() {
        return returnDateInServiceModTime;
    }

    /**
     * Sets the value of the returnDateInServiceModTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDateInServiceModTime(String value) {
        this.returnDateInServiceModTime = value;
    }

    /**
     * Gets the value of the returnDateInServiceModUser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDateInServiceModUser() {
        return returnDateInServiceModUser;
    }

    /**
     * Sets the value of the returnDateInServiceModUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDateInServiceModUser(String value) {
        this.returnDateInServiceModUser = value;
    }

    /**
     * Gets the value of the returnDatePendingSwitch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDatePendingSwitch() {
        return returnDatePendingSwitch;
    }

    /**
     * Sets the value of the returnDatePendingSwitch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDatePendingSwitch(String value) {
        this.returnDatePendingSwitch = value;
    }

    /**
     * Gets the value of the returnDefStpTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefStpTime() {
        return returnDefStpTime;
    }

    /**
     * Sets the value of the returnDefStpTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefStpTime(String value) {
        this.returnDefStpTime = value;
    }

    /**
     * Gets the value of the returnDefStrTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefStrTime() {
        return returnDefStrTime;
    }

    /**
     * Sets the value of the returnDefStrTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefStrTime(String value) {
        this.returnDefStrTime = value;
    }

    /**
     * Gets the value of the returnDirAmtCap property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDirAmtCap() {
        return returnDirAmtCap;
    }

    /**
     * Sets the value of the returnDirAmtCap property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDirAmtCap(String value) {
        this.returnDirAmtCap = value;
    }

    /**
     * Gets the value of the returnDirectRevenue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDirectRevenue() {
        return returnDirectRevenue;
    }

    /**
     * Sets the value of the returnDirectRevenue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDirectRevenue(String value) {
        this.returnDirectRevenue = value;
    }

    /**
     * Gets the value of the returnDisplayRiskInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDisplayRiskInd() {
        return returnDisplayRiskInd;
    }

    /**
     * Sets the value of the returnDisplayRiskInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDisplayRiskInd(String value) {
        this.returnDisplayRiskInd = value;
    }

    /**
     * Gets the value of the returnDistrictCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Sets the value of the returnDistrictCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Gets the value of the returnDistrictCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    /**
     * Sets the value of the returnDistrictCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
    }

    /**
     * Gets the value of the returnDocLinkInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDocLinkInd() {
        return returnDocLinkInd;
    }

    /**
     * Sets the value of the returnDocLinkInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDocLinkInd(String value) {
        this.returnDocLinkInd = value;
    }

    /**
     * Gets the value of the returnEarnCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEarnCode() {
        return returnEarnCode;
    }

    /**
     * Sets the value of the returnEarnCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEarnCode(String value) {
        this.returnEarnCode = value;
    }

    /**
     * Gets the value of the returnEmailAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEmailAddress() {
        return returnEmailAddress;
    }

    /**
     * Sets the value of the returnEmailAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEmailAddress(String value) {
        this.returnEmailAddress = value;
    }

    /**
     * Gets the value of the returnEntityType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEntityType() {
        return returnEntityType;
    }

    /**
     * Sets the value of the returnEntityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEntityType(String value) {
        this.returnEntityType = value;
    }

    /**
     * Gets the value of the returnEquipmentClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentClass() {
        return returnEquipmentClass;
    }

    /**
     * Sets the value of the returnEquipmentClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentClass(String value) {
        this.returnEquipmentClass = value;
    }

    /**
     * Gets the value of the returnEquipmentClassDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentClassDescription() {
        return returnEquipmentClassDescription;
    }

    /**
     * Sets the value of the returnEquipmentClassDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentClassDescription(String value) {
        this.returnEquipmentClassDescription = value;
    }

    /**
     * Gets the value of the returnEquipmentLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentLocation() {
        return returnEquipmentLocation;
    }

    /**
     * Sets the value of the returnEquipmentLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentLocation(String value) {
        this.returnEquipmentLocation = value;
    }

    /**
     * Gets the value of the returnEquipmentLocationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentLocationDescription() {
        return returnEquipmentLocationDescription;
    }

    /**
     * Sets the value of the returnEquipmentLocationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentLocationDescription(String value) {
        this.returnEquipmentLocationDescription = value;
    }

    /**
     * Gets the value of the returnEquipmentNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentNo() {
        return returnEquipmentNo;
    }

    /**
     * Sets the value of the returnEquipmentNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentNo(String value) {
        this.returnEquipmentNo = value;
    }

    /**
     * Gets the value of the returnEquipmentNoDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentNoDescription1() {
        return returnEquipmentNoDescription1;
    }

    /**
     * Sets the value of the returnEquipmentNoDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentNoDescription1(String value) {
        this.returnEquipmentNoDescription1 = value;
    }

    /**
     * Gets the value of the returnEquipmentNoDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentNoDescription2() {
        return returnEquipmentNoDescription2;
    }

    /**
     * Sets the value of the returnEquipmentNoDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentNoDescription2(String value) {
        this.returnEquipmentNoDescription2 = value;
    }

    /**
     * Gets the value of the returnEquipmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentRef() {
        return returnEquipmentRef;
    }

    /**
     * Sets the value of the returnEquipmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentRef(String value) {
        this.returnEquipmentRef = value;
    }

    /**
     * Gets the value of the returnEquipmentStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentStatus() {
        return returnEquipmentStatus;
    }

    /**
     * Sets the value of the returnEquipmentStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentStatus(String value) {
        this.returnEquipmentStatus = value;
    }

    /**
     * Gets the value of the returnEquipmentStatusDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentStatusDescription() {
        return returnEquipmentStatusDescription;
    }

    /**
     * Sets the value of the returnEquipmentStatusDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentStatusDescription(String value) {
        this.returnEquipmentStatusDescription = value;
    }

    /**
     * Gets the value of the returnEstimatedDurationsHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedDurationsHrs() {
        return returnEstimatedDurationsHrs;
    }

    /**
     * Sets the value of the returnEstimatedDurationsHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedDurationsHrs(String value) {
        this.returnEstimatedDurationsHrs = value;
    }

    /**
     * Gets the value of the returnEstimatedEquipmentCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedEquipmentCost() {
        return returnEstimatedEquipmentCost;
    }

    /**
     * Sets the value of the returnEstimatedEquipmentCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedEquipmentCost(String value) {
        this.returnEstimatedEquipmentCost = value;
    }

    /**
     * Gets the value of the returnEstimatedLabCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedLabCost() {
        return returnEstimatedLabCost;
    }

    /**
     * Sets the value of the returnEstimatedLabCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedLabCost(String value) {
        this.returnEstimatedLabCost = value;
    }

    /**
     * Gets the value of the returnEstimatedLabHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedLabHrs() {
        return returnEstimatedLabHrs;
    }

    /**
     * Sets the value of the returnEstimatedLabHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedLabHrs(String value) {
        this.returnEstimatedLabHrs = value;
    }

    /**
     * Gets the value of the returnEstimatedMatCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedMatCost() {
        return returnEstimatedMatCost;
    }

    /**
     * Sets the value of the returnEstimatedMatCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedMatCost(String value) {
        this.returnEstimatedMatCost = value;
    }

    /**
     * Gets the value of the returnEstimatedOtherCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedOtherCost() {
        return returnEstimatedOtherCost;
    }

    /**
     * Sets the value of the returnEstimatedOtherCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedOtherCost(String value) {
        this.returnEstimatedOtherCost = value;
    }

    /**
     * Gets the value of the returnEstimatedTotalCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimatedTotalCost() {
        return returnEstimatedTotalCost;
    }

    /**
     * Sets the value of the returnEstimatedTotalCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimatedTotalCost(String value) {
        this.returnEstimatedTotalCost = value;
    }

    /**
     * Gets the value of the returnExtendedText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedText() {
        return returnExtendedText;
    }

    /**
     * Sets the value of the returnExtendedText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedText(String value) {
        this.returnExtendedText = value;
    }

    /**
     * Gets the value of the returnExtendedTextExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedTextExists() {
        return returnExtendedTextExists;
    }

    /**
     * Sets the value of the returnExtendedTextExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedTextExists(String value) {
        this.returnExtendedTextExists = value;
    }

    /**
     * Gets the value of the returnFailureEquipmentDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailureEquipmentDescription1() {
        return returnFailureEquipmentDescription1;
    }

    /**
     * Sets the value of the returnFailureEquipmentDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailureEquipmentDescription1(String value) {
        this.returnFailureEquipmentDescription1 = value;
    }

    /**
     * Gets the value of the returnFailureEquipmentDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailureEquipmentDescription2() {
        return returnFailureEquipmentDescription2;
    }

    /**
     * Sets the value of the returnFailureEquipmentDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailureEquipmentDescription2(String value) {
        this.returnFailureEquipmentDescription2 = value;
    }

    /**
     * Gets the value of the returnFailureEquipmentNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailureEquipmentNo() {
        return returnFailureEquipmentNo;
    }

    /**
     * Sets the value of the returnFailureEquipmentNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailureEquipmentNo(String value) {
        this.returnFailureEquipmentNo = value;
    }

    /**
     * Gets the value of the returnFailureEquipmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailureEquipmentRef() {
        return returnFailureEquipmentRef;
    }

    /**
     * Sets the value of the returnFailureEquipmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailureEquipmentRef(String value) {
        this.returnFailureEquipmentRef = value;
    }

    /**
     * Gets the value of the returnFailurePart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFailurePart() {
        return returnFailurePart;
    }

    /**
     * Sets the value of the returnFailurePart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFailurePart(String value) {
        this.returnFailurePart = value;
    }

    /**
     * Gets the value of the returnFaxNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFaxNumber() {
        return returnFaxNumber;
    }

    /**
     * Sets the value of the returnFaxNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFaxNumber(String value) {
        this.returnFaxNumber = value;
    }

    /**
     * Gets the value of the returnFinalCosts property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFinalCosts() {
        return returnFinalCosts;
    }

    /**
     * Sets the value of the returnFinalCosts property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFinalCosts(String value) {
        this.returnFinalCosts = value;
    }

    /**
     * Gets the value of the returnGlFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGlFinalSw() {
        return returnGlFinalSw;
    }

    /**
     * Sets the value of the returnGlFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGlFinalSw(String value) {
        this.returnGlFinalSw = value;
    }

    /**
     * Gets the value of the returnGraphEquipment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGraphEquipment() {
        return returnGraphEquipment;
    }

    /**
     * Sets the value of the returnGraphEquipment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGraphEquipment(String value) {
        this.returnGraphEquipment = value;
    }

    /**
     * Gets the value of the returnGraphHours property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGraphHours() {
        return returnGraphHours;
    }

    /**
     * Sets the value of the returnGraphHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGraphHours(String value) {
        this.returnGraphHours = value;
    }

    /**
     * Gets the value of the returnGraphLab property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGraphLab() {
        return returnGraphLab;
    }

    /**
     * Sets the value of the returnGraphLab property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGraphLab(String value) {
        this.returnGraphLab = value;
    }

    /**
     * Gets the value of the returnGraphMat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGraphMat() {
        return returnGraphMat;
    }

    /**
     * Sets the value of the returnGraphMat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGraphMat(String value) {
        this.returnGraphMat = value;
    }

    /**
     * Gets the value of the returnGraphOth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGraphOth() {
        return returnGraphOth;
    }

    /**
     * Sets the value of the returnGraphOth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGraphOth(String value) {
        this.returnGraphOth = value;
    }

    /**
     * Gets the value of the returnHighestTask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnHighestTask() {
        return returnHighestTask;
    }

    /**
     * Sets the value of the returnHighestTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnHighestTask(String value) {
        this.returnHighestTask = value;
    }

    /**
     * Gets the value of the returnIcons property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnIcons() {
        return returnIcons;
    }

    /**
     * Sets the value of the returnIcons property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnIcons(String value) {
        this.returnIcons = value;
    }

    /**
     * Gets the value of the returnIndirectInvAmt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnIndirectInvAmt() {
        return returnIndirectInvAmt;
    }

    /**
     * Sets the value of the returnIndirectInvAmt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnIndirectInvAmt(String value) {
        this.returnIndirectInvAmt = value;
    }

    /**
     * Gets the value of the returnInstWOFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnInstWOFlag() {
        return returnInstWOFlag;
    }

    /**
     * Sets the value of the returnInstWOFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnInstWOFlag(String value) {
        this.returnInstWOFlag = value;
    }

    /**
     * Gets the value of the returnInstallBPUCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnInstallBPUCode() {
        return returnInstallBPUCode;
    }

    /**
     * Sets the value of the returnInstallBPUCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnInstallBPUCode(String value) {
        this.returnInstallBPUCode = value;
    }

    /**
     * Gets the value of the returnIntegUpdateSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnIntegUpdateSw() {
        return returnIntegUpdateSw;
    }

    /**
     * Sets the value of the returnIntegUpdateSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnIntegUpdateSw(String value) {
        this.returnIntegUpdateSw = value;
    }

    /**
     * Gets the value of the returnJnlFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJnlFinalSw() {
        return returnJnlFinalSw;
    }

    /**
     * Sets the value of the returnJnlFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJnlFinalSw(String value) {
        this.returnJnlFinalSw = value;
    }

    /**
     * Gets the value of the returnJobCardMed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCardMed() {
        return returnJobCardMed;
    }

    /**
     * Sets the value of the returnJobCardMed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCardMed(String value) {
        this.returnJobCardMed = value;
    }

    /**
     * Gets the value of the returnJobCode1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode1() {
        return returnJobCode1;
    }

    /**
     * Sets the value of the returnJobCode1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode1(String value) {
        this.returnJobCode1 = value;
    }

    /**
     * Gets the value of the returnJobCode10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode10() {
        return returnJobCode10;
    }

    /**
     * Sets the value of the returnJobCode10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode10(String value) {
        this.returnJobCode10 = value;
    }

    /**
     * Gets the value of the returnJobCode2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode2() {
        return returnJobCode2;
    }

    /**
     * Sets the value of the returnJobCode2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode2(String value) {
        this.returnJobCode2 = value;
    }

    /**
     * Gets the value of the returnJobCode3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode3() {
        return returnJobCode3;
    }

    /**
     * Sets the value of the returnJobCode3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode3(String value) {
        this.returnJobCode3 = value;
    }

    /**
     * Gets the value of the returnJobCode4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode4() {
        return returnJobCode4;
    }

    /**
     * Sets the value of the returnJobCode4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode4(String value) {
        this.returnJobCode4 = value;
    }

    /**
     * Gets the value of the returnJobCode5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode5() {
        return returnJobCode5;
    }

    /**
     * Sets the value of the returnJobCode5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode5(String value) {
        this.returnJobCode5 = value;
    }

    /**
     * Gets the value of the returnJobCode6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode6() {
        return returnJobCode6;
    }

    /**
     * Sets the value of the returnJobCode6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode6(String value) {
        this.returnJobCode6 = value;
    }

    /**
     * Gets the value of the returnJobCode7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode7() {
        return returnJobCode7;
    }

    /**
     * Sets the value of the returnJobCode7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode7(String value) {
        this.returnJobCode7 = value;
    }

    /**
     * Gets the value of the returnJobCode8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode8() {
        return returnJobCode8;
    }

    /**
     * Sets the value of the returnJobCode8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode8(String value) {
        this.returnJobCode8 = value;
    }

    /**
     * Gets the value of the returnJobCode9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCode9() {
        return returnJobCode9;
    }

    /**
     * Sets the value of the returnJobCode9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCode9(String value) {
        this.returnJobCode9 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription1() {
        return returnJobCodeDescription1;
    }

    /**
     * Sets the value of the returnJobCodeDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription1(String value) {
        this.returnJobCodeDescription1 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription10() {
        return returnJobCodeDescription10;
    }

    /**
     * Sets the value of the returnJobCodeDescription10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription10(String value) {
        this.returnJobCodeDescription10 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription2() {
        return returnJobCodeDescription2;
    }

    /**
     * Sets the value of the returnJobCodeDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription2(String value) {
        this.returnJobCodeDescription2 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription3() {
        return returnJobCodeDescription3;
    }

    /**
     * Sets the value of the returnJobCodeDescription3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription3(String value) {
        this.returnJobCodeDescription3 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription4() {
        return returnJobCodeDescription4;
    }

    /**
     * Sets the value of the returnJobCodeDescription4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription4(String value) {
        this.returnJobCodeDescription4 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription5() {
        return returnJobCodeDescription5;
    }

    /**
     * Sets the value of the returnJobCodeDescription5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription5(String value) {
        this.returnJobCodeDescription5 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription6() {
        return returnJobCodeDescription6;
    }

    /**
     * Sets the value of the returnJobCodeDescription6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription6(String value) {
        this.returnJobCodeDescription6 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription7() {
        return returnJobCodeDescription7;
    }

    /**
     * Sets the value of the returnJobCodeDescription7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription7(String value) {
        this.returnJobCodeDescription7 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription8() {
        return returnJobCodeDescription8;
    }

    /**
     * Sets the value of the returnJobCodeDescription8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription8(String value) {
        this.returnJobCodeDescription8 = value;
    }

    /**
     * Gets the value of the returnJobCodeDescription9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCodeDescription9() {
        return returnJobCodeDescription9;
    }

    /**
     * Sets the value of the returnJobCodeDescription9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCodeDescription9(String value) {
        this.returnJobCodeDescription9 = value;
    }

    /**
     * Gets the value of the returnJobIndEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobIndEnabled() {
        return returnJobIndEnabled;
    }

    /**
     * Sets the value of the returnJobIndEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobIndEnabled(String value) {
        this.returnJobIndEnabled = value;
    }

    /**
     * Gets the value of the returnJobIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobIndicator() {
        return returnJobIndicator;
    }

    /**
     * Sets the value of the returnJobIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobIndicator(String value) {
        this.returnJobIndicator = value;
    }

    /**
     * Gets the value of the returnJobQuestW0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW0() {
        return returnJobQuestW0;
    }

    /**
     * Sets the value of the returnJobQuestW0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW0(String value) {
        this.returnJobQuestW0 = value;
    }

    /**
     * Gets the value of the returnJobQuestW1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW1() {
        return returnJobQuestW1;
    }

    /**
     * Sets the value of the returnJobQuestW1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW1(String value) {
        this.returnJobQuestW1 = value;
    }

    /**
     * Gets the value of the returnJobQuestW2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW2() {
        return returnJobQuestW2;
    }

    /**
     * Sets the value of the returnJobQuestW2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW2(String value) {
        this.returnJobQuestW2 = value;
    }

    /**
     * Gets the value of the returnJobQuestW3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW3() {
        return returnJobQuestW3;
    }

    /**
     * Sets the value of the returnJobQuestW3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW3(String value) {
        this.returnJobQuestW3 = value;
    }

    /**
     * Gets the value of the returnJobQuestW4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW4() {
        return returnJobQuestW4;
    }

    /**
     * Sets the value of the returnJobQuestW4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW4(String value) {
        this.returnJobQuestW4 = value;
    }

    /**
     * Gets the value of the returnJobQuestW5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW5() {
        return returnJobQuestW5;
    }

    /**
     * Sets the value of the returnJobQuestW5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW5(String value) {
        this.returnJobQuestW5 = value;
    }

    /**
     * Gets the value of the returnJobQuestW6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW6() {
        return returnJobQuestW6;
    }

    /**
     * Sets the value of the returnJobQuestW6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW6(String value) {
        this.returnJobQuestW6 = value;
    }

    /**
     * Gets the value of the returnJobQuestW7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW7() {
        return returnJobQuestW7;
    }

    /**
     * Sets the value of the returnJobQuestW7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW7(String value) {
        this.returnJobQuestW7 = value;
    }

    /**
     * Gets the value of the returnJobQuestW8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW8() {
        return returnJobQuestW8;
    }

    /**
     * Sets the value of the returnJobQuestW8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW8(String value) {
        this.returnJobQuestW8 = value;
    }

    /**
     * Gets the value of the returnJobQuestW9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobQuestW9() {
        return returnJobQuestW9;
    }

    /**
     * Sets the value of the returnJobQuestW9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobQuestW9(String value) {
        this.returnJobQuestW9 = value;
    }

    /**
     * Gets the value of the returnJobW0Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0Answer1() {
        return returnJobW0Answer1;
    }

    /**
     * Sets the value of the returnJobW0Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0Answer1(String value) {
        this.returnJobW0Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW0Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0Answer2() {
        return returnJobW0Answer2;
    }

    /**
     * Sets the value of the returnJobW0Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0Answer2(String value) {
        this.returnJobW0Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW0Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0Answer3() {
        return returnJobW0Answer3;
    }

    /**
     * Sets the value of the returnJobW0Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0Answer3(String value) {
        this.returnJobW0Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW0Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0Answer4() {
        return returnJobW0Answer4;
    }

    /**
     * Sets the value of the returnJobW0Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0Answer4(String value) {
        this.returnJobW0Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW0Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0Answer5() {
        return returnJobW0Answer5;
    }

    /**
     * Sets the value of the returnJobW0Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0Answer5(String value) {
        this.returnJobW0Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW0CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW0CommentExists() {
        return returnJobW0CommentExists;
    }

    /**
     * Sets the value of the returnJobW0CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW0CommentExists(String value) {
        this.returnJobW0CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW1Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1Answer1() {
        return returnJobW1Answer1;
    }

    /**
     * Sets the value of the returnJobW1Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1Answer1(String value) {
        this.returnJobW1Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW1Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1Answer2() {
        return returnJobW1Answer2;
    }

    /**
     * Sets the value of the returnJobW1Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1Answer2(String value) {
        this.returnJobW1Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW1Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1Answer3() {
        return returnJobW1Answer3;
    }

    /**
     * Sets the value of the returnJobW1Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1Answer3(String value) {
        this.returnJobW1Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW1Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1Answer4() {
        return returnJobW1Answer4;
    }

    /**
     * Sets the value of the returnJobW1Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1Answer4(String value) {
        this.returnJobW1Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW1Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1Answer5() {
        return returnJobW1Answer5;
    }

    /**
     * Sets the value of the returnJobW1Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1Answer5(String value) {
        this.returnJobW1Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW1CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW1CommentExists() {
        return returnJobW1CommentExists;
    }

    /**
     * Sets the value of the returnJobW1CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW1CommentExists(String value) {
        this.returnJobW1CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW2Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2Answer1() {
        return returnJobW2Answer1;
    }

    /**
     * Sets the value of the returnJobW2Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2Answer1(String value) {
        this.returnJobW2Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW2Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2Answer2() {
        return returnJobW2Answer2;
    }

    /**
     * Sets the value of the returnJobW2Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2Answer2(String value) {
        this.returnJobW2Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW2Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2Answer3() {
        return returnJobW2Answer3;
    }

    /**
     * Sets the value of the returnJobW2Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2Answer3(String value) {
        this.returnJobW2Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW2Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2Answer4() {
        return returnJobW2Answer4;
    }

    /**
     * Sets the value of the returnJobW2Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2Answer4(String value) {
        this.returnJobW2Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW2Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2Answer5() {
        return returnJobW2Answer5;
    }

    /**
     * Sets the value of the returnJobW2Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2Answer5(String value) {
        this.returnJobW2Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW2CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW2CommentExists() {
        return returnJobW2CommentExists;
    }

    /**
     * Sets the value of the returnJobW2CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW2CommentExists(String value) {
        this.returnJobW2CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW3Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3Answer1() {
        return returnJobW3Answer1;
    }

    /**
     * Sets the value of the returnJobW3Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3Answer1(String value) {
        this.returnJobW3Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW3Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3Answer2() {
        return returnJobW3Answer2;
    }

    /**
     * Sets the value of the returnJobW3Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3Answer2(String value) {
        this.returnJobW3Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW3Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3Answer3() {
        return returnJobW3Answer3;
    }

    /**
     * Sets the value of the returnJobW3Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3Answer3(String value) {
        this.returnJobW3Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW3Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3Answer4() {
        return returnJobW3Answer4;
    }

    /**
     * Sets the value of the returnJobW3Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3Answer4(String value) {
        this.returnJobW3Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW3Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3Answer5() {
        return returnJobW3Answer5;
    }

    /**
     * Sets the value of the returnJobW3Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3Answer5(String value) {
        this.returnJobW3Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW3CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW3CommentExists() {
        return returnJobW3CommentExists;
    }

    /**
     * Sets the value of the returnJobW3CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW3CommentExists(String value) {
        this.returnJobW3CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW4Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4Answer1() {
        return returnJobW4Answer1;
    }

    /**
     * Sets the value of the returnJobW4Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4Answer1(String value) {
        this.returnJobW4Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW4Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4Answer2() {
        return returnJobW4Answer2;
    }

    /**
     * Sets the value of the returnJobW4Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4Answer2(String value) {
        this.returnJobW4Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW4Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4Answer3() {
        return returnJobW4Answer3;
    }

    /**
     * Sets the value of the returnJobW4Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4Answer3(String value) {
        this.returnJobW4Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW4Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4Answer4() {
        return returnJobW4Answer4;
    }

    /**
     * Sets the value of the returnJobW4Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4Answer4(String value) {
        this.returnJobW4Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW4Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4Answer5() {
        return returnJobW4Answer5;
    }

    /**
     * Sets the value of the returnJobW4Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4Answer5(String value) {
        this.returnJobW4Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW4CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW4CommentExists() {
        return returnJobW4CommentExists;
    }

    /**
     * Sets the value of the returnJobW4CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW4CommentExists(String value) {
        this.returnJobW4CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW5Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5Answer1() {
        return returnJobW5Answer1;
    }

    /**
     * Sets the value of the returnJobW5Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5Answer1(String value) {
        this.returnJobW5Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW5Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5Answer2() {
        return returnJobW5Answer2;
    }

    /**
     * Sets the value of the returnJobW5Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5Answer2(String value) {
        this.returnJobW5Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW5Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5Answer3() {
        return returnJobW5Answer3;
    }

    /**
     * Sets the value of the returnJobW5Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5Answer3(String value) {
        this.returnJobW5Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW5Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5Answer4() {
        return returnJobW5Answer4;
    }

    /**
     * Sets the value of the returnJobW5Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5Answer4(String value) {
        this.returnJobW5Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW5Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5Answer5() {
        return returnJobW5Answer5;
    }

    /**
     * Sets the value of the returnJobW5Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5Answer5(String value) {
        this.returnJobW5Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW5CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW5CommentExists() {
        return returnJobW5CommentExists;
    }

    /**
     * Sets the value of the returnJobW5CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW5CommentExists(String value) {
        this.returnJobW5CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW6Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6Answer1() {
        return returnJobW6Answer1;
    }

    /**
     * Sets the value of the returnJobW6Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6Answer1(String value) {
        this.returnJobW6Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW6Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6Answer2() {
        return returnJobW6Answer2;
    }

    /**
     * Sets the value of the returnJobW6Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6Answer2(String value) {
        this.returnJobW6Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW6Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6Answer3() {
        return returnJobW6Answer3;
    }

    /**
     * Sets the value of the returnJobW6Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6Answer3(String value) {
        this.returnJobW6Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW6Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6Answer4() {
        return returnJobW6Answer4;
    }

    /**
     * Sets the value of the returnJobW6Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6Answer4(String value) {
        this.returnJobW6Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW6Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6Answer5() {
        return returnJobW6Answer5;
    }

    /**
     * Sets the value of the returnJobW6Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6Answer5(String value) {
        this.returnJobW6Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW6CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW6CommentExists() {
        return returnJobW6CommentExists;
    }

    /**
     * Sets the value of the returnJobW6CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW6CommentExists(String value) {
        this.returnJobW6CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW7Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7Answer1() {
        return returnJobW7Answer1;
    }

    /**
     * Sets the value of the returnJobW7Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7Answer1(String value) {
        this.returnJobW7Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW7Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7Answer2() {
        return returnJobW7Answer2;
    }

    /**
     * Sets the value of the returnJobW7Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7Answer2(String value) {
        this.returnJobW7Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW7Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7Answer3() {
        return returnJobW7Answer3;
    }

    /**
     * Sets the value of the returnJobW7Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7Answer3(String value) {
        this.returnJobW7Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW7Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7Answer4() {
        return returnJobW7Answer4;
    }

    /**
     * Sets the value of the returnJobW7Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7Answer4(String value) {
        this.returnJobW7Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW7Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7Answer5() {
        return returnJobW7Answer5;
    }

    /**
     * Sets the value of the returnJobW7Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7Answer5(String value) {
        this.returnJobW7Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW7CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW7CommentExists() {
        return returnJobW7CommentExists;
    }

    /**
     * Sets the value of the returnJobW7CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW7CommentExists(String value) {
        this.returnJobW7CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW8Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8Answer1() {
        return returnJobW8Answer1;
    }

    /**
     * Sets the value of the returnJobW8Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8Answer1(String value) {
        this.returnJobW8Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW8Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8Answer2() {
        return returnJobW8Answer2;
    }

    /**
     * Sets the value of the returnJobW8Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8Answer2(String value) {
        this.returnJobW8Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW8Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8Answer3() {
        return returnJobW8Answer3;
    }

    /**
     * Sets the value of the returnJobW8Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8Answer3(String value) {
        this.returnJobW8Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW8Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8Answer4() {
        return returnJobW8Answer4;
    }

    /**
     * Sets the value of the returnJobW8Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8Answer4(String value) {
        this.returnJobW8Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW8Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8Answer5() {
        return returnJobW8Answer5;
    }

    /**
     * Sets the value of the returnJobW8Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8Answer5(String value) {
        this.returnJobW8Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW8CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW8CommentExists() {
        return returnJobW8CommentExists;
    }

    /**
     * Sets the value of the returnJobW8CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW8CommentExists(String value) {
        this.returnJobW8CommentExists = value;
    }

    /**
     * Gets the value of the returnJobW9Answer1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9Answer1() {
        return returnJobW9Answer1;
    }

    /**
     * Sets the value of the returnJobW9Answer1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9Answer1(String value) {
        this.returnJobW9Answer1 = value;
    }

    /**
     * Gets the value of the returnJobW9Answer2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9Answer2() {
        return returnJobW9Answer2;
    }

    /**
     * Sets the value of the returnJobW9Answer2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9Answer2(String value) {
        this.returnJobW9Answer2 = value;
    }

    /**
     * Gets the value of the returnJobW9Answer3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9Answer3() {
        return returnJobW9Answer3;
    }

    /**
     * Sets the value of the returnJobW9Answer3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9Answer3(String value) {
        this.returnJobW9Answer3 = value;
    }

    /**
     * Gets the value of the returnJobW9Answer4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9Answer4() {
        return returnJobW9Answer4;
    }

    /**
     * Sets the value of the returnJobW9Answer4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9Answer4(String value) {
        this.returnJobW9Answer4 = value;
    }

    /**
     * Gets the value of the returnJobW9Answer5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9Answer5() {
        return returnJobW9Answer5;
    }

    /**
     * Sets the value of the returnJobW9Answer5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9Answer5(String value) {
        this.returnJobW9Answer5 = value;
    }

    /**
     * Gets the value of the returnJobW9CommentExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobW9CommentExists() {
        return returnJobW9CommentExists;
    }

    /**
     * Sets the value of the returnJobW9CommentExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobW9CommentExists(String value) {
        this.returnJobW9CommentExists = value;
    }

    /**
     * Gets the value of the returnL1FailurePart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1FailurePart() {
        return returnL1FailurePart;
    }

    /**
     * Sets the value of the returnL1FailurePart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1FailurePart(String value) {
        this.returnL1FailurePart = value;
    }

    /**
     * Gets the value of the returnL1Mnemonic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1Mnemonic() {
        return returnL1Mnemonic;
    }

    /**
     * Sets the value of the returnL1Mnemonic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1Mnemonic(String value) {
        this.returnL1Mnemonic = value;
    }

    /**
     * Gets the value of the returnL1PartNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnL1PartNo() {
        return returnL1PartNo;
    }

    /**
     * Sets the value of the returnL1PartNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnL1PartNo(String value) {
        this.returnL1PartNo = value;
    }

    /**
     * Gets the value of the returnLabcFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLabcFinalSw() {
        return returnLabcFinalSw;
    }

    /**
     * Sets the value of the returnLabcFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLabcFinalSw(String value) {
        this.returnLabcFinalSw = value;
    }

    /**
     * Gets the value of the returnLastModDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModDate() {
        return returnLastModDate;
    }

    /**
     * Sets the value of the returnLastModDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModDate(String value) {
        this.returnLastModDate = value;
    }

    /**
     * Gets the value of the returnLastModTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModTime() {
        return returnLastModTime;
    }

    /**
     * Sets the value of the returnLastModTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModTime(String value) {
        this.returnLastModTime = value;
    }

    /**
     * Gets the value of the returnLastModUser property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUser() {
        return returnLastModUser;
    }

    /**
     * Sets the value of the returnLastModUser property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUser(String value) {
        this.returnLastModUser = value;
    }

    /**
     * Gets the value of the returnLastTranReallocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastTranReallocation() {
        return returnLastTranReallocation;
    }

    /**
     * Sets the value of the returnLastTranReallocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastTranReallocation(String value) {
        this.returnLastTranReallocation = value;
    }

    /**
     * Gets the value of the returnLinkedInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLinkedInd() {
        return returnLinkedInd;
    }

    /**
     * Sets the value of the returnLinkedInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLinkedInd(String value) {
        this.returnLinkedInd = value;
    }

    /**
     * Gets the value of the returnLocation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocation() {
        return returnLocation;
    }

    /**
     * Sets the value of the returnLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocation(String value) {
        this.returnLocation = value;
    }

    /**
     * Gets the value of the returnLocationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocationDescription() {
        return returnLocationDescription;
    }

    /**
     * Sets the value of the returnLocationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocationDescription(String value) {
        this.returnLocationDescription = value;
    }

    /**
     * Gets the value of the returnLocationFr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocationFr() {
        return returnLocationFr;
    }

    /**
     * Sets the value of the returnLocationFr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocationFr(String value) {
        this.returnLocationFr = value;
    }

    /**
     * Gets the value of the returnLocationFrDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocationFrDescription() {
        return returnLocationFrDescription;
    }

    /**
     * Sets the value of the returnLocationFrDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocationFrDescription(String value) {
        this.returnLocationFrDescription = value;
    }

    /**
     * Gets the value of the returnLocnSpecialNeedsDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocnSpecialNeedsDescription() {
        return returnLocnSpecialNeedsDescription;
    }

    /**
     * Sets the value of the returnLocnSpecialNeedsDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocnSpecialNeedsDescription(String value) {
        this.returnLocnSpecialNeedsDescription = value;
    }

    /**
     * Gets the value of the returnMSSSEnabledInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMSSSEnabledInd() {
        return returnMSSSEnabledInd;
    }

    /**
     * Sets the value of the returnMSSSEnabledInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMSSSEnabledInd(String value) {
        this.returnMSSSEnabledInd = value;
    }

    /**
     * Gets the value of the returnMaintenanceSchedTask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMaintenanceSchedTask() {
        return returnMaintenanceSchedTask;
    }

    /**
     * Sets the value of the returnMaintenanceSchedTask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMaintenanceSchedTask(String value) {
        this.returnMaintenanceSchedTask = value;
    }

    /**
     * Gets the value of the returnMaintenanceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMaintenanceType() {
        return returnMaintenanceType;
    }

    /**
     * Sets the value of the returnMaintenanceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMaintenanceType(String value) {
        this.returnMaintenanceType = value;
    }

    /**
     * Gets the value of the returnMaintenanceTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMaintenanceTypeDescription() {
        return returnMaintenanceTypeDescription;
    }

    /**
     * Sets the value of the returnMaintenanceTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMaintenanceTypeDescription(String value) {
        this.returnMaintenanceTypeDescription = value;
    }

    /**
     * Gets the value of the returnMsssStatusInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMsssStatusInd() {
        return returnMsssStatusInd;
    }

    /**
     * Sets the value of the returnMsssStatusInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMsssStatusInd(String value) {
        this.returnMsssStatusInd = value;
    }

    /**
     * Gets the value of the returnMustStartInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMustStartInd() {
        return returnMustStartInd;
    }

    /**
     * Sets the value of the returnMustStartInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMustStartInd(String value) {
        this.returnMustStartInd = value;
    }

    /**
     * Gets the value of the returnNoOfTasks property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoOfTasks() {
        return returnNoOfTasks;
    }

    /**
     * Sets the value of the returnNoOfTasks property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoOfTasks(String value) {
        this.returnNoOfTasks = value;
    }

    /**
     * Gets the value of the returnNoTasksCompl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoTasksCompl() {
        return returnNoTasksCompl;
    }

    /**
     * Sets the value of the returnNoTasksCompl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoTasksCompl(String value) {
        this.returnNoTasksCompl = value;
    }

    /**
     * Gets the value of the returnNoticeExistFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoticeExistFlg() {
        return returnNoticeExistFlg;
    }

    /**
     * Sets the value of the returnNoticeExistFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoticeExistFlg(String value) {
        this.returnNoticeExistFlg = value;
    }

    /**
     * Gets the value of the returnNoticeLocationDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoticeLocationDescription() {
        return returnNoticeLocationDescription;
    }

    /**
     * Sets the value of the returnNoticeLocationDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoticeLocationDescription(String value) {
        this.returnNoticeLocationDescription = value;
    }

    /**
     * Gets the value of the returnNoticeLocn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoticeLocn() {
        return returnNoticeLocn;
    }

    /**
     * Sets the value of the returnNoticeLocn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoticeLocn(String value) {
        this.returnNoticeLocn = value;
    }

    /**
     * Gets the value of the returnNoticePeriodFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoticePeriodFlg() {
        return returnNoticePeriodFlg;
    }

    /**
     * Sets the value of the returnNoticePeriodFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoticePeriodFlg(String value) {
        this.returnNoticePeriodFlg = value;
    }

    /**
     * Gets the value of the returnOrigDocNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigDocNo() {
        return returnOrigDocNo;
    }

    /**
     * Sets the value of the returnOrigDocNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigDocNo(String value) {
        this.returnOrigDocNo = value;
    }

    /**
     * Gets the value of the returnOrigDocType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigDocType() {
        return returnOrigDocType;
    }

    /**
     * Sets the value of the returnOrigDocType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigDocType(String value) {
        this.returnOrigDocType = value;
    }

    /**
     * Gets the value of the returnOrigDocTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigDocTypeDescription() {
        return returnOrigDocTypeDescription;
    }

    /**
     * Sets the value of the returnOrigDocTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigDocTypeDescription(String value) {
        this.returnOrigDocTypeDescription = value;
    }

    /**
     * Gets the value of the returnOrigMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigMethod() {
        return returnOrigMethod;
    }

    /**
     * Sets the value of the returnOrigMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigMethod(String value) {
        this.returnOrigMethod = value;
    }

    /**
     * Gets the value of the returnOrigPriority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigPriority() {
        return returnOrigPriority;
    }

    /**
     * Sets the value of the returnOrigPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigPriority(String value) {
        this.returnOrigPriority = value;
    }

    /**
     * Gets the value of the returnOrigPriorityDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOrigPriorityDescription() {
        return returnOrigPriorityDescription;
    }

    /**
     * Sets the value of the returnOrigPriorityDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOrigPriorityDescription(String value) {
        this.returnOrigPriorityDescription = value;
    }

    /**
     * Gets the value of the returnOriginatorId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOriginatorId() {
        return returnOriginatorId;
    }

    /**
     * Sets the value of the returnOriginatorId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOriginatorId(String value) {
        this.returnOriginatorId = value;
    }

    /**
     * Gets the value of the returnOriginatorIdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOriginatorIdDescription() {
        return returnOriginatorIdDescription;
    }

    /**
     * Sets the value of the returnOriginatorIdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOriginatorIdDescription(String value) {
        this.returnOriginatorIdDescription = value;
    }

    /**
     * Gets the value of the returnOutServDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOutServDate() {
        return returnOutServDate;
    }

    /**
     * Sets the value of the returnOutServDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOutServDate(String value) {
        this.returnOutServDate = value;
    }

    /**
     * Gets the value of the returnOutServTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOutServTime() {
        return returnOutServTime;
    }

    /**
     * Sets the value of the returnOutServTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOutServTime(String value) {
        this.returnOutServTime = value;
    }

    /**
     * Gets the value of the returnPTWExistsInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPTWExistsInd() {
        return returnPTWExistsInd;
    }

    /**
     * Sets the value of the returnPTWExistsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPTWExistsInd(String value) {
        this.returnPTWExistsInd = value;
    }

    /**
     * Gets the value of the returnPaperHist property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPaperHist() {
        return returnPaperHist;
    }

    /**
     * Sets the value of the returnPaperHist property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPaperHist(String value) {
        this.returnPaperHist = value;
    }

    /**
     * Gets the value of the returnParentWo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnParentWo() {
        return returnParentWo;
    }

    /**
     * Sets the value of the returnParentWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnParentWo(String value) {
        this.returnParentWo = value;
    }

    /**
     * Gets the value of the returnParentWorkOrderDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnParentWorkOrderDescription() {
        return returnParentWorkOrderDescription;
    }

    /**
     * Sets the value of the returnParentWorkOrderDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnParentWorkOrderDescription(String value) {
        this.returnParentWorkOrderDescription = value;
    }

    /**
     * Gets the value of the returnPayrFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPayrFinalSw() {
        return returnPayrFinalSw;
    }

    /**
     * Sets the value of the returnPayrFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPayrFinalSw(String value) {
        this.returnPayrFinalSw = value;
    }

    /**
     * Gets the value of the returnPcComplete property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPcComplete() {
        return returnPcComplete;
    }

    /**
     * Sets the value of the returnPcComplete property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPcComplete(String value) {
        this.returnPcComplete = value;
    }

    /**
     * Gets the value of the returnPermitReqdSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPermitReqdSw() {
        return returnPermitReqdSw;
    }

    /**
     * Sets the value of the returnPermitReqdSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPermitReqdSw(String value) {
        this.returnPermitReqdSw = value;
    }

    /**
     * Gets the value of the returnPlanFinDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanFinDate() {
        return returnPlanFinDate;
    }

    /**
     * Sets the value of the returnPlanFinDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanFinDate(String value) {
        this.returnPlanFinDate = value;
    }

    /**
     * Gets the value of the returnPlanFinTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanFinTime() {
        return returnPlanFinTime;
    }

    /**
     * Sets the value of the returnPlanFinTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanFinTime(String value) {
        this.returnPlanFinTime = value;
    }

    /**
     * Gets the value of the returnPlanOffsetSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanOffsetSw() {
        return returnPlanOffsetSw;
    }

    /**
     * Sets the value of the returnPlanOffsetSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanOffsetSw(String value) {
        this.returnPlanOffsetSw = value;
    }

    /**
     * Gets the value of the returnPlanPriority property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanPriority() {
        return returnPlanPriority;
    }

    /**
     * Sets the value of the returnPlanPriority property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanPriority(String value) {
        this.returnPlanPriority = value;
    }

    /**
     * Gets the value of the returnPlanPriorityDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanPriorityDescription() {
        return returnPlanPriorityDescription;
    }

    /**
     * Sets the value of the returnPlanPriorityDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanPriorityDescription(String value) {
        this.returnPlanPriorityDescription = value;
    }

    /**
     * Gets the value of the returnPlanStatType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStatType() {
        return returnPlanStatType;
    }

    /**
     * Sets the value of the returnPlanStatType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStatType(String value) {
        this.returnPlanStatType = value;
    }

    /**
     * Gets the value of the returnPlanStatTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStatTypeDescription() {
        return returnPlanStatTypeDescription;
    }

    /**
     * Sets the value of the returnPlanStatTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStatTypeDescription(String value) {
        this.returnPlanStatTypeDescription = value;
    }

    /**
     * Gets the value of the returnPlanStatVal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStatVal() {
        return returnPlanStatVal;
    }

    /**
     * Sets the value of the returnPlanStatVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStatVal(String value) {
        this.returnPlanStatVal = value;
    }

    /**
     * Gets the value of the returnPlanStrDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStrDate() {
        return returnPlanStrDate;
    }

    /**
     * Sets the value of the returnPlanStrDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStrDate(String value) {
        this.returnPlanStrDate = value;
    }

    /**
     * Gets the value of the returnPlanStrTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPlanStrTime() {
        return returnPlanStrTime;
    }

    /**
     * Sets the value of the returnPlanStrTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPlanStrTime(String value) {
        this.returnPlanStrTime = value;
    }

    /**
     * Gets the value of the returnPrinterId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPrinterId() {
        return returnPrinterId;
    }

    /**
     * Sets the value of the returnPrinterId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPrinterId(String value) {
        this.returnPrinterId = value;
    }

    /**
     * Gets the value of the returnPrinterIdDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPrinterIdDescription() {
        return returnPrinterIdDescription;
    }

    /**
     * Sets the value of the returnPrinterIdDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPrinterIdDescription(String value) {
        this.returnPrinterIdDescription = value;
    }

    /**
     * Gets the value of the returnProjectNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProjectNo() {
        return returnProjectNo;
    }

    /**
     * Sets the value of the returnProjectNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProjectNo(String value) {
        this.returnProjectNo = value;
    }

    /**
     * Gets the value of the returnProjectNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProjectNoDescription() {
        return returnProjectNoDescription;
    }

    /**
     * Sets the value of the returnProjectNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProjectNoDescription(String value) {
        this.returnProjectNoDescription = value;
    }

    /**
     * Gets the value of the returnProtRequiredByDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProtRequiredByDate() {
        return returnProtRequiredByDate;
    }

    /**
     * Sets the value of the returnProtRequiredByDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProtRequiredByDate(String value) {
        this.returnProtRequiredByDate = value;
    }

    /**
     * Gets the value of the returnProtectLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProtectLevel() {
        return returnProtectLevel;
    }

    /**
     * Sets the value of the returnProtectLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProtectLevel(String value) {
        this.returnProtectLevel = value;
    }

    /**
     * Gets the value of the returnPsFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPsFinalSw() {
        return returnPsFinalSw;
    }

    /**
     * Sets the value of the returnPsFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPsFinalSw(String value) {
        this.returnPsFinalSw = value;
    }

    /**
     * Gets the value of the returnPurchOrderItem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPurchOrderItem() {
        return returnPurchOrderItem;
    }

    /**
     * Sets the value of the returnPurchOrderItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPurchOrderItem(String value) {
        this.returnPurchOrderItem = value;
    }

    /**
     * Gets the value of the returnPurchOrderNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPurchOrderNo() {
        return returnPurchOrderNo;
    }

    /**
     * Sets the value of the returnPurchOrderNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPurchOrderNo(String value) {
        this.returnPurchOrderNo = value;
    }

    /**
     * Gets the value of the returnQuoteValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnQuoteValue() {
        return returnQuoteValue;
    }

    /**
     * Sets the value of the returnQuoteValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnQuoteValue(String value) {
        this.returnQuoteValue = value;
    }

    /**
     * Gets the value of the returnRaisedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRaisedDate() {
        return returnRaisedDate;
    }

    /**
     * Sets the value of the returnRaisedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRaisedDate(String value) {
        this.returnRaisedDate = value;
    }

    /**
     * Gets the value of the returnRaisedTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRaisedTime() {
        return returnRaisedTime;
    }

    /**
     * Sets the value of the returnRaisedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRaisedTime(String value) {
        this.returnRaisedTime = value;
    }

    /**
     * Gets the value of the returnReallocationCostAccount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationCostAccount() {
        return returnReallocationCostAccount;
    }

    /**
     * Sets the value of the returnReallocationCostAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationCostAccount(String value) {
        this.returnReallocationCostAccount = value;
    }

    /**
     * Gets the value of the returnReallocationCostAccountDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationCostAccountDescription() {
        return returnReallocationCostAccountDescription;
    }

    /**
     * Sets the value of the returnReallocationCostAccountDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationCostAccountDescription(String value) {
        this.returnReallocationCostAccountDescription = value;
    }

    /**
     * Gets the value of the returnReallocationCrEe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationCrEe() {
        return returnReallocationCrEe;
    }

    /**
     * Sets the value of the returnReallocationCrEe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationCrEe(String value) {
        this.returnReallocationCrEe = value;
    }

    /**
     * Gets the value of the returnReallocationCrEeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationCrEeDescription() {
        return returnReallocationCrEeDescription;
    }

    /**
     * Sets the value of the returnReallocationCrEeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationCrEeDescription(String value) {
        this.returnReallocationCrEeDescription = value;
    }

    /**
     * Gets the value of the returnReallocationDefCrEe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationDefCrEe() {
        return returnReallocationDefCrEe;
    }

    /**
     * Sets the value of the returnReallocationDefCrEe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationDefCrEe(String value) {
        this.returnReallocationDefCrEe = value;
    }

    /**
     * Gets the value of the returnReallocationDefDrEe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationDefDrEe() {
        return returnReallocationDefDrEe;
    }

    /**
     * Sets the value of the returnReallocationDefDrEe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationDefDrEe(String value) {
        this.returnReallocationDefDrEe = value;
    }

    /**
     * Gets the value of the returnReallocationFreqInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationFreqInd() {
        return returnReallocationFreqInd;
    }

    /**
     * Sets the value of the returnReallocationFreqInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationFreqInd(String value) {
        this.returnReallocationFreqInd = value;
    }

    /**
     * Gets the value of the returnReallocationLimitVal property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationLimitVal() {
        return returnReallocationLimitVal;
    }

    /**
     * Sets the value of the returnReallocationLimitVal property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationLimitVal(String value) {
        this.returnReallocationLimitVal = value;
    }

    /**
     * Gets the value of the returnReallocationMarginPc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationMarginPc() {
        return returnReallocationMarginPc;
    }

    /**
     * Sets the value of the returnReallocationMarginPc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationMarginPc(String value) {
        this.returnReallocationMarginPc = value;
    }

    /**
     * Gets the value of the returnReallocationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationMethod() {
        return returnReallocationMethod;
    }

    /**
     * Sets the value of the returnReallocationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationMethod(String value) {
        this.returnReallocationMethod = value;
    }

    /**
     * Gets the value of the returnReallocationMethodDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationMethodDescription() {
        return returnReallocationMethodDescription;
    }

    /**
     * Sets the value of the returnReallocationMethodDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationMethodDescription(String value) {
        this.returnReallocationMethodDescription = value;
    }

    /**
     * Gets the value of the returnReallocationProject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationProject() {
        return returnReallocationProject;
    }

    /**
     * Sets the value of the returnReallocationProject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationProject(String value) {
        this.returnReallocationProject = value;
    }

    /**
     * Gets the value of the returnReallocationProjectDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationProjectDescription() {
        return returnReallocationProjectDescription;
    }

    /**
     * Sets the value of the returnReallocationProjectDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationProjectDescription(String value) {
        this.returnReallocationProjectDescription = value;
    }

    /**
     * Gets the value of the returnReallocationVarAccount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationVarAccount() {
        return returnReallocationVarAccount;
    }

    /**
     * Sets the value of the returnReallocationVarAccount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationVarAccount(String value) {
        this.returnReallocationVarAccount = value;
    }

    /**
     * Gets the value of the returnReallocationVarAccountDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationVarAccountDescription() {
        return returnReallocationVarAccountDescription;
    }

    /**
     * Sets the value of the returnReallocationVarAccountDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationVarAccountDescription(String value) {
        this.returnReallocationVarAccountDescription = value;
    }

    /**
     * Gets the value of the returnReallocationWo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnReallocationWo() {
        return returnReallocationWo;
    }

    /**
     * Sets the value of the returnReallocationWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnReallocationWo(String value) {
        this.returnReallocationWo = value;
    }

    /**
     * Gets the value of the returnRecallTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRecallTime() {
        return returnRecallTime;
    }

    /**
     * Sets the value of the returnRecallTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRecallTime(String value) {
        this.returnRecallTime = value;
    }

    /**
     * Gets the value of the returnRelatedWo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRelatedWo() {
        return returnRelatedWo;
    }

    /**
     * Sets the value of the returnRelatedWo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRelatedWo(String value) {
        this.returnRelatedWo = value;
    }

    /**
     * Gets the value of the returnRelatedWorkOrderDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRelatedWorkOrderDescription() {
        return returnRelatedWorkOrderDescription;
    }

    /**
     * Sets the value of the returnRelatedWorkOrderDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRelatedWorkOrderDescription(String value) {
        this.returnRelatedWorkOrderDescription = value;
    }

    /**
     * Gets the value of the returnRemoveBPUCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRemoveBPUCode() {
        return returnRemoveBPUCode;
    }

    /**
     * Sets the value of the returnRemoveBPUCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRemoveBPUCode(String value) {
        this.returnRemoveBPUCode = value;
    }

    /**
     * Gets the value of the returnRequestDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestDescription() {
        return returnRequestDescription;
    }

    /**
     * Sets the value of the returnRequestDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestDescription(String value) {
        this.returnRequestDescription = value;
    }

    /**
     * Gets the value of the returnRequestId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestId() {
        return returnRequestId;
    }

    /**
     * Sets the value of the returnRequestId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    /**
     * Gets the value of the returnRequiredByDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequiredByDate() {
        return returnRequiredByDate;
    }

    /**
     * Sets the value of the returnRequiredByDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequiredByDate(String value) {
        this.returnRequiredByDate = value;
    }

    /**
     * Gets the value of the returnRequiredByTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequiredByTime() {
        return returnRequiredByTime;
    }

    /**
     * Sets the value of the returnRequiredByTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequiredByTime(String value) {
        this.returnRequiredByTime = value;
    }

    /**
     * Gets the value of the returnRequisitionStartDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequisitionStartDate() {
        return returnRequisitionStartDate;
    }

    /**
     * Sets the value of the returnRequisitionStartDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequisitionStartDate(String value) {
        this.returnRequisitionStartDate = value;
    }

    /**
     * Gets the value of the returnRequisitionStartTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequisitionStartTime() {
        return returnRequisitionStartTime;
    }

    /**
     * Sets the value of the returnRequisitionStartTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequisitionStartTime(String value) {
        this.returnRequisitionStartTime = value;
    }

    /**
     * Gets the value of the returnRespondedDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRespondedDate() {
        return returnRespondedDate;
    }

    /**
     * Sets the value of the returnRespondedDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRespondedDate(String value) {
        this.returnRespondedDate = value;
    }

    /**
     * Gets the value of the returnRespondedTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRespondedTime() {
        return returnRespondedTime;
    }

    /**
     * Sets the value of the returnRespondedTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRespondedTime(String value) {
        this.returnRespondedTime = value;
    }

    /**
     * Gets the value of the returnRevenueCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRevenueCode() {
        return returnRevenueCode;
    }

    /**
     * Sets the value of the returnRevenueCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRevenueCode(String value) {
        this.returnRevenueCode = value;
    }

    /**
     * Gets the value of the returnRevenueCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRevenueCodeDescription() {
        return returnRevenueCodeDescription;
    }

    /**
     * Sets the value of the returnRevenueCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRevenueCodeDescription(String value) {
        this.returnRevenueCodeDescription = value;
    }

    /**
     * Gets the value of the returnRiskCode1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode1() {
        return returnRiskCode1;
    }

    /**
     * Sets the value of the returnRiskCode1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode1(String value) {
        this.returnRiskCode1 = value;
    }

    /**
     * Gets the value of the returnRiskCode10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode10() {
        return returnRiskCode10;
    }

    /**
     * Sets the value of the returnRiskCode10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode10(String value) {
        this.returnRiskCode10 = value;
    }

    /**
     * Gets the value of the returnRiskCode10Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode10Description() {
        return returnRiskCode10Description;
    }

    /**
     * Sets the value of the returnRiskCode10Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode10Description(String value) {
        this.returnRiskCode10Description = value;
    }

    /**
     * Gets the value of the returnRiskCode1Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode1Description() {
        return returnRiskCode1Description;
    }

    /**
     * Sets the value of the returnRiskCode1Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode1Description(String value) {
        this.returnRiskCode1Description = value;
    }

    /**
     * Gets the value of the returnRiskCode2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode2() {
        return returnRiskCode2;
    }

    /**
     * Sets the value of the returnRiskCode2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode2(String value) {
        this.returnRiskCode2 = value;
    }

    /**
     * Gets the value of the returnRiskCode2Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode2Description() {
        return returnRiskCode2Description;
    }

    /**
     * Sets the value of the returnRiskCode2Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode2Description(String value) {
        this.returnRiskCode2Description = value;
    }

    /**
     * Gets the value of the returnRiskCode3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode3() {
        return returnRiskCode3;
    }

    /**
     * Sets the value of the returnRiskCode3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode3(String value) {
        this.returnRiskCode3 = value;
    }

    /**
     * Gets the value of the returnRiskCode3Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode3Description() {
        return returnRiskCode3Description;
    }

    /**
     * Sets the value of the returnRiskCode3Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode3Description(String value) {
        this.returnRiskCode3Description = value;
    }

    /**
     * Gets the value of the returnRiskCode4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode4() {
        return returnRiskCode4;
    }

    /**
     * Sets the value of the returnRiskCode4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode4(String value) {
        this.returnRiskCode4 = value;
    }

    /**
     * Gets the value of the returnRiskCode4Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode4Description() {
        return returnRiskCode4Description;
    }

    /**
     * Sets the value of the returnRiskCode4Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode4Description(String value) {
        this.returnRiskCode4Description = value;
    }

    /**
     * Gets the value of the returnRiskCode5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode5() {
        return returnRiskCode5;
    }

    /**
     * Sets the value of the returnRiskCode5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode5(String value) {
        this.returnRiskCode5 = value;
    }

    /**
     * Gets the value of the returnRiskCode5Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode5Description() {
        return returnRiskCode5Description;
    }

    /**
     * Sets the value of the returnRiskCode5Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode5Description(String value) {
        this.returnRiskCode5Description = value;
    }

    /**
     * Gets the value of the returnRiskCode6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode6() {
        return returnRiskCode6;
    }

    /**
     * Sets the value of the returnRiskCode6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode6(String value) {
        this.returnRiskCode6 = value;
    }

    /**
     * Gets the value of the returnRiskCode6Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode6Description() {
        return returnRiskCode6Description;
    }

    /**
     * Sets the value of the returnRiskCode6Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode6Description(String value) {
        this.returnRiskCode6Description = value;
    }

    /**
     * Gets the value of the returnRiskCode7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode7() {
        return returnRiskCode7;
    }

    /**
     * Sets the value of the returnRiskCode7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode7(String value) {
        this.returnRiskCode7 = value;
    }

    /**
     * Gets the value of the returnRiskCode7Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode7Description() {
        return returnRiskCode7Description;
    }

    /**
     * Sets the value of the returnRiskCode7Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode7Description(String value) {
        this.returnRiskCode7Description = value;
    }

    /**
     * Gets the value of the returnRiskCode8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode8() {
        return returnRiskCode8;
    }

    /**
     * Sets the value of the returnRiskCode8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode8(String value) {
        this.returnRiskCode8 = value;
    }

    /**
     * Gets the value of the returnRiskCode8Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode8Description() {
        return returnRiskCode8Description;
    }

    /**
     * Sets the value of the returnRiskCode8Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode8Description(String value) {
        this.returnRiskCode8Description = value;
    }

    /**
     * Gets the value of the returnRiskCode9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode9() {
        return returnRiskCode9;
    }

    /**
     * Sets the value of the returnRiskCode9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode9(String value) {
        this.returnRiskCode9 = value;
    }

    /**
     * Gets the value of the returnRiskCode9Description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRiskCode9Description() {
        return returnRiskCode9Description;
    }

    /**
     * Sets the value of the returnRiskCode9Description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRiskCode9Description(String value) {
        this.returnRiskCode9Description = value;
    }

    /**
     * Gets the value of the returnRouteExistFlg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRouteExistFlg() {
        return returnRouteExistFlg;
    }

    /**
     * Sets the value of the returnRouteExistFlg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRouteExistFlg(String value) {
        this.returnRouteExistFlg = value;
    }

    /**
     * Gets the value of the returnScheduledInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnScheduledInd() {
        return returnScheduledInd;
    }

    /**
     * Sets the value of the returnScheduledInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnScheduledInd(String value) {
        this.returnScheduledInd = value;
    }

    /**
     * Gets the value of the returnServiceOffDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnServiceOffDate() {
        return returnServiceOffDate;
    }

    /**
     * Sets the value of the returnServiceOffDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnServiceOffDate(String value) {
        this.returnServiceOffDate = value;
    }

    /**
     * Gets the value of the returnServiceOffTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnServiceOffTime() {
        return returnServiceOffTime;
    }

    /**
     * Sets the value of the returnServiceOffTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnServiceOffTime(String value) {
        this.returnServiceOffTime = value;
    }

    /**
     * Gets the value of the returnServiceOnDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnServiceOnDate() {
        return returnServiceOnDate;
    }

    /**
     * Sets the value of the returnServiceOnDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnServiceOnDate(String value) {
        this.returnServiceOnDate = value;
    }

    /**
     * Gets the value of the returnServiceOnTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnServiceOnTime() {
        return returnServiceOnTime;
    }

    /**
     * Sets the value of the returnServiceOnTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnServiceOnTime(String value) {
        this.returnServiceOnTime = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNo() {
        return returnShutdownEquipmentNo;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNo(String value) {
        this.returnShutdownEquipmentNo = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNoDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNoDescription1() {
        return returnShutdownEquipmentNoDescription1;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNoDescription1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNoDescription1(String value) {
        this.returnShutdownEquipmentNoDescription1 = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentNoDescription2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentNoDescription2() {
        return returnShutdownEquipmentNoDescription2;
    }

    /**
     * Sets the value of the returnShutdownEquipmentNoDescription2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentNoDescription2(String value) {
        this.returnShutdownEquipmentNoDescription2 = value;
    }

    /**
     * Gets the value of the returnShutdownEquipmentRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownEquipmentRef() {
        return returnShutdownEquipmentRef;
    }

    /**
     * Sets the value of the returnShutdownEquipmentRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownEquipmentRef(String value) {
        this.returnShutdownEquipmentRef = value;
    }

    /**
     * Gets the value of the returnShutdownNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownNo() {
        return returnShutdownNo;
    }

    /**
     * Sets the value of the returnShutdownNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownNo(String value) {
        this.returnShutdownNo = value;
    }

    /**
     * Gets the value of the returnShutdownNoDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownNoDescription() {
        return returnShutdownNoDescription;
    }

    /**
     * Sets the value of the returnShutdownNoDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownNoDescription(String value) {
        this.returnShutdownNoDescription = value;
    }

    /**
     * Gets the value of the returnShutdownType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownType() {
        return returnShutdownType;
    }

    /**
     * Sets the value of the returnShutdownType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownType(String value) {
        this.returnShutdownType = value;
    }

    /**
     * Gets the value of the returnShutdownTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnShutdownTypeDescription() {
        return returnShutdownTypeDescription;
    }

    /**
     * Sets the value of the returnShutdownTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnShutdownTypeDescription(String value) {
        this.returnShutdownTypeDescription = value;
    }

    /**
     * Gets the value of the returnSjDistrictCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSjDistrictCode() {
        return returnSjDistrictCode;
    }

    /**
     * Sets the value of the returnSjDistrictCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSjDistrictCode(String value) {
        this.returnSjDistrictCode = value;
    }

    /**
     * Gets the value of the returnStdJobNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStdJobNo() {
        return returnStdJobNo;
    }

    /**
     * Sets the value of the returnStdJobNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStdJobNo(String value) {
        this.returnStdJobNo = value;
    }

    /**
     * Gets the value of the returnSuppFinalSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSuppFinalSw() {
        return returnSuppFinalSw;
    }

    /**
     * Sets the value of the returnSuppFinalSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSuppFinalSw(String value) {
        this.returnSuppFinalSw = value;
    }

    /**
     * Gets the value of the returnTaskAPTWExistsInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnTaskAPTWExistsInd() {
        return returnTaskAPTWExistsInd;
    }

    /**
     * Sets the value of the returnTaskAPTWExistsInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnTaskAPTWExistsInd(String value) {
        this.returnTaskAPTWExistsInd = value;
    }

    /**
     * Gets the value of the returnUnitOfWork property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitOfWork() {
        return returnUnitOfWork;
    }

    /**
     * Sets the value of the returnUnitOfWork property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitOfWork(String value) {
        this.returnUnitOfWork = value;
    }

    /**
     * Gets the value of the returnUnitOfWorkDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitOfWorkDescription() {
        return returnUnitOfWorkDescription;
    }

    /**
     * Sets the value of the returnUnitOfWorkDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitOfWorkDescription(String value) {
        this.returnUnitOfWorkDescription = value;
    }

    /**
     * Gets the value of the returnUnitsComplete property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitsComplete() {
        return returnUnitsComplete;
    }

    /**
     * Sets the value of the returnUnitsComplete property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitsComplete(String value) {
        this.returnUnitsComplete = value;
    }

    /**
     * Gets the value of the returnUnitsInvCharge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitsInvCharge() {
        return returnUnitsInvCharge;
    }

    /**
     * Sets the value of the returnUnitsInvCharge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitsInvCharge(String value) {
        this.returnUnitsInvCharge = value;
    }

    /**
     * Gets the value of the returnUnitsRequired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnitsRequired() {
        return returnUnitsRequired;
    }

    /**
     * Sets the value of the returnUnitsRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnitsRequired(String value) {
        this.returnUnitsRequired = value;
    }

    /**
     * Gets the value of the returnUnschedFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUnschedFlag() {
        return returnUnschedFlag;
    }

    /**
     * Sets the value of the returnUnschedFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUnschedFlag(String value) {
        this.returnUnschedFlag = value;
    }

    /**
     * Gets the value of the returnUowRate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUowRate() {
        return returnUowRate;
    }

    /**
     * Sets the value of the returnUowRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUowRate(String value) {
        this.returnUowRate = value;
    }

    /**
     * Gets the value of the returnValueEarned property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnValueEarned() {
        return returnValueEarned;
    }

    /**
     * Sets the value of the returnValueEarned property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnValueEarned(String value) {
        this.returnValueEarned = value;
    }

    /**
     * Gets the value of the returnVarEqpCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarEqpCost() {
        return returnVarEqpCost;
    }

    /**
     * Sets the value of the returnVarEqpCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarEqpCost(String value) {
        this.returnVarEqpCost = value;
    }

    /**
     * Gets the value of the returnVarLabCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarLabCost() {
        return returnVarLabCost;
    }

    /**
     * Sets the value of the returnVarLabCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarLabCost(String value) {
        this.returnVarLabCost = value;
    }

    /**
     * Gets the value of the returnVarLabHrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarLabHrs() {
        return returnVarLabHrs;
    }

    /**
     * Sets the value of the returnVarLabHrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarLabHrs(String value) {
        this.returnVarLabHrs = value;
    }

    /**
     * Gets the value of the returnVarMatCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarMatCost() {
        return returnVarMatCost;
    }

    /**
     * Sets the value of the returnVarMatCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarMatCost(String value) {
        this.returnVarMatCost = value;
    }

    /**
     * Gets the value of the returnVarOthCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarOthCost() {
        return returnVarOthCost;
    }

    /**
     * Sets the value of the returnVarOthCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarOthCost(String value) {
        this.returnVarOthCost = value;
    }

    /**
     * Gets the value of the returnVarTotCost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnVarTotCost() {
        return returnVarTotCost;
    }

    /**
     * Sets the value of the returnVarTotCost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnVarTotCost(String value) {
        this.returnVarTotCost = value;
    }

    /**
     * Gets the value of the returnView property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnView() {
        return returnView;
    }

    /**
     * Sets the value of the returnView property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnView(String value) {
        this.returnView = value;
    }

    /**
     * Gets the value of the returnWorkGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkGroup() {
        return returnWorkGroup;
    }

    /**
     * Sets the value of the returnWorkGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkGroup(String value) {
        this.returnWorkGroup = value;
    }

    /**
     * Gets the value of the returnWorkGroupDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkGroupDescription() {
        return returnWorkGroupDescription;
    }

    /**
     * Sets the value of the returnWorkGroupDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkGroupDescription(String value) {
        this.returnWorkGroupDescription = value;
    }

    /**
     * Gets the value of the returnWorkOrder property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Sets the value of the returnWorkOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    /**
     * Gets the value of the returnWorkOrderDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderDesc() {
        return returnWorkOrderDesc;
    }

    /**
     * Sets the value of the returnWorkOrderDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderDesc(String value) {
        this.returnWorkOrderDesc = value;
    }

    /**
     * Gets the value of the returnWorkOrderJobCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderJobCode() {
        return returnWorkOrderJobCode;
    }

    /**
     * Sets the value of the returnWorkOrderJobCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderJobCode(String value) {
        this.returnWorkOrderJobCode = value;
    }

    /**
     * Gets the value of the returnWorkOrderJobCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderJobCodeDescription() {
        return returnWorkOrderJobCodeDescription;
    }

    /**
     * Sets the value of the returnWorkOrderJobCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderJobCodeDescription(String value) {
        this.returnWorkOrderJobCodeDescription = value;
    }

    /**
     * Gets the value of the returnWorkOrderPrefix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderPrefix() {
        return returnWorkOrderPrefix;
    }

    /**
     * Sets the value of the returnWorkOrderPrefix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderPrefix(String value) {
        this.returnWorkOrderPrefix = value;
    }

    /**
     * Gets the value of the returnWorkOrderRefType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderRefType() {
        return returnWorkOrderRefType;
    }

    /**
     * Sets the value of the returnWorkOrderRefType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderRefType(String value) {
        this.returnWorkOrderRefType = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusM property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    /**
     * Sets the value of the returnWorkOrderStatusM property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusMDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    /**
     * Sets the value of the returnWorkOrderStatusMDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusU property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusU() {
        return returnWorkOrderStatusU;
    }

    /**
     * Sets the value of the returnWorkOrderStatusU property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusU(String value) {
        this.returnWorkOrderStatusU = value;
    }

    /**
     * Gets the value of the returnWorkOrderStatusUDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusUDescription() {
        return returnWorkOrderStatusUDescription;
    }

    /**
     * Sets the value of the returnWorkOrderStatusUDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusUDescription(String value) {
        this.returnWorkOrderStatusUDescription = value;
    }

    /**
     * Gets the value of the returnWorkOrderType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderType() {
        return returnWorkOrderType;
    }

    /**
     * Sets the value of the returnWorkOrderType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderType(String value) {
        this.returnWorkOrderType = value;
    }

    /**
     * Gets the value of the returnWorkOrderTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderTypeDescription() {
        return returnWorkOrderTypeDescription;
    }

    /**
     * Sets the value of the returnWorkOrderTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderTypeDescription(String value) {
        this.returnWorkOrderTypeDescription = value;
    }

}
