/*
 * Holds a flat set of String values that JAXB binds to and from the XML type
 * WorkOrderServiceRetrieveRequiredAttributesDTO, with one XML element per field. Each field has a
 * getter and a setter that only read or assign it, so the class carries data and does no checking,
 * parsing or defaulting. JAXB reads and writes the fields directly rather than through those
 * accessors. It writes the elements in the order given by the propOrder list. Every value stays
 * null until a caller or the unmarshaller sets it.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveRequiredAttributesDTO", propOrder = {
    "returnAFUDCDateInService",
    "returnAFUDCSuspendFlag",
    "returnAPTWExistsInd",
    "returnAccountCode",
    "returnAccountCodeDescription",
    "returnAccountCodeEnabled",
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
    "returnBillableInd",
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
    "returnCityTown",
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
    "returnCountyShire",
    "returnCreationDate",
    "returnCreationTime",
    "returnCrew",
    "returnCrewDescription",
    "returnCustMnemonic",
    "returnCustNo",
    "returnCustNoDescription",
    "returnDateInServiceModDate",
    "returnDateInServiceModTime",
    "returnDateInServiceModUser",
    "returnDatePendingSwitch",
    "returnDirectRevenue",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnDocLinkInd",
    "returnEarnCode",
    "returnEmailAddress",
    "returnEquipmentClass",
    "returnEquipmentClassDescription",
    "returnEquipmentDuplSw",
    "returnEquipmentLocation",
    "returnEquipmentLocationDescription",
    "returnEquipmentNo",
    "returnEquipmentNoDescription1",
    "returnEquipmentNoDescription2",
    "returnEquipmentRef",
    "returnEquipmentStatus",
    "returnEquipmentStatusDescription",
    "returnEstimateNo",
    "returnEstimatedDurationsHrs",
    "returnEstimatedEquipmentCost",
    "returnEstimatedLabCost",
    "returnEstimatedLabHrs",
    "returnEstimatedMatCost",
    "returnEstimatedOtherCost",
    "returnEstimatedTotalCost",
    "returnEstimatedVersion",
    "returnExtendedText",
    "returnExtendedTextExists",
    "returnFailureEquipmentDescription1",
    "returnFailureEquipmentDescription2",
    "returnFailureEquipmentNo",
    "returnFailureEquipmentRef",
    "returnFailurePart",
    "returnFaxNumber",
    "returnFinalCosts",
    "returnHighestTask",
    "returnIcons",
    "returnInstWOFlag",
    "returnInstallBPUCode",
    "returnIntegUpdateSw",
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
    "returnL1FailurePart",
    "returnL1Mnemonic",
    "returnL1PartNo",
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnLastTranReallocation",
    "returnLinkedInd",
    "returnLocation",
    "returnLocationDescription",
    "returnLocationFr",
    "returnLocationFrDescription",
    "returnLocnGISRef",
    "returnLocnSpecialNeedsDescription",
    "returnMaintenanceSchedTask",
    "returnMaintenanceType",
    "returnMaintenanceTypeDescription",
    "returnMsssStatusInd",
    "returnMstWorkOrderInd",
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
    "returnPartsAvailabe",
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
    "returnQuoteValue",
    "returnRaisedDate",
    "returnRaisedTime",
    "returnReallocationCostAccount",
    "returnReallocationCrEe",
    "returnReallocationFreqInd",
    "returnReallocationLimitVal",
    "returnReallocationMarginPc",
    "returnReallocationMethod",
    "returnReallocationProject",
    "returnReallocationVarAccount",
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
    "returnRouteExistFlg",
    "returnScheduledInd",
    "returnServiceOffDate",
    "returnServiceOffTime",
    "returnServiceOnDate",
    "returnServiceOnTime",
    "returnShutdownEquipmentNo",
    "returnShutdownEquipmentRef",
    "returnShutdownNo",
    "returnShutdownType",
    "returnShutdownTypeDescription",
    "returnSjDistrictCode",
    "returnState",
    "returnStateDescription",
    "returnStdJobNo",
    "returnStreetName",
    "returnStreetNo",
    "returnStreetType",
    "returnStreetTypeDescription",
    "returnSuburb",
    "returnTaskAPTWExistsInd",
    "returnTaskAssign",
    "returnTaskAssignDescription",
    "returnTaskCompletedCode",
    "returnTaskCompletedCodeDescription",
    "returnTaskCompletionText",
    "returnTaskCompletionTextExists",
    "returnTaskCrew",
    "returnTaskDesc",
    "returnTaskDurationsHrs",
    "returnTaskJobDescCode",
    "returnTaskJobDescCodeDescription",
    "returnTaskPartsAvailabe",
    "returnTaskPlanFinDate",
    "returnTaskPlanFinTime",
    "returnTaskPlanStrDate",
    "returnTaskPlanStrTime",
    "returnTaskPriority",
    "returnTaskResReqd",
    "returnTaskStatus",
    "returnTaskStatusU",
    "returnTaskStatusUDescription",
    "returnTaskWG",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnUnitsComplete",
    "returnUnitsInvCharge",
    "returnUnitsRequired",
    "returnUowRate",
    "returnValueEarned",
    "returnVarEqpCost",
    "returnVarLabCost",
    "returnVarMatCost",
    "returnVarOthCost",
    "returnVarTotCost",
    "returnWGSearchMethod",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrder",
    "returnWorkOrderDesc",
    "returnWorkOrderJobCode",
    "returnWorkOrderPrefix",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription",
    "returnWorkOrderTask",
    "returnWorkOrderType",
    "returnWorkOrderTypeDescription",
    "returnZipCode"
})
public class WorkOrderServiceRetrieveRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each propOrder entry must name one of these fields exactly, and together the entries must
    // cover them all. If a field is added without its entry, or an entry has no matching field,
    // JAXB rejects the class when the context is built. The list uses plain character order, so
    // uppercase sorts before lowercase: returnAFUDCDateInService comes before returnAccountCode
    // because 'F' (0x46) is lower than 'c' (0x63). None of the fields is marked nillable, so a
    // field left null produces no element at all when the object is marshalled.
    protected String returnAFUDCDateInService;
    protected String returnAFUDCSuspendFlag;
    protected String returnAPTWExistsInd;
    protected String returnAccountCode;
    protected String returnAccountCodeDescription;
    protected String returnAccountCodeEnabled;
    protected String returnActualCostReallocation;
    protected String returnActualDurationsHrs;
    protected String returnActualEquipmentCost;
    // Dates and times arrive as separate String fields, as here with returnActualFinishDate and
    // returnActualFinishTime. Nothing in the class joins, checks or converts them. A caller that
    // needs one instant must combine the two itself, and must allow for either being null while
    // the other is set.
    protected String returnActualFinishDate;
    protected String returnActualFinishTime;
    // Cost, hour and revenue values are held as text like every other field, and the class never
    // parses them. A caller doing arithmetic must convert them and handle null or non-numeric
    // text, because no format is enforced at this point.
    protected String returnActualLabCost;
    protected String returnActualLabHrs;
    protected String returnActualMatCost;
    protected String returnActualOtherCost;
    protected String returnActualRevenue;
    protected String returnActualStartDate;
    protected String returnActualStartTime;
    protected String returnActualTotalCost;
    protected String returnActualTotalRev;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnAssocEquipmentItem;
    // The suffixes 1 and 2 mark two independent description fields. Neither is derived from
    // returnAssocEquipmentItem or returnAssocEquipmentItemNo, so setting the item leaves both
    // descriptions unchanged.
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
    protected String returnBillableInd;
    // The Calculated values sit beside ...Flag fields for Equipment, Lab, Mat and Other, but no
    // code links a cost to its flag. Setting returnCalculatedLabCost, for example, leaves
    // returnCalculatedLabFlag as it was. returnCalculatedTotalFlag is also an independent stored
    // value.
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
    // Address parts are scattered through the alphabet rather than grouped, because fields are
    // ordered by name. CityTown and CountyShire appear here, while State, the Street fields,
    // Suburb and ZipCode come much later. Building a full address means reading each of these
    // fields on its own.
    protected String returnCityTown;
    protected String returnCloseCommitDate;
    protected String returnClosedDate;
    protected String returnClosedStatus;
    protected String returnClosedTime;
    // Code fields such as returnCompCode are paired with a ...Description field, but the two are
    // stored apart. Changing the code through its setter leaves the old description in place until
    // that field is set as well.
    protected String returnCompCode;
    protected String returnCompCodeDescription;
    protected String returnCompModCode;
    protected String returnCompModCodeDescription;
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDefault;
    protected String returnCompletedCodeDescription;
    // The text and its ...Exists companion are separate fields, and the class does not set
    // returnCompletionTextExists when returnCompletionText is filled, so the two can disagree. The
    // same holds for returnExtendedText and returnExtendedTextExists, and for the task-level
    // completion text pair.
    protected String returnCompletionText;
    protected String returnCompletionTextExists;
    protected String returnConAstSegFr;
    protected String returnConAstSegTo;
    protected String returnCountyShire;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCrew;
    protected String returnCrewDescription;
    protected String returnCustMnemonic;
    protected String returnCustNo;
    protected String returnCustNoDescription;
    // These three DateInServiceMod values are stored independently of returnAFUDCDateInService.
    // Changing that date through its setter does not stamp a modification date, time or user here.
    protected String returnDateInServiceModDate;
    protected String returnDateInServiceModTime;
    protected String returnDateInServiceModUser;
    protected String returnDatePendingSwitch;
    protected String returnDirectRevenue;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnDocLinkInd;
    protected String returnEarnCode;
    protected String returnEmailAddress;
    protected String returnEquipmentClass;
    protected String returnEquipmentClassDescription;
    protected String returnEquipmentDuplSw;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    // Several fields refer to equipment: returnEquipmentNo and returnEquipmentRef here, plus
    // failure, shutdown and associated-item variants elsewhere. Each is stored on its own, so
    // their values may differ, and nothing in the class compares or reconciles them.
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEquipmentStatus;
    protected String returnEquipmentStatusDescription;
    // The Estimated cost and hour fields parallel the Actual group above, yet the class keeps no
    // relation between them and computes no difference. The returnVar... fields further down are
    // also plain stored values rather than results of subtraction.
    protected String returnEstimateNo;
    protected String returnEstimatedDurationsHrs;
    protected String returnEstimatedEquipmentCost;
    protected String returnEstimatedLabCost;
    protected String returnEstimatedLabHrs;
    protected String returnEstimatedMatCost;
    protected String returnEstimatedOtherCost;
    protected String returnEstimatedTotalCost;
    protected String returnEstimatedVersion;
    protected String returnExtendedText;
    protected String returnExtendedTextExists;
    protected String returnFailureEquipmentDescription1;
    protected String returnFailureEquipmentDescription2;
    protected String returnFailureEquipmentNo;
    protected String returnFailureEquipmentRef;
    protected String returnFailurePart;
    protected String returnFaxNumber;
    protected String returnFinalCosts;
    protected String returnHighestTask;
    protected String returnIcons;
    protected String returnInstWOFlag;
    protected String returnInstallBPUCode;
    protected String returnIntegUpdateSw;
    protected String returnJobCardMed;
    // The JobCode fields run 1, 10, 2 … 9 because they follow character order, in which "10" sorts
    // before "2" since '0' is lower than the end of the shorter string's next rival digit '2'. In
    // marshalled XML, returnJobCode10 therefore appears between returnJobCode1 and returnJobCode2.
    // Output order comes from propOrder, not from the order of these declarations.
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
    // Each returnJobCodeDescriptionN matches returnJobCodeN only through its digit, and both
    // series share the same 1, 10, 2 … order. Setting a code does not update the description with
    // the same number.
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
    protected String returnL1FailurePart;
    protected String returnL1Mnemonic;
    protected String returnL1PartNo;
    // The LastMod date, time and user are three separate values. The class does not stamp them
    // when other fields change, so they hold only what the service response or a caller supplied.
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastTranReallocation;
    protected String returnLinkedInd;
    // returnLocation, returnLocationFr, returnEquipmentLocation and returnNoticeLocn are distinct
    // fields, each with its own description field. Setting one location has no effect on the
    // others.
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnLocationFr;
    protected String returnLocationFrDescription;
    protected String returnLocnGISRef;
    protected String returnLocnSpecialNeedsDescription;
    protected String returnMaintenanceSchedTask;
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    protected String returnMsssStatusInd;
    protected String returnMstWorkOrderInd;
    protected String returnMustStartInd;
    // Both counts are held as text, and no comparison between them is made here. A completed-task
    // count larger than the task total is therefore accepted and marshalled as is.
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
    // returnPTWExistsInd sits here rather than beside returnAPTWExistsInd because 'T' (0x54) sorts
    // before 'a' (0x61). returnTaskAPTWExistsInd appears later in the Task group. All three are
    // independent fields.
    protected String returnPTWExistsInd;
    protected String returnPaperHist;
    // Parent and related work orders are kept only as text identifiers with their own description
    // fields. The class holds no reference to another DTO instance, so the linked order's details
    // are not available through this object.
    protected String returnParentWo;
    protected String returnParentWorkOrderDescription;
    protected String returnPartsAvailabe;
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
    protected String returnQuoteValue;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    // The Reallocation group holds accounts, a project, a work order, a limit, a margin and a
    // method, all as plain text. No rule here ties them together, so consistency between
    // returnReallocationMethod and the other values depends on whoever fills the object.
    protected String returnReallocationCostAccount;
    protected String returnReallocationCrEe;
    protected String returnReallocationFreqInd;
    protected String returnReallocationLimitVal;
    protected String returnReallocationMarginPc;
    protected String returnReallocationMethod;
    protected String returnReallocationProject;
    protected String returnReallocationVarAccount;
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
    protected String returnRouteExistFlg;
    protected String returnScheduledInd;
    // ServiceOff and ServiceOn are each split into a date and a time. No check ensures that the on
    // value falls after the off value, and either pair may be partly null.
    protected String returnServiceOffDate;
    protected String returnServiceOffTime;
    protected String returnServiceOnDate;
    protected String returnServiceOnTime;
    protected String returnShutdownEquipmentNo;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    // returnSjDistrictCode is independent of returnDistrictCode and its description. The class
    // neither copies one to the other nor compares them.
    protected String returnSjDistrictCode;
    protected String returnState;
    protected String returnStateDescription;
    protected String returnStdJobNo;
    protected String returnStreetName;
    protected String returnStreetNo;
    protected String returnStreetType;
    protected String returnStreetTypeDescription;
    protected String returnSuburb;
    // Task-level fields echo several work-order-level ones, such as completion code, completion
    // text, plan dates and status, but each is stored on its own. Setting returnTaskPlanStrDate,
    // for example, leaves returnPlanStrDate unchanged.
    protected String returnTaskAPTWExistsInd;
    protected String returnTaskAssign;
    protected String returnTaskAssignDescription;
    protected String returnTaskCompletedCode;
    protected String returnTaskCompletedCodeDescription;
    protected String returnTaskCompletionText;
    protected String returnTaskCompletionTextExists;
    protected String returnTaskCrew;
    protected String returnTaskDesc;
    protected String returnTaskDurationsHrs;
    protected String returnTaskJobDescCode;
    protected String returnTaskJobDescCodeDescription;
    protected String returnTaskPartsAvailabe;
    protected String returnTaskPlanFinDate;
    protected String returnTaskPlanFinTime;
    protected String returnTaskPlanStrDate;
    protected String returnTaskPlanStrTime;
    protected String returnTaskPriority;
    protected String returnTaskResReqd;
    // returnTaskStatus, returnTaskStatusU and returnTaskStatusUDescription are three distinct
    // fields. The U suffix is part of the element name and must stay exactly as written for the
    // XML to bind.
    protected String returnTaskStatus;
    protected String returnTaskStatusU;
    protected String returnTaskStatusUDescription;
    protected String returnTaskWG;
    // Unit values and returnUowRate are stored as text. Nothing here multiplies units by rate or
    // compares returnUnitsComplete with returnUnitsRequired, so any derived figure must be
    // computed by the caller.
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnUnitsComplete;
    protected String returnUnitsInvCharge;
    protected String returnUnitsRequired;
    protected String returnUowRate;
    protected String returnValueEarned;
    // These five variance values change only when set. The class never subtracts estimated figures
    // from actual ones, so a variance can stay stale after an actual or estimated value is
    // changed.
    protected String returnVarEqpCost;
    protected String returnVarLabCost;
    protected String returnVarMatCost;
    protected String returnVarOthCost;
    protected String returnVarTotCost;
    // returnWGSearchMethod, returnWorkGroup with its description, and returnTaskWG are separate
    // values. The class does not use the search method to choose or validate a work group.
    protected String returnWGSearchMethod;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    // returnWorkOrder, returnWorkOrderPrefix and returnWorkOrderTask are kept apart. The class
    // does not build a combined identifier from prefix, number and task.
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    protected String returnWorkOrderJobCode;
    protected String returnWorkOrderPrefix;
    // The M and U status fields, each with its own description, are independent. Setting one
    // status does not change the other or either description.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderTask;
    protected String returnWorkOrderType;
    protected String returnWorkOrderTypeDescription;
    // This is the last field in both the declarations and the propOrder list. A new field must
    // also be placed in propOrder, and the position chosen there decides where its element appears
    // in the output.
    protected String returnZipCode;

    // Like every getter in the class, this returns the stored reference unchanged. The result is
    // null when neither JAXB nor a caller has set the field, so callers should expect null for any
    // element absent from the XML.
    public String getReturnAFUDCDateInService() {
        return returnAFUDCDateInService;
    }

    // Like every setter in the class, this stores the argument exactly as given, accepting null or
    // untrimmed text without any checks. A later call overwrites the earlier value. Because JAXB
    // uses field access, unmarshalling assigns the field directly and does not pass through this
    // method.
    public void setReturnAFUDCDateInService(String value) {
        this.returnAFUDCDateInService = value;
    }

    public String getReturnAFUDCSuspendFlag() {
        return returnAFUDCSuspendFlag;
    }

    public void setReturnAFUDCSuspendFlag(String value) {
        this.returnAFUDCSuspendFlag = value;
    }

    public String getReturnAPTWExistsInd() {
        return returnAPTWExistsInd;
    }

    public void setReturnAPTWExistsInd(String value) {
        this.returnAPTWExistsInd = value;
    }

    public String getReturnAccountCode() {
        return returnAccountCode;
    }

    public void setReturnAccountCode(String value) {
        this.returnAccountCode = value;
    }

    public String getReturnAccountCodeDescription() {
        return returnAccountCodeDescription;
    }

    public void setReturnAccountCodeDescription(String value) {
        this.returnAccountCodeDescription = value;
    }

    public String getReturnAccountCodeEnabled() {
        return returnAccountCodeEnabled;
    }

    public void setReturnAccountCodeEnabled(String value) {
        this.returnAccountCodeEnabled = value;
    }

    public String getReturnActualCostReallocation() {
        return returnActualCostReallocation;
    }

    public void setReturnActualCostReallocation(String value) {
        this.returnActualCostReallocation = value;
    }

    public String getReturnActualDurationsHrs() {
        return returnActualDurationsHrs;
    }

    public void setReturnActualDurationsHrs(String value) {
        this.returnActualDurationsHrs = value;
    }

    public String getReturnActualEquipmentCost() {
        return returnActualEquipmentCost;
    }

    public void setReturnActualEquipmentCost(String value) {
        this.returnActualEquipmentCost = value;
    }

    public String getReturnActualFinishDate() {
        return returnActualFinishDate;
    }

    public void setReturnActualFinishDate(String value) {
        this.returnActualFinishDate = value;
    }

    public String getReturnActualFinishTime() {
        return returnActualFinishTime;
    }

    public void setReturnActualFinishTime(String value) {
        this.returnActualFinishTime = value;
    }

    public String getReturnActualLabCost() {
        return returnActualLabCost;
    }

    public void setReturnActualLabCost(String value) {
        this.returnActualLabCost = value;
    }

    public String getReturnActualLabHrs() {
        return returnActualLabHrs;
    }

    public void setReturnActualLabHrs(String value) {
        this.returnActualLabHrs = value;
    }

    public String getReturnActualMatCost() {
        return returnActualMatCost;
    }

    public void setReturnActualMatCost(String value) {
        this.returnActualMatCost = value;
    }

    public String getReturnActualOtherCost() {
        return returnActualOtherCost;
    }

    public void setReturnActualOtherCost(String value) {
        this.returnActualOtherCost = value;
    }

    public String getReturnActualRevenue() {
        return returnActualRevenue;
    }

    public void setReturnActualRevenue(String value) {
        this.returnActualRevenue = value;
    }

    public String getReturnActualStartDate() {
        return returnActualStartDate;
    }

    public void setReturnActualStartDate(String value) {
        this.returnActualStartDate = value;
    }

    public String getReturnActualStartTime() {
        return returnActualStartTime;
    }

    public void setReturnActualStartTime(String value) {
        this.returnActualStartTime = value;
    }

    public String getReturnActualTotalCost() {
        return returnActualTotalCost;
    }

    public void setReturnActualTotalCost(String value) {
        this.returnActualTotalCost = value;
    }

    public String getReturnActualTotalRev() {
        return returnActualTotalRev;
    }

    public void setReturnActualTotalRev(String value) {
        this.returnActualTotalRev = value;
    }

    public String getReturnAssignPerson() {
        return returnAssignPerson;
    }

    public void setReturnAssignPerson(String value) {
        this.returnAssignPerson = value;
    }

    public String getReturnAssignPersonDescription() {
        return returnAssignPersonDescription;
    }

    public void setReturnAssignPersonDescription(String value) {
        this.returnAssignPersonDescription = value;
    }

    public String getReturnAssocEquipmentItem() {
        return returnAssocEquipmentItem;
    }

    public void setReturnAssocEquipmentItem(String value) {
        this.returnAssocEquipmentItem = value;
    }

    public String getReturnAssocEquipmentItemDescription1() {
        return returnAssocEquipmentItemDescription1;
    }

    public void setReturnAssocEquipmentItemDescription1(String value) {
        this.returnAssocEquipmentItemDescription1 = value;
    }

    public String getReturnAssocEquipmentItemDescription2() {
        return returnAssocEquipmentItemDescription2;
    }

    public void setReturnAssocEquipmentItemDescription2(String value) {
        this.returnAssocEquipmentItemDescription2 = value;
    }

    public String getReturnAssocEquipmentItemNo() {
        return returnAssocEquipmentItemNo;
    }

    public void setReturnAssocEquipmentItemNo(String value) {
        this.returnAssocEquipmentItemNo = value;
    }

    public String getReturnAssociatedBPU() {
        return returnAssociatedBPU;
    }

    public void setReturnAssociatedBPU(String value) {
        this.returnAssociatedBPU = value;
    }

    public String getReturnAssociatedBPULiteral() {
        return returnAssociatedBPULiteral;
    }

    public void setReturnAssociatedBPULiteral(String value) {
        this.returnAssociatedBPULiteral = value;
    }

    public String getReturnAuthsdBy() {
        return returnAuthsdBy;
    }

    public void setReturnAuthsdBy(String value) {
        this.returnAuthsdBy = value;
    }

    public String getReturnAuthsdByDescription() {
        return returnAuthsdByDescription;
    }

    public void setReturnAuthsdByDescription(String value) {
        this.returnAuthsdByDescription = value;
    }

    public String getReturnAuthsdDate() {
        return returnAuthsdDate;
    }

    public void setReturnAuthsdDate(String value) {
        this.returnAuthsdDate = value;
    }

    public String getReturnAuthsdPosition() {
        return returnAuthsdPosition;
    }

    public void setReturnAuthsdPosition(String value) {
        this.returnAuthsdPosition = value;
    }

    public String getReturnAuthsdTime() {
        return returnAuthsdTime;
    }

    public void setReturnAuthsdTime(String value) {
        this.returnAuthsdTime = value;
    }

    public String getReturnAutoRequisitionInd() {
        return returnAutoRequisitionInd;
    }

    public void setReturnAutoRequisitionInd(String value) {
        this.returnAutoRequisitionInd = value;
    }

    public String getReturnBillableInd() {
        return returnBillableInd;
    }

    public void setReturnBillableInd(String value) {
        this.returnBillableInd = value;
    }

    public String getReturnCalculatedEquipmentCost() {
        return returnCalculatedEquipmentCost;
    }

    public void setReturnCalculatedEquipmentCost(String value) {
        this.returnCalculatedEquipmentCost = value;
    }

    public String getReturnCalculatedEquipmentFlag() {
        return returnCalculatedEquipmentFlag;
    }

    public void setReturnCalculatedEquipmentFlag(String value) {
        this.returnCalculatedEquipmentFlag = value;
    }

    public String getReturnCalculatedLabCost() {
        return returnCalculatedLabCost;
    }

    public void setReturnCalculatedLabCost(String value) {
        this.returnCalculatedLabCost = value;
    }

    public String getReturnCalculatedLabFlag() {
        return returnCalculatedLabFlag;
    }

    public void setReturnCalculatedLabFlag(String value) {
        this.returnCalculatedLabFlag = value;
    }

    public String getReturnCalculatedLabHrs() {
        return returnCalculatedLabHrs;
    }

    public void setReturnCalculatedLabHrs(String value) {
        this.returnCalculatedLabHrs = value;
    }

    public String getReturnCalculatedMatCost() {
        return returnCalculatedMatCost;
    }

    public void setReturnCalculatedMatCost(String value) {
        this.returnCalculatedMatCost = value;
    }

    public String getReturnCalculatedMatFlag() {
        return returnCalculatedMatFlag;
    }

    public void setReturnCalculatedMatFlag(String value) {
        this.returnCalculatedMatFlag = value;
    }

    public String getReturnCalculatedOtherCost() {
        return returnCalculatedOtherCost;
    }

    public void setReturnCalculatedOtherCost(String value) {
        this.returnCalculatedOtherCost = value;
    }

    public String getReturnCalculatedOtherFlag() {
        return returnCalculatedOtherFlag;
    }

    public void setReturnCalculatedOtherFlag(String value) {
        this.returnCalculatedOtherFlag = value;
    }

    public String getReturnCalculatedTotalFlag() {
        return returnCalculatedTotalFlag;
    }

    public void setReturnCalculatedTotalFlag(String value) {
        this.returnCalculatedTotalFlag = value;
    }

    public String getReturnCapitalProcess() {
        return returnCapitalProcess;
    }

    public void setReturnCapitalProcess(String value) {
        this.returnCapitalProcess = value;
    }

    public String getReturnCapitalWorkOrderSw() {
        return returnCapitalWorkOrderSw;
    }

    public void setReturnCapitalWorkOrderSw(String value) {
        this.returnCapitalWorkOrderSw = value;
    }

    public String getReturnCatwCode() {
        return returnCatwCode;
    }

    public void setReturnCatwCode(String value) {
        this.returnCatwCode = value;
    }

    public String getReturnCatwDescription() {
        return returnCatwDescription;
    }

    public void setReturnCatwDescription(String value) {
        this.returnCatwDescription = value;
    }

    public String getReturnCatwNotPerd() {
        return returnCatwNotPerd;
    }

    public void setReturnCatwNotPerd(String value) {
        this.returnCatwNotPerd = value;
    }

    public String getReturnCatwNotPerdDescription() {
        return returnCatwNotPerdDescription;
    }

    public void setReturnCatwNotPerdDescription(String value) {
        this.returnCatwNotPerdDescription = value;
    }

    public String getReturnCityTown() {
        return returnCityTown;
    }

    public void setReturnCityTown(String value) {
        this.returnCityTown = value;
    }

    public String getReturnCloseCommitDate() {
        return returnCloseCommitDate;
    }

    public void setReturnCloseCommitDate(String value) {
        this.returnCloseCommitDate = value;
    }

    public String getReturnClosedDate() {
        return returnClosedDate;
    }

    public void setReturnClosedDate(String value) {
        this.returnClosedDate = value;
    }

    public String getReturnClosedStatus() {
        return returnClosedStatus;
    }

    public void setReturnClosedStatus(String value) {
        this.returnClosedStatus = value;
    }

    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    public String getReturnCompCode() {
        return returnCompCode;
    }

    public void setReturnCompCode(String value) {
        this.returnCompCode = value;
    }

    public String getReturnCompCodeDescription() {
        return returnCompCodeDescription;
    }

    public void setReturnCompCodeDescription(String value) {
        this.returnCompCodeDescription = value;
    }

    public String getReturnCompModCode() {
        return returnCompModCode;
    }

    public void setReturnCompModCode(String value) {
        this.returnCompModCode = value;
    }

    public String getReturnCompModCodeDescription() {
        return returnCompModCodeDescription;
    }

    public void setReturnCompModCodeDescription(String value) {
        this.returnCompModCodeDescription = value;
    }

    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    public String getReturnCompletedCodeDefault() {
        return returnCompletedCodeDefault;
    }

    public void setReturnCompletedCodeDefault(String value) {
        this.returnCompletedCodeDefault = value;
    }

    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    public String getReturnCompletionText() {
        return returnCompletionText;
    }

    public void setReturnCompletionText(String value) {
        this.returnCompletionText = value;
    }

    public String getReturnCompletionTextExists() {
        return returnCompletionTextExists;
    }

    public void setReturnCompletionTextExists(String value) {
        this.returnCompletionTextExists = value;
    }

    public String getReturnConAstSegFr() {
        return returnConAstSegFr;
    }

    public void setReturnConAstSegFr(String value) {
        this.returnConAstSegFr = value;
    }

    public String getReturnConAstSegTo() {
        return returnConAstSegTo;
    }

    public void setReturnConAstSegTo(String value) {
        this.returnConAstSegTo = value;
    }

    public String getReturnCountyShire() {
        return returnCountyShire;
    }

    public void setReturnCountyShire(String value) {
        this.returnCountyShire = value;
    }

    public String getReturnCreationDate() {
        return returnCreationDate;
    }

    public void setReturnCreationDate(String value) {
        this.returnCreationDate = value;
    }

    public String getReturnCreationTime() {
        return returnCreationTime;
    }

    public void setReturnCreationTime(String value) {
        this.returnCreationTime = value;
    }

    public String getReturnCrew() {
        return returnCrew;
    }

    public void setReturnCrew(String value) {
        this.returnCrew = value;
    }

    public String getReturnCrewDescription() {
        return returnCrewDescription;
    }

    public void setReturnCrewDescription(String value) {
        this.returnCrewDescription = value;
    }

    public String getReturnCustMnemonic() {
        return returnCustMnemonic;
    }

    public void setReturnCustMnemonic(String value) {
        this.returnCustMnemonic = value;
    }

    public String getReturnCustNo() {
        return returnCustNo;
    }

    public void setReturnCustNo(String value) {
        this.returnCustNo = value;
    }

    public String getReturnCustNoDescription() {
        return returnCustNoDescription;
    }

    public void setReturnCustNoDescription(String value) {
        this.returnCustNoDescription = value;
    }

    public String getReturnDateInServiceModDate() {
        return returnDateInServiceModDate;
    }

    public void setReturnDateInServiceModDate(String value) {
        this.returnDateInServiceModDate = value;
    }

    public String getReturnDateInServiceModTime() {
        return returnDateInServiceModTime;
    }

    public void setReturnDateInServiceModTime(String value) {
        this.returnDateInServiceModTime = value;
    }

    public String getReturnDateInServiceModUser() {
        return returnDateInServiceModUser;
    }

    public void setReturnDateInServiceModUser(String value) {
        this.returnDateInServiceModUser = value;
    }

    public String getReturnDatePendingSwitch() {
        return returnDatePendingSwitch;
    }

    public void setReturnDatePendingSwitch(String value) {
        this.returnDatePendingSwitch = value;
    }

    public String getReturnDirectRevenue() {
        return returnDirectRevenue;
    }

    public void setReturnDirectRevenue(String value) {
        this.returnDirectRevenue = value;
    }

    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
    }

    public String getReturnDocLinkInd() {
        return returnDocLinkInd;
    }

    public void setReturnDocLinkInd(String value) {
        this.returnDocLinkInd = value;
    }

    public String getReturnEarnCode() {
        return returnEarnCode;
    }

    public void setReturnEarnCode(String value) {
        this.returnEarnCode = value;
    }

    public String getReturnEmailAddress() {
        return returnEmailAddress;
    }

    public void setReturnEmailAddress(String value) {
        this.returnEmailAddress = value;
    }

    public String getReturnEquipmentClass() {
        return returnEquipmentClass;
    }

    public void setReturnEquipmentClass(String value) {
        this.returnEquipmentClass = value;
    }

    public String getReturnEquipmentClassDescription() {
        return returnEquipmentClassDescription;
    }

    public void setReturnEquipmentClassDescription(String value) {
        this.returnEquipmentClassDescription = value;
    }

    public String getReturnEquipmentDuplSw() {
        return returnEquipmentDuplSw;
    }

    public void setReturnEquipmentDuplSw(String value) {
        this.returnEquipmentDuplSw = value;
    }

    public String getReturnEquipmentLocation() {
        return returnEquipmentLocation;
    }

    public void setReturnEquipmentLocation(String value) {
        this.returnEquipmentLocation = value;
    }

    public String getReturnEquipmentLocationDescription() {
        return returnEquipmentLocationDescription;
    }

    public void setReturnEquipmentLocationDescription(String value) {
        this.returnEquipmentLocationDescription = value;
    }

    public String getReturnEquipmentNo() {
        return returnEquipmentNo;
    }

    public void setReturnEquipmentNo(String value) {
        this.returnEquipmentNo = value;
    }

    public String getReturnEquipmentNoDescription1() {
        return returnEquipmentNoDescription1;
    }

    public void setReturnEquipmentNoDescription1(String value) {
        this.returnEquipmentNoDescription1 = value;
    }

    public String getReturnEquipmentNoDescription2() {
        return returnEquipmentNoDescription2;
    }

    public void setReturnEquipmentNoDescription2(String value) {
        this.returnEquipmentNoDescription2 = value;
    }

    public String getReturnEquipmentRef() {
        return returnEquipmentRef;
    }

    public void setReturnEquipmentRef(String value) {
        this.returnEquipmentRef = value;
    }

    public String getReturnEquipmentStatus() {
        return returnEquipmentStatus;
    }

    public void setReturnEquipmentStatus(String value) {
        this.returnEquipmentStatus = value;
    }

    public String getReturnEquipmentStatusDescription() {
        return returnEquipmentStatusDescription;
    }

    public void setReturnEquipmentStatusDescription(String value) {
        this.returnEquipmentStatusDescription = value;
    }

    public String getReturnEstimateNo() {
        return returnEstimateNo;
    }

    public void setReturnEstimateNo(String value) {
        this.returnEstimateNo = value;
    }

    public String getReturnEstimatedDurationsHrs() {
        return returnEstimatedDurationsHrs;
    }

    public void setReturnEstimatedDurationsHrs(String value) {
        this.returnEstimatedDurationsHrs = value;
    }

    public String getReturnEstimatedEquipmentCost() {
        return returnEstimatedEquipmentCost;
    }

    public void setReturnEstimatedEquipmentCost(String value) {
        this.returnEstimatedEquipmentCost = value;
    }

    public String getReturnEstimatedLabCost() {
        return returnEstimatedLabCost;
    }

    public void setReturnEstimatedLabCost(String value) {
        this.returnEstimatedLabCost = value;
    }

    public String getReturnEstimatedLabHrs() {
        return returnEstimatedLabHrs;
    }

    public void setReturnEstimatedLabHrs(String value) {
        this.returnEstimatedLabHrs = value;
    }

    public String getReturnEstimatedMatCost() {
        return returnEstimatedMatCost;
    }

    public void setReturnEstimatedMatCost(String value) {
        this.returnEstimatedMatCost = value;
    }

    public String getReturnEstimatedOtherCost() {
        return returnEstimatedOtherCost;
    }

    public void setReturnEstimatedOtherCost(String value) {
        this.returnEstimatedOtherCost = value;
    }

    public String getReturnEstimatedTotalCost() {
        return returnEstimatedTotalCost;
    }

    public void setReturnEstimatedTotalCost(String value) {
        this.returnEstimatedTotalCost = value;
    }

    public String getReturnEstimatedVersion() {
        return returnEstimatedVersion;
    }

    public void setReturnEstimatedVersion(String value) {
        this.returnEstimatedVersion = value;
    }

    public String getReturnExtendedText() {
        return returnExtendedText;
    }

    public void setReturnExtendedText(String value) {
        this.returnExtendedText = value;
    }

    public String getReturnExtendedTextExists() {
        return returnExtendedTextExists;
    }

    public void setReturnExtendedTextExists(String value) {
        this.returnExtendedTextExists = value;
    }

    public String getReturnFailureEquipmentDescription1() {
        return returnFailureEquipmentDescription1;
    }

    public void setReturnFailureEquipmentDescription1(String value) {
        this.returnFailureEquipmentDescription1 = value;
    }

    public String getReturnFailureEquipmentDescription2() {
        return returnFailureEquipmentDescription2;
    }

    public void setReturnFailureEquipmentDescription2(String value) {
        this.returnFailureEquipmentDescription2 = value;
    }

    public String getReturnFailureEquipmentNo() {
        return returnFailureEquipmentNo;
    }

    public void setReturnFailureEquipmentNo(String value) {
        this.returnFailureEquipmentNo = value;
    }

    public String getReturnFailureEquipmentRef() {
        return returnFailureEquipmentRef;
    }

    public void setReturnFailureEquipmentRef(String value) {
        this.returnFailureEquipmentRef = value;
    }

    public String getReturnFailurePart() {
        return returnFailurePart;
    }

    public void setReturnFailurePart(String value) {
        this.returnFailurePart = value;
    }

    public String getReturnFaxNumber() {
        return returnFaxNumber;
    }

    public void setReturnFaxNumber(String value) {
        this.returnFaxNumber = value;
    }

    public String getReturnFinalCosts() {
        return returnFinalCosts;
    }

    public void setReturnFinalCosts(String value) {
        this.returnFinalCosts = value;
    }

    public String getReturnHighestTask() {
        return returnHighestTask;
    }

    public void setReturnHighestTask(String value) {
        this.returnHighestTask = value;
    }

    public String getReturnIcons() {
        return returnIcons;
    }

    public void setReturnIcons(String value) {
        this.returnIcons = value;
    }

    public String getReturnInstWOFlag() {
        return returnInstWOFlag;
    }

    public void setReturnInstWOFlag(String value) {
        this.returnInstWOFlag = value;
    }

    public String getReturnInstallBPUCode() {
        return returnInstallBPUCode;
    }

    public void setReturnInstallBPUCode(String value) {
        this.returnInstallBPUCode = value;
    }

    public String getReturnIntegUpdateSw() {
        return returnIntegUpdateSw;
    }

    public void setReturnIntegUpdateSw(String value) {
        this.returnIntegUpdateSw = value;
    }

    public String getReturnJobCardMed() {
        return returnJobCardMed;
    }

    public void setReturnJobCardMed(String value) {
        this.returnJobCardMed = value;
    }

    // This returns only the first job code. The ten codes have no array or list form, so code that
    // walks all of them has to call each of the ten getters by name.
    public String getReturnJobCode1() {
        return returnJobCode1;
    }

    public void setReturnJobCode1(String value) {
        this.returnJobCode1 = value;
    }

    // This accessor appears between the 1 and 2 accessors only because it follows the field order.
    // It still returns the tenth job code.
    public String getReturnJobCode10() {
        return returnJobCode10;
    }

    public void setReturnJobCode10(String value) {
        this.returnJobCode10 = value;
    }

    public String getReturnJobCode2() {
        return returnJobCode2;
    }

    public void setReturnJobCode2(String value) {
        this.returnJobCode2 = value;
    }

    public String getReturnJobCode3() {
        return returnJobCode3;
    }

    public void setReturnJobCode3(String value) {
        this.returnJobCode3 = value;
    }

    public String getReturnJobCode4() {
        return returnJobCode4;
    }

    public void setReturnJobCode4(String value) {
        this.returnJobCode4 = value;
    }

    public String getReturnJobCode5() {
        return returnJobCode5;
    }

    public void setReturnJobCode5(String value) {
        this.returnJobCode5 = value;
    }

    public String getReturnJobCode6() {
        return returnJobCode6;
    }

    public void setReturnJobCode6(String value) {
        this.returnJobCode6 = value;
    }

    public String getReturnJobCode7() {
        return returnJobCode7;
    }

    public void setReturnJobCode7(String value) {
        this.returnJobCode7 = value;
    }

    public String getReturnJobCode8() {
        return returnJobCode8;
    }

    public void setReturnJobCode8(String value) {
        this.returnJobCode8 = value;
    }

    public String getReturnJobCode9() {
        return returnJobCode9;
    }

    public void setReturnJobCode9(String value) {
        this.returnJobCode9 = value;
    }

    public String getReturnJobCodeDescription1() {
        return returnJobCodeDescription1;
    }

    public void setReturnJobCodeDescription1(String value) {
        this.returnJobCodeDescription1 = value;
    }

    public String getReturnJobCodeDescription10() {
        return returnJobCodeDescription10;
    }

    public void setReturnJobCodeDescription10(String value) {
        this.returnJobCodeDescription10 = value;
    }

    public String getReturnJobCodeDescription2() {
        return returnJobCodeDescription2;
    }

    public void setReturnJobCodeDescription2(String value) {
        this.returnJobCodeDescription2 = value;
    }

    public String getReturnJobCodeDescription3() {
        return returnJobCodeDescription3;
    }

    public void setReturnJobCodeDescription3(String value) {
        this.returnJobCodeDescription3 = value;
    }

    public String getReturnJobCodeDescription4() {
        return returnJobCodeDescription4;
    }

    public void setReturnJobCodeDescription4(String value) {
        this.returnJobCodeDescription4 = value;
    }

    public String getReturnJobCodeDescription5() {
        return returnJobCodeDescription5;
    }

    public void setReturnJobCodeDescription5(String value) {
        this.returnJobCodeDescription5 = value;
    }

    public String getReturnJobCodeDescription6() {
        return returnJobCodeDescription6;
    }

    public void setReturnJobCodeDescription6(String value) {
        this.returnJobCodeDescription6 = value;
    }

    public String getReturnJobCodeDescription7() {
        return returnJobCodeDescription7;
    }

    public void setReturnJobCodeDescription7(String value) {
        this.returnJobCodeDescription7 = value;
    }

    public String getReturnJobCodeDescription8() {
        return returnJobCodeDescription8;
    }

    public void setReturnJobCodeDescription8(String value) {
        this.returnJobCodeDescription8 = value;
    }

    public String getReturnJobCodeDescription9() {
        return returnJobCodeDescription9;
    }

    public void setReturnJobCodeDescription9(String value) {
        this.returnJobCodeDescription9 = value;
    }

    public String getReturnJobIndEnabled() {
        return returnJobIndEnabled;
    }

    public void setReturnJobIndEnabled(String value) {
        this.returnJobIndEnabled = value;
    }

    public String getReturnJobIndicator() {
        return returnJobIndicator;
    }

    public void setReturnJobIndicator(String value) {
        this.returnJobIndicator = value;
    }

    public String getReturnL1FailurePart() {
        return returnL1FailurePart;
    }

    public void setReturnL1FailurePart(String value) {
        this.returnL1FailurePart = value;
    }

    public String getReturnL1Mnemonic() {
        return returnL1Mnemonic;
    }

    public void setReturnL1Mnemonic(String value) {
        this.returnL1Mnemonic = value;
    }

    public String getReturnL1PartNo() {
        return returnL1PartNo;
    }

    public void setReturnL1PartNo(String value) {
        this.returnL1PartNo = value;
    }

    public String getReturnLastModDate() {
        return returnLastModDate;
    }

    public void setReturnLastModDate(String value) {
        this.returnLastModDate = value;
    }

    public String getReturnLastModTime() {
        return returnLastModTime;
    }

    public void setReturnLastModTime(String value) {
        this.returnLastModTime = value;
    }

    public String getReturnLastModUser() {
        return returnLastModUser;
    }

    public void setReturnLastModUser(String value) {
        this.returnLastModUser = value;
    }

    public String getReturnLastTranReallocation() {
        return returnLastTranReallocation;
    }

    public void setReturnLastTranReallocation(String value) {
        this.returnLastTranReallocation = value;
    }

    public String getReturnLinkedInd() {
        return returnLinkedInd;
    }

    public void setReturnLinkedInd(String value) {
        this.returnLinkedInd = value;
    }

    public String getReturnLocation() {
        return returnLocation;
    }

    public void setReturnLocation(String value) {
        this.returnLocation = value;
    }

    public String getReturnLocationDescription() {
        return returnLocationDescription;
    }

    public void setReturnLocationDescription(String value) {
        this.returnLocationDescription = value;
    }

    public String getReturnLocationFr() {
        return returnLocationFr;
    }

    public void setReturnLocationFr(String value) {
        this.returnLocationFr = value;
    }

    public String getReturnLocationFrDescription() {
        return returnLocationFrDescription;
    }

    public void setReturnLocationFrDescription(String value) {
        this.returnLocationFrDescription = value;
    }

    public String getReturnLocnGISRef() {
        return returnLocnGISRef;
    }

    public void setReturnLocnGISRef(String value) {
        this.returnLocnGISRef = value;
    }

    public String getReturnLocnSpecialNeedsDescription() {
        return returnLocnSpecialNeedsDescription;
    }

    public void setReturnLocnSpecialNeedsDescription(String value) {
        this.returnLocnSpecialNeedsDescription = value;
    }

    public String getReturnMaintenanceSchedTask() {
        return returnMaintenanceSchedTask;
    }

    public void setReturnMaintenanceSchedTask(String value) {
        this.returnMaintenanceSchedTask = value;
    }

    public String getReturnMaintenanceType() {
        return returnMaintenanceType;
    }

    public void setReturnMaintenanceType(String value) {
        this.returnMaintenanceType = value;
    }

    public String getReturnMaintenanceTypeDescription() {
        return returnMaintenanceTypeDescription;
    }

    public void setReturnMaintenanceTypeDescription(String value) {
        this.returnMaintenanceTypeDescription = value;
    }

    public String getReturnMsssStatusInd() {
        return returnMsssStatusInd;
    }

    public void setReturnMsssStatusInd(String value) {
        this.returnMsssStatusInd = value;
    }

    public String getReturnMstWorkOrderInd() {
        return returnMstWorkOrderInd;
    }

    public void setReturnMstWorkOrderInd(String value) {
        this.returnMstWorkOrderInd = value;
    }

    public String getReturnMustStartInd() {
        return returnMustStartInd;
    }

    public void setReturnMustStartInd(String value) {
        this.returnMustStartInd = value;
    }

    // The task count comes back as text. A caller that needs a number must parse it and also
    // handle null when the element was absent.
    public String getReturnNoOfTasks() {
        return returnNoOfTasks;
    }

    public void setReturnNoOfTasks(String value) {
        this.returnNoOfTasks = value;
    }

    public String getReturnNoTasksCompl() {
        return returnNoTasksCompl;
    }

    public void setReturnNoTasksCompl(String value) {
        this.returnNoTasksCompl = value;
    }

    public String getReturnNoticeExistFlg() {
        return returnNoticeExistFlg;
    }

    public void setReturnNoticeExistFlg(String value) {
        this.returnNoticeExistFlg = value;
    }

    public String getReturnNoticeLocationDescription() {
        return returnNoticeLocationDescription;
    }

    public void setReturnNoticeLocationDescription(String value) {
        this.returnNoticeLocationDescription = value;
    }

    public String getReturnNoticeLocn() {
        return returnNoticeLocn;
    }

    public void setReturnNoticeLocn(String value) {
        this.returnNoticeLocn = value;
    }

    public String getReturnNoticePeriodFlg() {
        return returnNoticePeriodFlg;
    }

    public void setReturnNoticePeriodFlg(String value) {
        this.returnNoticePeriodFlg = value;
    }

    public String getReturnOrigDocNo() {
        return returnOrigDocNo;
    }

    public void setReturnOrigDocNo(String value) {
        this.returnOrigDocNo = value;
    }

    public String getReturnOrigDocType() {
        return returnOrigDocType;
    }

    public void setReturnOrigDocType(String value) {
        this.returnOrigDocType = value;
    }

    public String getReturnOrigDocTypeDescription() {
        return returnOrigDocTypeDescription;
    }

    public void setReturnOrigDocTypeDescription(String value) {
        this.returnOrigDocTypeDescription = value;
    }

    public String getReturnOrigMethod() {
        return returnOrigMethod;
    }

    public void setReturnOrigMethod(String value) {
        this.returnOrigMethod = value;
    }

    public String getReturnOrigPriority() {
        return returnOrigPriority;
    }

    public void setReturnOrigPriority(String value) {
        this.returnOrigPriority = value;
    }

    public String getReturnOrigPriorityDescription() {
        return returnOrigPriorityDescription;
    }

    public void setReturnOrigPriorityDescription(String value) {
        this.returnOrigPriorityDescription = value;
    }

    public String getReturnOriginatorId() {
        return returnOriginatorId;
    }

    public void setReturnOriginatorId(String value) {
        this.returnOriginatorId = value;
    }

    public String getReturnOriginatorIdDescription() {
        return returnOriginatorIdDescription;
    }

    public void setReturnOriginatorIdDescription(String value) {
        this.returnOriginatorIdDescription = value;
    }

    public String getReturnOutServDate() {
        return returnOutServDate;
    }

    public void setReturnOutServDate(String value) {
        this.returnOutServDate = value;
    }

    public String getReturnOutServTime() {
        return returnOutServTime;
    }

    public void setReturnOutServTime(String value) {
        this.returnOutServTime = value;
    }

    // This returns only returnPTWExistsInd. It does not take returnAPTWExistsInd or
    // returnTaskAPTWExistsInd into account.
    public String getReturnPTWExistsInd() {
        return returnPTWExistsInd;
    }

    public void setReturnPTWExistsInd(String value) {
        this.returnPTWExistsInd = value;
    }

    public String getReturnPaperHist() {
        return returnPaperHist;
    }

    public void setReturnPaperHist(String value) {
        this.returnPaperHist = value;
    }

    public String getReturnParentWo() {
        return returnParentWo;
    }

    public void setReturnParentWo(String value) {
        this.returnParentWo = value;
    }

    public String getReturnParentWorkOrderDescription() {
        return returnParentWorkOrderDescription;
    }

    public void setReturnParentWorkOrderDescription(String value) {
        this.returnParentWorkOrderDescription = value;
    }

    public String getReturnPartsAvailabe() {
        return returnPartsAvailabe;
    }

    public void setReturnPartsAvailabe(String value) {
        this.returnPartsAvailabe = value;
    }

    public String getReturnPcComplete() {
        return returnPcComplete;
    }

    public void setReturnPcComplete(String value) {
        this.returnPcComplete = value;
    }

    public String getReturnPermitReqdSw() {
        return returnPermitReqdSw;
    }

    public void setReturnPermitReqdSw(String value) {
        this.returnPermitReqdSw = value;
    }

    public String getReturnPlanFinDate() {
        return returnPlanFinDate;
    }

    public void setReturnPlanFinDate(String value) {
        this.returnPlanFinDate = value;
    }

    public String getReturnPlanFinTime() {
        return returnPlanFinTime;
    }

    public void setReturnPlanFinTime(String value) {
        this.returnPlanFinTime = value;
    }

    public String getReturnPlanOffsetSw() {
        return returnPlanOffsetSw;
    }

    public void setReturnPlanOffsetSw(String value) {
        this.returnPlanOffsetSw = value;
    }

    public String getReturnPlanPriority() {
        return returnPlanPriority;
    }

    public void setReturnPlanPriority(String value) {
        this.returnPlanPriority = value;
    }

    public String getReturnPlanPriorityDescription() {
        return returnPlanPriorityDescription;
    }

    public void setReturnPlanPriorityDescription(String value) {
        this.returnPlanPriorityDescription = value;
    }

    public String getReturnPlanStatType() {
        return returnPlanStatType;
    }

    public void setReturnPlanStatType(String value) {
        this.returnPlanStatType = value;
    }

    public String getReturnPlanStatTypeDescription() {
        return returnPlanStatTypeDescription;
    }

    public void setReturnPlanStatTypeDescription(String value) {
        this.returnPlanStatTypeDescription = value;
    }

    public String getReturnPlanStatVal() {
        return returnPlanStatVal;
    }

    public void setReturnPlanStatVal(String value) {
        this.returnPlanStatVal = value;
    }

    public String getReturnPlanStrDate() {
        return returnPlanStrDate;
    }

    public void setReturnPlanStrDate(String value) {
        this.returnPlanStrDate = value;
    }

    public String getReturnPlanStrTime() {
        return returnPlanStrTime;
    }

    public void setReturnPlanStrTime(String value) {
        this.returnPlanStrTime = value;
    }

    public String getReturnPrinterId() {
        return returnPrinterId;
    }

    public void setReturnPrinterId(String value) {
        this.returnPrinterId = value;
    }

    public String getReturnPrinterIdDescription() {
        return returnPrinterIdDescription;
    }

    public void setReturnPrinterIdDescription(String value) {
        this.returnPrinterIdDescription = value;
    }

    public String getReturnProjectNo() {
        return returnProjectNo;
    }

    public void setReturnProjectNo(String value) {
        this.returnProjectNo = value;
    }

    public String getReturnProjectNoDescription() {
        return returnProjectNoDescription;
    }

    public void setReturnProjectNoDescription(String value) {
        this.returnProjectNoDescription = value;
    }

    public String getReturnProtRequiredByDate() {
        return returnProtRequiredByDate;
    }

    public void setReturnProtRequiredByDate(String value) {
        this.returnProtRequiredByDate = value;
    }

    public String getReturnProtectLevel() {
        return returnProtectLevel;
    }

    public void setReturnProtectLevel(String value) {
        this.returnProtectLevel = value;
    }

    public String getReturnQuoteValue() {
        return returnQuoteValue;
    }

    public void setReturnQuoteValue(String value) {
        this.returnQuoteValue = value;
    }

    public String getReturnRaisedDate() {
        return returnRaisedDate;
    }

    public void setReturnRaisedDate(String value) {
        this.returnRaisedDate = value;
    }

    public String getReturnRaisedTime() {
        return returnRaisedTime;
    }

    public void setReturnRaisedTime(String value) {
        this.returnRaisedTime = value;
    }

    public String getReturnReallocationCostAccount() {
        return returnReallocationCostAccount;
    }

    public void setReturnReallocationCostAccount(String value) {
        this.returnReallocationCostAccount = value;
    }

    public String getReturnReallocationCrEe() {
        return returnReallocationCrEe;
    }

    public void setReturnReallocationCrEe(String value) {
        this.returnReallocationCrEe = value;
    }

    public String getReturnReallocationFreqInd() {
        return returnReallocationFreqInd;
    }

    public void setReturnReallocationFreqInd(String value) {
        this.returnReallocationFreqInd = value;
    }

    public String getReturnReallocationLimitVal() {
        return returnReallocationLimitVal;
    }

    public void setReturnReallocationLimitVal(String value) {
        this.returnReallocationLimitVal = value;
    }

    public String getReturnReallocationMarginPc() {
        return returnReallocationMarginPc;
    }

    public void setReturnReallocationMarginPc(String value) {
        this.returnReallocationMarginPc = value;
    }

    public String getReturnReallocationMethod() {
        return returnReallocationMethod;
    }

    public void setReturnReallocationMethod(String value) {
        this.returnReallocationMethod = value;
    }

    public String getReturnReallocationProject() {
        return returnReallocationProject;
    }

    public void setReturnReallocationProject(String value) {
        this.returnReallocationProject = value;
    }

    public String getReturnReallocationVarAccount() {
        return returnReallocationVarAccount;
    }

    public void setReturnReallocationVarAccount(String value) {
        this.returnReallocationVarAccount = value;
    }

    public String getReturnReallocationWo() {
        return returnReallocationWo;
    }

    public void setReturnReallocationWo(String value) {
        this.returnReallocationWo = value;
    }

    public String getReturnRecallTime() {
        return returnRecallTime;
    }

    public void setReturnRecallTime(String value) {
        this.returnRecallTime = value;
    }

    public String getReturnRelatedWo() {
        return returnRelatedWo;
    }

    public void setReturnRelatedWo(String value) {
        this.returnRelatedWo = value;
    }

    public String getReturnRelatedWorkOrderDescription() {
        return returnRelatedWorkOrderDescription;
    }

    public void setReturnRelatedWorkOrderDescription(String value) {
        this.returnRelatedWorkOrderDescription = value;
    }

    public String getReturnRemoveBPUCode() {
        return returnRemoveBPUCode;
    }

    public void setReturnRemoveBPUCode(String value) {
        this.returnRemoveBPUCode = value;
    }

    public String getReturnRequestDescription() {
        return returnRequestDescription;
    }

    public void setReturnRequestDescription(String value) {
        this.returnRequestDescription = value;
    }

    public String getReturnRequestId() {
        return returnRequestId;
    }

    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    public String getReturnRequiredByDate() {
        return returnRequiredByDate;
    }

    public void setReturnRequiredByDate(String value) {
        this.returnRequiredByDate = value;
    }

    public String getReturnRequiredByTime() {
        return returnRequiredByTime;
    }

    public void setReturnRequiredByTime(String value) {
        this.returnRequiredByTime = value;
    }

    public String getReturnRequisitionStartDate() {
        return returnRequisitionStartDate;
    }

    public void setReturnRequisitionStartDate(String value) {
        this.returnRequisitionStartDate = value;
    }

    public String getReturnRequisitionStartTime() {
        return returnRequisitionStartTime;
    }

    public void setReturnRequisitionStartTime(String value) {
        this.returnRequisitionStartTime = value;
    }

    public String getReturnRespondedDate() {
        return returnRespondedDate;
    }

    public void setReturnRespondedDate(String value) {
        this.returnRespondedDate = value;
    }

    public String getReturnRespondedTime() {
        return returnRespondedTime;
    }

    public void setReturnRespondedTime(String value) {
        this.returnRespondedTime = value;
    }

    public String getReturnRouteExistFlg() {
        return returnRouteExistFlg;
    }

    public void setReturnRouteExistFlg(String value) {
        this.returnRouteExistFlg = value;
    }

    public String getReturnScheduledInd() {
        return returnScheduledInd;
    }

    public void setReturnScheduledInd(String value) {
        this.returnScheduledInd = value;
    }

    public String getReturnServiceOffDate() {
        return returnServiceOffDate;
    }

    public void setReturnServiceOffDate(String value) {
        this.returnServiceOffDate = value;
    }

    public String getReturnServiceOffTime() {
        return returnServiceOffTime;
    }

    public void setReturnServiceOffTime(String value) {
        this.returnServiceOffTime = value;
    }

    public String getReturnServiceOnDate() {
        return returnServiceOnDate;
    }

    public void setReturnServiceOnDate(String value) {
        this.returnServiceOnDate = value;
    }

    public String getReturnServiceOnTime() {
        return returnServiceOnTime;
    }

    public void setReturnServiceOnTime(String value) {
        this.returnServiceOnTime = value;
    }

    public String getReturnShutdownEquipmentNo() {
        return returnShutdownEquipmentNo;
    }

    public void setReturnShutdownEquipmentNo(String value) {
        this.returnShutdownEquipmentNo = value;
    }

    public String getReturnShutdownEquipmentRef() {
        return returnShutdownEquipmentRef;
    }

    public void setReturnShutdownEquipmentRef(String value) {
        this.returnShutdownEquipmentRef = value;
    }

    public String getReturnShutdownNo() {
        return returnShutdownNo;
    }

    public void setReturnShutdownNo(String value) {
        this.returnShutdownNo = value;
    }

    public String getReturnShutdownType() {
        return returnShutdownType;
    }

    public void setReturnShutdownType(String value) {
        this.returnShutdownType = value;
    }

    public String getReturnShutdownTypeDescription() {
        return returnShutdownTypeDescription;
    }

    public void setReturnShutdownTypeDescription(String value) {
        this.returnShutdownTypeDescription = value;
    }

    public String getReturnSjDistrictCode() {
        return returnSjDistrictCode;
    }

    public void setReturnSjDistrictCode(String value) {
        this.returnSjDistrictCode = value;
    }

    public String getReturnState() {
        return returnState;
    }

    public void setReturnState(String value) {
        this.returnState = value;
    }

    public String getReturnStateDescription() {
        return returnStateDescription;
    }

    public void setReturnStateDescription(String value) {
        this.returnStateDescription = value;
    }

    public String getReturnStdJobNo() {
        return returnStdJobNo;
    }

    public void setReturnStdJobNo(String value) {
        this.returnStdJobNo = value;
    }

    public String getReturnStreetName() {
        return returnStreetName;
    }

    public void setReturnStreetName(String value) {
        this.returnStreetName = value;
    }

    public String getReturnStreetNo() {
        return returnStreetNo;
    }

    public void setReturnStreetNo(String value) {
        this.returnStreetNo = value;
    }

    public String getReturnStreetType() {
        return returnStreetType;
    }

    public void setReturnStreetType(String value) {
        this.returnStreetType = value;
    }

    public String getReturnStreetTypeDescription() {
        return returnStreetTypeDescription;
    }

    public void setReturnStreetTypeDescription(String value) {
        this.returnStreetTypeDescription = value;
    }

    public String getReturnSuburb() {
        return returnSuburb;
    }

    public void setReturnSuburb(String value) {
        this.returnSuburb = value;
    }

    public String getReturnTaskAPTWExistsInd() {
        return returnTaskAPTWExistsInd;
    }

    public void setReturnTaskAPTWExistsInd(String value) {
        this.returnTaskAPTWExistsInd = value;
    }

    public String getReturnTaskAssign() {
        return returnTaskAssign;
    }

    public void setReturnTaskAssign(String value) {
        this.returnTaskAssign = value;
    }

    public String getReturnTaskAssignDescription() {
        return returnTaskAssignDescription;
    }

    public void setReturnTaskAssignDescription(String value) {
        this.returnTaskAssignDescription = value;
    }

    public String getReturnTaskCompletedCode() {
        return returnTaskCompletedCode;
    }

    public void setReturnTaskCompletedCode(String value) {
        this.returnTaskCompletedCode = value;
    }

    public String getReturnTaskCompletedCodeDescription() {
        return returnTaskCompletedCodeDescription;
    }

    public void setReturnTaskCompletedCodeDescription(String value) {
        this.returnTaskCompletedCodeDescription = value;
    }

    public String getReturnTaskCompletionText() {
        return returnTaskCompletionText;
    }

    public void setReturnTaskCompletionText(String value) {
        this.returnTaskCompletionText = value;
    }

    public String getReturnTaskCompletionTextExists() {
        return returnTaskCompletionTextExists;
    }

    public void setReturnTaskCompletionTextExists(String value) {
        this.returnTaskCompletionTextExists = value;
    }

    public String getReturnTaskCrew() {
        return returnTaskCrew;
    }

    public void setReturnTaskCrew(String value) {
        this.returnTaskCrew = value;
    }

    public String getReturnTaskDesc() {
        return returnTaskDesc;
    }

    public void setReturnTaskDesc(String value) {
        this.returnTaskDesc = value;
    }

    public String getReturnTaskDurationsHrs() {
        return returnTaskDurationsHrs;
    }

    public void setReturnTaskDurationsHrs(String value) {
        this.returnTaskDurationsHrs = value;
    }

    public String getReturnTaskJobDescCode() {
        return returnTaskJobDescCode;
    }

    public void setReturnTaskJobDescCode(String value) {
        this.returnTaskJobDescCode = value;
    }

    public String getReturnTaskJobDescCodeDescription() {
        return returnTaskJobDescCodeDescription;
    }

    public void setReturnTaskJobDescCodeDescription(String value) {
        this.returnTaskJobDescCodeDescription = value;
    }

    public String getReturnTaskPartsAvailabe() {
        return returnTaskPartsAvailabe;
    }

    public void setReturnTaskPartsAvailabe(String value) {
        this.returnTaskPartsAvailabe = value;
    }

    public String getReturnTaskPlanFinDate() {
        return returnTaskPlanFinDate;
    }

    public void setReturnTaskPlanFinDate(String value) {
        this.returnTaskPlanFinDate = value;
    }

    public String getReturnTaskPlanFinTime() {
        return returnTaskPlanFinTime;
    }

    public void setReturnTaskPlanFinTime(String value) {
        this.returnTaskPlanFinTime = value;
    }

    public String getReturnTaskPlanStrDate() {
        return returnTaskPlanStrDate;
    }

    public void setReturnTaskPlanStrDate(String value) {
        this.returnTaskPlanStrDate = value;
    }

    public String getReturnTaskPlanStrTime() {
        return returnTaskPlanStrTime;
    }

    public void setReturnTaskPlanStrTime(String value) {
        this.returnTaskPlanStrTime = value;
    }

    public String getReturnTaskPriority() {
        return returnTaskPriority;
    }

    public void setReturnTaskPriority(String value) {
        this.returnTaskPriority = value;
    }

    public String getReturnTaskResReqd() {
        return returnTaskResReqd;
    }

    public void setReturnTaskResReqd(String value) {
        this.returnTaskResReqd = value;
    }

    public String getReturnTaskStatus() {
        return returnTaskStatus;
    }

    public void setReturnTaskStatus(String value) {
        this.returnTaskStatus = value;
    }

    public String getReturnTaskStatusU() {
        return returnTaskStatusU;
    }

    public void setReturnTaskStatusU(String value) {
        this.returnTaskStatusU = value;
    }

    public String getReturnTaskStatusUDescription() {
        return returnTaskStatusUDescription;
    }

    public void setReturnTaskStatusUDescription(String value) {
        this.returnTaskStatusUDescription = value;
    }

    public String getReturnTaskWG() {
        return returnTaskWG;
    }

    public void setReturnTaskWG(String value) {
        this.returnTaskWG = value;
    }

    public String getReturnUnitOfWork() {
        return returnUnitOfWork;
    }

    public void setReturnUnitOfWork(String value) {
        this.returnUnitOfWork = value;
    }

    public String getReturnUnitOfWorkDescription() {
        return returnUnitOfWorkDescription;
    }

    public void setReturnUnitOfWorkDescription(String value) {
        this.returnUnitOfWorkDescription = value;
    }

    public String getReturnUnitsComplete() {
        return returnUnitsComplete;
    }

    public void setReturnUnitsComplete(String value) {
        this.returnUnitsComplete = value;
    }

    public String getReturnUnitsInvCharge() {
        return returnUnitsInvCharge;
    }

    public void setReturnUnitsInvCharge(String value) {
        this.returnUnitsInvCharge = value;
    }

    public String getReturnUnitsRequired() {
        return returnUnitsRequired;
    }

    public void setReturnUnitsRequired(String value) {
        this.returnUnitsRequired = value;
    }

    public String getReturnUowRate() {
        return returnUowRate;
    }

    public void setReturnUowRate(String value) {
        this.returnUowRate = value;
    }

    public String getReturnValueEarned() {
        return returnValueEarned;
    }

    public void setReturnValueEarned(String value) {
        this.returnValueEarned = value;
    }

    public String getReturnVarEqpCost() {
        return returnVarEqpCost;
    }

    public void setReturnVarEqpCost(String value) {
        this.returnVarEqpCost = value;
    }

    public String getReturnVarLabCost() {
        return returnVarLabCost;
    }

    public void setReturnVarLabCost(String value) {
        this.returnVarLabCost = value;
    }

    public String getReturnVarMatCost() {
        return returnVarMatCost;
    }

    public void setReturnVarMatCost(String value) {
        this.returnVarMatCost = value;
    }

    public String getReturnVarOthCost() {
        return returnVarOthCost;
    }

    public void setReturnVarOthCost(String value) {
        this.returnVarOthCost = value;
    }

    public String getReturnVarTotCost() {
        return returnVarTotCost;
    }

    public void setReturnVarTotCost(String value) {
        this.returnVarTotCost = value;
    }

    public String getReturnWGSearchMethod() {
        return returnWGSearchMethod;
    }

    public void setReturnWGSearchMethod(String value) {
        this.returnWGSearchMethod = value;
    }

    public String getReturnWorkGroup() {
        return returnWorkGroup;
    }

    public void setReturnWorkGroup(String value) {
        this.returnWorkGroup = value;
    }

    public String getReturnWorkGroupDescription() {
        return returnWorkGroupDescription;
    }

    public void setReturnWorkGroupDescription(String value) {
        this.returnWorkGroupDescription = value;
    }

    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    public String getReturnWorkOrderDesc() {
        return returnWorkOrderDesc;
    }

    public void setReturnWorkOrderDesc(String value) {
        this.returnWorkOrderDesc = value;
    }

    public String getReturnWorkOrderJobCode() {
        return returnWorkOrderJobCode;
    }

    public void setReturnWorkOrderJobCode(String value) {
        this.returnWorkOrderJobCode = value;
    }

    public String getReturnWorkOrderPrefix() {
        return returnWorkOrderPrefix;
    }

    public void setReturnWorkOrderPrefix(String value) {
        this.returnWorkOrderPrefix = value;
    }

    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

    public String getReturnWorkOrderStatusU() {
        return returnWorkOrderStatusU;
    }

    public void setReturnWorkOrderStatusU(String value) {
        this.returnWorkOrderStatusU = value;
    }

    public String getReturnWorkOrderStatusUDescription() {
        return returnWorkOrderStatusUDescription;
    }

    public void setReturnWorkOrderStatusUDescription(String value) {
        this.returnWorkOrderStatusUDescription = value;
    }

    public String getReturnWorkOrderTask() {
        return returnWorkOrderTask;
    }

    public void setReturnWorkOrderTask(String value) {
        this.returnWorkOrderTask = value;
    }

    public String getReturnWorkOrderType() {
        return returnWorkOrderType;
    }

    public void setReturnWorkOrderType(String value) {
        this.returnWorkOrderType = value;
    }

    public String getReturnWorkOrderTypeDescription() {
        return returnWorkOrderTypeDescription;
    }

    public void setReturnWorkOrderTypeDescription(String value) {
        this.returnWorkOrderTypeDescription = value;
    }

    public String getReturnZipCode() {
        return returnZipCode;
    }

    // This is the last accessor in the class. A new field needs only its declaration and its
    // propOrder entry for JAXB to bind it, but Java callers would need a matching getter and
    // setter like the pairs above.
    public void setReturnZipCode(String value) {
        this.returnZipCode = value;
    }

}
