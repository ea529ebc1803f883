package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The class binds by field, not by accessor. JAXB reads and writes the protected fields directly,
 * so code placed in a getter or setter never runs during marshalling or unmarshalling. A new
 * public getter also adds no element unless it is annotated.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateRequiredAttributesDTO", propOrder = {
    "returnAFUDCDateInService",
    "returnAFUDCSuspendFlag",
    "returnAPTWExistsInd",
    "returnAccountCode",
    "returnAccountCodeDescription",
    "returnAccountCodeEnabled",
    "returnActualCostReallocation",
    "returnActualDurationsHrs",
    "returnActualFinishDate",
    "returnActualFinishTime",
    "returnActualStartDate",
    "returnActualStartTime",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnAssocEquipmentItem",
    "returnAssocEquipmentItemDescription1",
    "returnAssocEquipmentItemDescription2",
    "returnAssocEquipmentItemNo",
    "returnAssociatedBPU",
    "returnAuthsdBy",
    "returnAuthsdByDescription",
    "returnAuthsdDate",
    "returnAuthsdPosition",
    "returnAuthsdTime",
    "returnAutoRequisitionErrorFlg",
    "returnAutoRequisitionInd",
    "returnBillCrtedFlag",
    "returnBillableInd",
    "returnCalculatedDurationsFlag",
    "returnCalculatedEquipmentFlag",
    "returnCalculatedLabFlag",
    "returnCalculatedMatFlag",
    "returnCalculatedOtherFlag",
    "returnCalculatedTotalFlag",
    "returnCapitalProcess",
    "returnCapitalWorkOrderSw",
    "returnCloseCommitDate",
    "returnClosedDate",
    "returnClosedStatus",
    "returnClosedTime",
    "returnCompCode",
    "returnCompCodeDescription",
    "returnCompModCode",
    "returnCompModCodeDescription",
    "returnCompletedBy",
    "returnCompletedCode",
    "returnCompletionText",
    "returnCompletionTextExists",
    "returnConAstSegFr",
    "returnConAstSegTo",
    "returnCopyWorkOrder",
    "returnCreationDate",
    "returnCreationTime",
    "returnCrew",
    "returnCrewDescription",
    "returnCustNo",
    "returnDateInServiceModDate",
    "returnDateInServiceModTime",
    "returnDateInServiceModUser",
    "returnDatePendingSwitch",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnEarnCode",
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
    "returnFinalCosts",
    "returnHighestTask",
    "returnInstWOFlag",
    "returnIntegUpdateSw",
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
    "returnPaperHist",
    "returnParentWo",
    "returnParentWorkOrderDescription",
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
    "returnRequestDescription",
    "returnRequestId",
    "returnRequiredByDate",
    "returnRequiredByTime",
    "returnRequisitionStartDate",
    "returnRequisitionStartTime",
    "returnRespondedDate",
    "returnRespondedTime",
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
    "returnSalesCrtedFlag",
    "returnSalesOrderNumber",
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
    "returnSjDistrictCodeDescription",
    "returnStdJobNo",
    "returnStdJobNoDescription",
    "returnTaskAPTWExistsInd",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnUnitsComplete",
    "returnUnitsInvCharge",
    "returnUnitsRequired",
    "returnUowRate",
    "returnValueEarned",
    "returnView",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrder",
    "returnWorkOrderDesc",
    "returnWorkOrderJobCode",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription",
    "returnWorkOrderType",
    "returnWorkOrderTypeDescription"
})
public class WorkOrderServiceCreateRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each field name is also its XML element name, because no field carries its own name
    // annotation. Renaming a field renames the element, and propOrder needs the same change.
    protected String returnAFUDCDateInService;
    protected String returnAFUDCSuspendFlag;
    protected String returnAPTWExistsInd;
    protected String returnAccountCode;
    protected String returnAccountCodeDescription;
    // This value is a String, not a boolean, and is kept exactly as received. Tests on it must
    // compare the exact text, and null means the element was absent.
    protected String returnAccountCodeEnabled;
    protected String returnActualCostReallocation;
    // The value is text, and nothing here parses it as a number. A malformed value only surfaces
    // where a caller converts it.
    protected String returnActualDurationsHrs;
    // Dates and times arrive as separate String pairs. This class never joins or validates them,
    // and either half of a pair may be null while the other is set.
    protected String returnActualFinishDate;
    protected String returnActualFinishTime;
    protected String returnActualStartDate;
    protected String returnActualStartTime;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnAssocEquipmentItem;
    // The two description fields for the same item are independent. Nothing here joins them, and
    // either can be set without the other.
    protected String returnAssocEquipmentItemDescription1;
    protected String returnAssocEquipmentItemDescription2;
    protected String returnAssocEquipmentItemNo;
    protected String returnAssociatedBPU;
    protected String returnAuthsdBy;
    protected String returnAuthsdByDescription;
    protected String returnAuthsdDate;
    protected String returnAuthsdPosition;
    protected String returnAuthsdTime;
    // Every flag, indicator and switch field in this class (names ending in Flg, Flag, Ind or Sw)
    // is a plain String. An absent element therefore reads as null, not as false.
    protected String returnAutoRequisitionErrorFlg;
    protected String returnAutoRequisitionInd;
    protected String returnBillCrtedFlag;
    protected String returnBillableInd;
    // The six Calculated fields are set and read one by one. Assigning one never changes another.
    protected String returnCalculatedDurationsFlag;
    protected String returnCalculatedEquipmentFlag;
    protected String returnCalculatedLabFlag;
    protected String returnCalculatedMatFlag;
    protected String returnCalculatedOtherFlag;
    protected String returnCalculatedTotalFlag;
    protected String returnCapitalProcess;
    protected String returnCapitalWorkOrderSw;
    protected String returnCloseCommitDate;
    protected String returnClosedDate;
    protected String returnClosedStatus;
    protected String returnClosedTime;
    protected String returnCompCode;
    protected String returnCompCodeDescription;
    protected String returnCompModCode;
    protected String returnCompModCodeDescription;
    protected String returnCompletedBy;
    protected String returnCompletedCode;
    protected String returnCompletionText;
    // The Exists fields, here and for ExtendedText, are separate from the text they sit beside.
    // Setting the text does not set the companion field, and the reverse is also true.
    protected String returnCompletionTextExists;
    protected String returnConAstSegFr;
    protected String returnConAstSegTo;
    protected String returnCopyWorkOrder;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCrew;
    protected String returnCrewDescription;
    protected String returnCustNo;
    // These three DateInServiceMod values are separate strings. None is filled in from the others.
    protected String returnDateInServiceModDate;
    protected String returnDateInServiceModTime;
    protected String returnDateInServiceModUser;
    protected String returnDatePendingSwitch;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnEarnCode;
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
    // The Estimated values are stored as text. A caller that adds or compares them must parse each
    // one and must decide separately how to treat null (element absent) and "" (element present
    // but empty).
    protected String returnEstimatedDurationsHrs;
    protected String returnEstimatedEquipmentCost;
    protected String returnEstimatedLabCost;
    protected String returnEstimatedLabHrs;
    protected String returnEstimatedMatCost;
    protected String returnEstimatedOtherCost;
    // This total is kept exactly as received. It is never recomputed from the Estimated fields
    // above it.
    protected String returnEstimatedTotalCost;
    protected String returnExtendedText;
    protected String returnExtendedTextExists;
    protected String returnFailureEquipmentDescription1;
    protected String returnFailureEquipmentDescription2;
    protected String returnFailureEquipmentNo;
    protected String returnFailureEquipmentRef;
    protected String returnFailurePart;
    protected String returnFinalCosts;
    protected String returnHighestTask;
    protected String returnInstWOFlag;
    protected String returnIntegUpdateSw;
    // JobCode1 to JobCode10 follow character order in both this field list and propOrder, so
    // JobCode10 sits between JobCode1 and JobCode2. Sorting either list numerically would change
    // the marshalled element order.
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
    // The description fields use the same character order, so JobCodeDescription10 comes right
    // after JobCodeDescription1.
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
    protected String returnL1FailurePart;
    protected String returnL1Mnemonic;
    protected String returnL1PartNo;
    // This class never sets the LastMod values itself. They hold only what was unmarshalled or set
    // explicitly by Java code.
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
    // MSSSEnabledInd comes before MaintenanceSchedTask because uppercase letters sort ahead of
    // lowercase ones. The same rule puts AFUDC and APTW ahead of AccountCode.
    protected String returnMSSSEnabledInd;
    protected String returnMaintenanceSchedTask;
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    // MsssStatusInd and MSSSEnabledInd differ in case and are two distinct elements, because both
    // Java and XML names are case-sensitive. Merging or renaming either by case alone changes the
    // element written.
    protected String returnMsssStatusInd;
    protected String returnMustStartInd;
    // Both values are text. Nothing here parses them or compares one with the other.
    protected String returnNoOfTasks;
    protected String returnNoTasksCompl;
    protected String returnNoticeExistFlg;
    protected String returnNoticeLocationDescription;
    protected String returnNoticeLocn;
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
    protected String returnPaperHist;
    protected String returnParentWo;
    protected String returnParentWorkOrderDescription;
    // The value is text, and no range is enforced here.
    protected String returnPcComplete;
    protected String returnPermitReqdSw;
    // The PlanFin and PlanStr date/time pairs are four independent strings. Nothing here compares
    // the PlanFin pair with the PlanStr pair.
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
    protected String returnProjectNo;
    protected String returnProjectNoDescription;
    protected String returnProtRequiredByDate;
    protected String returnProtectLevel;
    protected String returnQuoteValue;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    // The Reallocation fields are independent strings. Setting one neither requires nor clears any
    // of the others.
    protected String returnReallocationCostAccount;
    protected String returnReallocationCrEe;
    protected String returnReallocationFreqInd;
    protected String returnReallocationLimitVal;
    protected String returnReallocationMarginPc;
    protected String returnReallocationMethod;
    protected String returnReallocationProject;
    protected String returnReallocationVarAccount;
    protected String returnReallocationWo;
    // RecallTime has no companion date field in this class.
    protected String returnRecallTime;
    protected String returnRelatedWo;
    protected String returnRelatedWorkOrderDescription;
    protected String returnRequestDescription;
    protected String returnRequestId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    protected String returnRequisitionStartDate;
    protected String returnRequisitionStartTime;
    protected String returnRespondedDate;
    protected String returnRespondedTime;
    // The RiskCode fields follow character order: RiskCode1, RiskCode10, RiskCode10Description,
    // RiskCode1Description, then RiskCode2. Because '0' sorts before 'D', RiskCode10Description
    // lands ahead of RiskCode1Description. From 2 to 9, each code is followed by its description.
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
    protected String returnSalesCrtedFlag;
    protected String returnSalesOrderNumber;
    // ServiceOff and ServiceOn are two date/time pairs, four separate strings in all. Any one of
    // them may be null on its own.
    protected String returnServiceOffDate;
    protected String returnServiceOffTime;
    protected String returnServiceOnDate;
    protected String returnServiceOnTime;
    protected String returnShutdownEquipmentNo;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    // SjDistrictCode and DistrictCode are separate elements. Neither is copied into the other
    // here.
    protected String returnSjDistrictCode;
    protected String returnSjDistrictCodeDescription;
    protected String returnStdJobNo;
    protected String returnStdJobNoDescription;
    protected String returnTaskAPTWExistsInd;
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnUnitsComplete;
    protected String returnUnitsInvCharge;
    protected String returnUnitsRequired;
    // UowRate and the Units and ValueEarned fields are all text. No product or ratio among them is
    // computed here.
    protected String returnUowRate;
    protected String returnValueEarned;
    protected String returnView;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    protected String returnWorkOrderJobCode;
    // WorkOrderStatusM and WorkOrderStatusU are two distinct elements, each with its own
    // description field. Neither is derived from the other.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderType;
    // The field declarations follow the same order as propOrder, but once propOrder is present,
    // declaration order has no effect. The list in the annotation alone fixes the element order.
    protected String returnWorkOrderTypeDescription;

    /**
     * Obtiene el valor de la propiedad returnAFUDCDateInService.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAFUDCDateInService() {
        // The getter returns null when the element was absent from the unmarshalled XML, and ""
        // when it was present but empty. Every getter in this class behaves the same way.
        return returnAFUDCDateInService;
    }

    /**
     * Define el valor de la propiedad returnAFUDCDateInService.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAFUDCDateInService(String value) {
        // JAXB never calls this setter, because with field access it writes the field directly.
        // Validation or trimming added here would therefore apply only to calls from Java code,
        // and the same holds for every setter below.
        this.returnAFUDCDateInService = value;
    }

    /**
     * Obtiene el valor de la propiedad returnAFUDCSuspendFlag.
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
     * Define el valor de la propiedad returnAFUDCSuspendFlag.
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
     * Obtiene el valor de la propiedad returnAPTWExistsInd.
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
     * Define el valor de la propiedad returnAPTWExistsInd.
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
     * Obtiene el valor de la propiedad returnAccountCode.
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
     * Define el valor de la propiedad returnAccountCode.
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
     * Obtiene el valor de la propiedad returnAccountCodeDescription.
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
     * Define el valor de la propiedad returnAccountCodeDescription.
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
     * Obtiene el valor de la propiedad returnAccountCodeEnabled.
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
     * Define el valor de la propiedad returnAccountCodeEnabled.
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
     * Obtiene el valor de la propiedad returnActualCostReallocation.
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
     * Define el valor de la propiedad returnActualCostReallocation.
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
     * Obtiene el valor de la propiedad returnActualDurationsHrs.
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
     * Define el valor de la propiedad returnActualDurationsHrs.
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
     * Obtiene el valor de la propiedad returnActualFinishDate.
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
     * Define el valor de la propiedad returnActualFinishDate.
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
     * Obtiene el valor de la propiedad returnActualFinishTime.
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
     * Define el valor de la propiedad returnActualFinishTime.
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
     * Obtiene el valor de la propiedad returnActualStartDate.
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
     * Define el valor de la propiedad returnActualStartDate.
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
     * Obtiene el valor de la propiedad returnActualStartTime.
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
     * Define el valor de la propiedad returnActualStartTime.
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
     * Obtiene el valor de la propiedad returnAssignPerson.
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
     * Define el valor de la propiedad returnAssignPerson.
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
     * Obtiene el valor de la propiedad returnAssignPersonDescription.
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
     * Define el valor de la propiedad returnAssignPersonDescription.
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
     * Obtiene el valor de la propiedad returnAssocEquipmentItem.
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
     * Define el valor de la propiedad returnAssocEquipmentItem.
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
     * Obtiene el valor de la propiedad returnAssocEquipmentItemDescription1.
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
     * Define el valor de la propiedad returnAssocEquipmentItemDescription1.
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
     * Obtiene el valor de la propiedad returnAssocEquipmentItemDescription2.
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
     * Define el valor de la propiedad returnAssocEquipmentItemDescription2.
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
     * Obtiene el valor de la propiedad returnAssocEquipmentItemNo.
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
     * Define el valor de la propiedad returnAssocEquipmentItemNo.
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
     * Obtiene el valor de la propiedad returnAssociatedBPU.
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
     * Define el valor de la propiedad returnAssociatedBPU.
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
     * Obtiene el valor de la propiedad returnAuthsdBy.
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
     * Define el valor de la propiedad returnAuthsdBy.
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
     * Obtiene el valor de la propiedad returnAuthsdByDescription.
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
     * Define el valor de la propiedad returnAuthsdByDescription.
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
     * Obtiene el valor de la propiedad returnAuthsdDate.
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
     * Define el valor de la propiedad returnAuthsdDate.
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
     * Obtiene el valor de la propiedad returnAuthsdPosition.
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
     * Define el valor de la propiedad returnAuthsdPosition.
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
     * Obtiene el valor de la propiedad returnAuthsdTime.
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
     * Define el valor de la propiedad returnAuthsdTime.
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
     * Obtiene el valor de la propiedad returnAutoRequisitionErrorFlg.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnAutoRequisitionErrorFlg() {
        return returnAutoRequisitionErrorFlg;
    }

    /**
     * Define el valor de la propiedad returnAutoRequisitionErrorFlg.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnAutoRequisitionErrorFlg(String value) {
        this.returnAutoRequisitionErrorFlg = value;
    }

    /**
     * Obtiene el valor de la propiedad returnAutoRequisitionInd.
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
     * Define el valor de la propiedad returnAutoRequisitionInd.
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
     * Obtiene el valor de la propiedad returnBillCrtedFlag.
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
     * Define el valor de la propiedad returnBillCrtedFlag.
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
     * Obtiene el valor de la propiedad returnBillableInd.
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
     * Define el valor de la propiedad returnBillableInd.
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
     * Obtiene el valor de la propiedad returnCalculatedDurationsFlag.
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
     * Define el valor de la propiedad returnCalculatedDurationsFlag.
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
     * Obtiene el valor de la propiedad returnCalculatedEquipmentFlag.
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
     * Define el valor de la propiedad returnCalculatedEquipmentFlag.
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
     * Obtiene el valor de la propiedad returnCalculatedLabFlag.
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
     * Define el valor de la propiedad returnCalculatedLabFlag.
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
     * Obtiene el valor de la propiedad returnCalculatedMatFlag.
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
     * Define el valor de la propiedad returnCalculatedMatFlag.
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
     * Obtiene el valor de la propiedad returnCalculatedOtherFlag.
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
     * Define el valor de la propiedad returnCalculatedOtherFlag.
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
     * Obtiene el valor de la propiedad returnCalculatedTotalFlag.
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
     * Define el valor de la propiedad returnCalculatedTotalFlag.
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
     * Obtiene el valor de la propiedad returnCapitalProcess.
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
     * Define el valor de la propiedad returnCapitalProcess.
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
     * Obtiene el valor de la propiedad returnCapitalWorkOrderSw.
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
     * Define el valor de la propiedad returnCapitalWorkOrderSw.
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
     * Obtiene el valor de la propiedad returnCloseCommitDate.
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
     * Define el valor de la propiedad returnCloseCommitDate.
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
     * Obtiene el valor de la propiedad returnClosedDate.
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
     * Define el valor de la propiedad returnClosedDate.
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
     * Obtiene el valor de la propiedad returnClosedStatus.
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
     * Define el valor de la propiedad returnClosedStatus.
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
     * Obtiene el valor de la propiedad returnClosedTime.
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
     * Define el valor de la propiedad returnClosedTime.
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
     * Obtiene el valor de la propiedad returnCompCode.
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
     * Define el valor de la propiedad returnCompCode.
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
     * Obtiene el valor de la propiedad returnCompCodeDescription.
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
     * Define el valor de la propiedad returnCompCodeDescription.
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
     * Obtiene el valor de la propiedad returnCompModCode.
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
     * Define el valor de la propiedad returnCompModCode.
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
     * Obtiene el valor de la propiedad returnCompModCodeDescription.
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
     * Define el valor de la propiedad returnCompModCodeDescription.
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
     * Obtiene el valor de la propiedad returnCompletedBy.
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
     * Define el valor de la propiedad returnCompletedBy.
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
     * Obtiene el valor de la propiedad returnCompletedCode.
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
     * Define el valor de la propiedad returnCompletedCode.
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
     * Obtiene el valor de la propiedad returnCompletionText.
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
     * Define el valor de la propiedad returnCompletionText.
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
     * Obtiene el valor de la propiedad returnCompletionTextExists.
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
     * Define el valor de la propiedad returnCompletionTextExists.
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
     * Obtiene el valor de la propiedad returnConAstSegFr.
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
     * Define el valor de la propiedad returnConAstSegFr.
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
     * Obtiene el valor de la propiedad returnConAstSegTo.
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
     * Define el valor de la propiedad returnConAstSegTo.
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
     * Obtiene el valor de la propiedad returnCopyWorkOrder.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnCopyWorkOrder() {
        return returnCopyWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnCopyWorkOrder.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnCopyWorkOrder(String value) {
        this.returnCopyWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCreationDate.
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
     * Define el valor de la propiedad returnCreationDate.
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
     * Obtiene el valor de la propiedad returnCreationTime.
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
     * Define el valor de la propiedad returnCreationTime.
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
     * Obtiene el valor de la propiedad returnCrew.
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
     * Define el valor de la propiedad returnCrew.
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
     * Obtiene el valor de la propiedad returnCrewDescription.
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
     * Define el valor de la propiedad returnCrewDescription.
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
     * Obtiene el valor de la propiedad returnCustNo.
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
     * Define el valor de la propiedad returnCustNo.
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
     * Obtiene el valor de la propiedad returnDateInServiceModDate.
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
     * Define el valor de la propiedad returnDateInServiceModDate.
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
     * Obtiene el valor de la propiedad returnDateInServiceModTime.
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
     * Define el valor de la propiedad returnDateInServiceModTime.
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
     * Obtiene el valor de la propiedad returnDateInServiceModUser.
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
     * Define el valor de la propiedad returnDateInServiceModUser.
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
     * Obtiene el valor de la propiedad returnDatePendingSwitch.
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
     * Define el valor de la propiedad returnDatePendingSwitch.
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
     * Obtiene el valor de la propiedad returnDistrictCode.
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
     * Define el valor de la propiedad returnDistrictCode.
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
     * Obtiene el valor de la propiedad returnDistrictCodeDescription.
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
     * Define el valor de la propiedad returnDistrictCodeDescription.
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
     * Obtiene el valor de la propiedad returnEarnCode.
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
     * Define el valor de la propiedad returnEarnCode.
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
     * Obtiene el valor de la propiedad returnEquipmentClass.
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
     * Define el valor de la propiedad returnEquipmentClass.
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
     * Obtiene el valor de la propiedad returnEquipmentClassDescription.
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
     * Define el valor de la propiedad returnEquipmentClassDescription.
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
     * Obtiene el valor de la propiedad returnEquipmentLocation.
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
     * Define el valor de la propiedad returnEquipmentLocation.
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
     * Obtiene el valor de la propiedad returnEquipmentLocationDescription.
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
     * Define el valor de la propiedad returnEquipmentLocationDescription.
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
     * Obtiene el valor de la propiedad returnEquipmentNo.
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
     * Define el valor de la propiedad returnEquipmentNo.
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
     * Obtiene el valor de la propiedad returnEquipmentNoDescription1.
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
     * Define el valor de la propiedad returnEquipmentNoDescription1.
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
     * Obtiene el valor de la propiedad returnEquipmentNoDescription2.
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
     * Define el valor de la propiedad returnEquipmentNoDescription2.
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
     * Obtiene el valor de la propiedad returnEquipmentRef.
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
     * Define el valor de la propiedad returnEquipmentRef.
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
     * Obtiene el valor de la propiedad returnEquipmentStatus.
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
     * Define el valor de la propiedad returnEquipmentStatus.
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
     * Obtiene el valor de la propiedad returnEquipmentStatusDescription.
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
     * Define el valor de la propiedad returnEquipmentStatusDescription.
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
     * Obtiene el valor de la propiedad returnEstimatedDurationsHrs.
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
     * Define el valor de la propiedad returnEstimatedDurationsHrs.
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
     * Obtiene el valor de la propiedad returnEstimatedEquipmentCost.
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
     * Define el valor de la propiedad returnEstimatedEquipmentCost.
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
     * Obtiene el valor de la propiedad returnEstimatedLabCost.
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
     * Define el valor de la propiedad returnEstimatedLabCost.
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
     * Obtiene el valor de la propiedad returnEstimatedLabHrs.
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
     * Define el valor de la propiedad returnEstimatedLabHrs.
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
     * Obtiene el valor de la propiedad returnEstimatedMatCost.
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
     * Define el valor de la propiedad returnEstimatedMatCost.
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
     * Obtiene el valor de la propiedad returnEstimatedOtherCost.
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
     * Define el valor de la propiedad returnEstimatedOtherCost.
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
     * Obtiene el valor de la propiedad returnEstimatedTotalCost.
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
     * Define el valor de la propiedad returnEstimatedTotalCost.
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
     * Obtiene el valor de la propiedad returnExtendedText.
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
     * Define el valor de la propiedad returnExtendedText.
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
     * Obtiene el valor de la propiedad returnExtendedTextExists.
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
     * Define el valor de la propiedad returnExtendedTextExists.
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
     * Obtiene el valor de la propiedad returnFailureEquipmentDescription1.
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
     * Define el valor de la propiedad returnFailureEquipmentDescription1.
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
     * Obtiene el valor de la propiedad returnFailureEquipmentDescription2.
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
     * Define el valor de la propiedad returnFailureEquipmentDescription2.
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
     * Obtiene el valor de la propiedad returnFailureEquipmentNo.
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
     * Define el valor de la propiedad returnFailureEquipmentNo.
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
     * Obtiene el valor de la propiedad returnFailureEquipmentRef.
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
     * Define el valor de la propiedad returnFailureEquipmentRef.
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
     * Obtiene el valor de la propiedad returnFailurePart.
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
     * Define el valor de la propiedad returnFailurePart.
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
     * Obtiene el valor de la propiedad returnFinalCosts.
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
     * Define el valor de la propiedad returnFinalCosts.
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
     * Obtiene el valor de la propiedad returnHighestTask.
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
     * Define el valor de la propiedad returnHighestTask.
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
     * Obtiene el valor de la propiedad returnInstWOFlag.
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
     * Define el valor de la propiedad returnInstWOFlag.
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
     * Obtiene el valor de la propiedad returnIntegUpdateSw.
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
     * Define el valor de la propiedad returnIntegUpdateSw.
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
     * Obtiene el valor de la propiedad returnJobCode1.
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
     * Define el valor de la propiedad returnJobCode1.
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
     * Obtiene el valor de la propiedad returnJobCode10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnJobCode10() {
        // JobCode10 is placed right after JobCode1 in the element order, not after JobCode9.
        return returnJobCode10;
    }

    /**
     * Define el valor de la propiedad returnJobCode10.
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
     * Obtiene el valor de la propiedad returnJobCode2.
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
     * Define el valor de la propiedad returnJobCode2.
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
     * Obtiene el valor de la propiedad returnJobCode3.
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
     * Define el valor de la propiedad returnJobCode3.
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
     * Obtiene el valor de la propiedad returnJobCode4.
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
     * Define el valor de la propiedad returnJobCode4.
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
     * Obtiene el valor de la propiedad returnJobCode5.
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
     * Define el valor de la propiedad returnJobCode5.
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
     * Obtiene el valor de la propiedad returnJobCode6.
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
     * Define el valor de la propiedad returnJobCode6.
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
     * Obtiene el valor de la propiedad returnJobCode7.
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
     * Define el valor de la propiedad returnJobCode7.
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
     * Obtiene el valor de la propiedad returnJobCode8.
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
     * Define el valor de la propiedad returnJobCode8.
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
     * Obtiene el valor de la propiedad returnJobCode9.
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
     * Define el valor de la propiedad returnJobCode9.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription1.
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
     * Define el valor de la propiedad returnJobCodeDescription1.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnJobCodeDescription10() {
        // JobCodeDescription10 is placed right after JobCodeDescription1 in the element order, not
        // after JobCodeDescription9.
        return returnJobCodeDescription10;
    }

    /**
     * Define el valor de la propiedad returnJobCodeDescription10.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription2.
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
     * Define el valor de la propiedad returnJobCodeDescription2.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription3.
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
     * Define el valor de la propiedad returnJobCodeDescription3.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription4.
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
     * Define el valor de la propiedad returnJobCodeDescription4.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription5.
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
     * Define el valor de la propiedad returnJobCodeDescription5.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription6.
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
     * Define el valor de la propiedad returnJobCodeDescription6.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription7.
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
     * Define el valor de la propiedad returnJobCodeDescription7.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription8.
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
     * Define el valor de la propiedad returnJobCodeDescription8.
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
     * Obtiene el valor de la propiedad returnJobCodeDescription9.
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
     * Define el valor de la propiedad returnJobCodeDescription9.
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
     * Obtiene el valor de la propiedad returnL1FailurePart.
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
     * Define el valor de la propiedad returnL1FailurePart.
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
     * Obtiene el valor de la propiedad returnL1Mnemonic.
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
     * Define el valor de la propiedad returnL1Mnemonic.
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
     * Obtiene el valor de la propiedad returnL1PartNo.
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
     * Define el valor de la propiedad returnL1PartNo.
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
     * Obtiene el valor de la propiedad returnLastModDate.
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
     * Define el valor de la propiedad returnLastModDate.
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
     * Obtiene el valor de la propiedad returnLastModTime.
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
     * Define el valor de la propiedad returnLastModTime.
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
     * Obtiene el valor de la propiedad returnLastModUser.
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
     * Define el valor de la propiedad returnLastModUser.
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
     * Obtiene el valor de la propiedad returnLastTranReallocation.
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
     * Define el valor de la propiedad returnLastTranReallocation.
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
     * Obtiene el valor de la propiedad returnLinkedInd.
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
     * Define el valor de la propiedad returnLinkedInd.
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
     * Obtiene el valor de la propiedad returnLocation.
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
     * Define el valor de la propiedad returnLocation.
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
     * Obtiene el valor de la propiedad returnLocationDescription.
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
     * Define el valor de la propiedad returnLocationDescription.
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
     * Obtiene el valor de la propiedad returnLocationFr.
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
     * Define el valor de la propiedad returnLocationFr.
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
     * Obtiene el valor de la propiedad returnLocationFrDescription.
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
     * Define el valor de la propiedad returnLocationFrDescription.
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
     * Obtiene el valor de la propiedad returnLocnSpecialNeedsDescription.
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
     * Define el valor de la propiedad returnLocnSpecialNeedsDescription.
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
     * Obtiene el valor de la propiedad returnMSSSEnabledInd.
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
     * Define el valor de la propiedad returnMSSSEnabledInd.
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
     * Obtiene el valor de la propiedad returnMaintenanceSchedTask.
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
     * Define el valor de la propiedad returnMaintenanceSchedTask.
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
     * Obtiene el valor de la propiedad returnMaintenanceType.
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
     * Define el valor de la propiedad returnMaintenanceType.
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
     * Obtiene el valor de la propiedad returnMaintenanceTypeDescription.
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
     * Define el valor de la propiedad returnMaintenanceTypeDescription.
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
     * Obtiene el valor de la propiedad returnMsssStatusInd.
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
     * Define el valor de la propiedad returnMsssStatusInd.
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
     * Obtiene el valor de la propiedad returnMustStartInd.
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
     * Define el valor de la propiedad returnMustStartInd.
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
     * Obtiene el valor de la propiedad returnNoOfTasks.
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
     * Define el valor de la propiedad returnNoOfTasks.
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
     * Obtiene el valor de la propiedad returnNoTasksCompl.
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
     * Define el valor de la propiedad returnNoTasksCompl.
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
     * Obtiene el valor de la propiedad returnNoticeExistFlg.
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
     * Define el valor de la propiedad returnNoticeExistFlg.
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
     * Obtiene el valor de la propiedad returnNoticeLocationDescription.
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
     * Define el valor de la propiedad returnNoticeLocationDescription.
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
     * Obtiene el valor de la propiedad returnNoticeLocn.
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
     * Define el valor de la propiedad returnNoticeLocn.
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
     * Obtiene el valor de la propiedad returnOrigDocNo.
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
     * Define el valor de la propiedad returnOrigDocNo.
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
     * Obtiene el valor de la propiedad returnOrigDocType.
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
     * Define el valor de la propiedad returnOrigDocType.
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
     * Obtiene el valor de la propiedad returnOrigDocTypeDescription.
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
     * Define el valor de la propiedad returnOrigDocTypeDescription.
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
     * Obtiene el valor de la propiedad returnOrigMethod.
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
     * Define el valor de la propiedad returnOrigMethod.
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
     * Obtiene el valor de la propiedad returnOrigPriority.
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
     * Define el valor de la propiedad returnOrigPriority.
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
     * Obtiene el valor de la propiedad returnOrigPriorityDescription.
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
     * Define el valor de la propiedad returnOrigPriorityDescription.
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
     * Obtiene el valor de la propiedad returnOriginatorId.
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
     * Define el valor de la propiedad returnOriginatorId.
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
     * Obtiene el valor de la propiedad returnOriginatorIdDescription.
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
     * Define el valor de la propiedad returnOriginatorIdDescription.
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
     * Obtiene el valor de la propiedad returnOutServDate.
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
     * Define el valor de la propiedad returnOutServDate.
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
     * Obtiene el valor de la propiedad returnOutServTime.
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
     * Define el valor de la propiedad returnOutServTime.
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
     * Obtiene el valor de la propiedad returnPaperHist.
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
     * Define el valor de la propiedad returnPaperHist.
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
     * Obtiene el valor de la propiedad returnParentWo.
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
     * Define el valor de la propiedad returnParentWo.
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
     * Obtiene el valor de la propiedad returnParentWorkOrderDescription.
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
     * Define el valor de la propiedad returnParentWorkOrderDescription.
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
     * Obtiene el valor de la propiedad returnPcComplete.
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
     * Define el valor de la propiedad returnPcComplete.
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
     * Obtiene el valor de la propiedad returnPermitReqdSw.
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
     * Define el valor de la propiedad returnPermitReqdSw.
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
     * Obtiene el valor de la propiedad returnPlanFinDate.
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
     * Define el valor de la propiedad returnPlanFinDate.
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
     * Obtiene el valor de la propiedad returnPlanFinTime.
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
     * Define el valor de la propiedad returnPlanFinTime.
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
     * Obtiene el valor de la propiedad returnPlanOffsetSw.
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
     * Define el valor de la propiedad returnPlanOffsetSw.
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
     * Obtiene el valor de la propiedad returnPlanPriority.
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
     * Define el valor de la propiedad returnPlanPriority.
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
     * Obtiene el valor de la propiedad returnPlanPriorityDescription.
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
     * Define el valor de la propiedad returnPlanPriorityDescription.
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
     * Obtiene el valor de la propiedad returnPlanStatType.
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
     * Define el valor de la propiedad returnPlanStatType.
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
     * Obtiene el valor de la propiedad returnPlanStatTypeDescription.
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
     * Define el valor de la propiedad returnPlanStatTypeDescription.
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
     * Obtiene el valor de la propiedad returnPlanStatVal.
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
     * Define el valor de la propiedad returnPlanStatVal.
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
     * Obtiene el valor de la propiedad returnPlanStrDate.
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
     * Define el valor de la propiedad returnPlanStrDate.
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
     * Obtiene el valor de la propiedad returnPlanStrTime.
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
     * Define el valor de la propiedad returnPlanStrTime.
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
     * Obtiene el valor de la propiedad returnProjectNo.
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
     * Define el valor de la propiedad returnProjectNo.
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
     * Obtiene el valor de la propiedad returnProjectNoDescription.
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
     * Define el valor de la propiedad returnProjectNoDescription.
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
     * Obtiene el valor de la propiedad returnProtRequiredByDate.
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
     * Define el valor de la propiedad returnProtRequiredByDate.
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
     * Obtiene el valor de la propiedad returnProtectLevel.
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
     * Define el valor de la propiedad returnProtectLevel.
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
     * Obtiene el valor de la propiedad returnQuoteValue.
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
     * Define el valor de la propiedad returnQuoteValue.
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
     * Obtiene el valor de la propiedad returnRaisedDate.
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
     * Define el valor de la propiedad returnRaisedDate.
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
     * Obtiene el valor de la propiedad returnRaisedTime.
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
     * Define el valor de la propiedad returnRaisedTime.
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
     * Obtiene el valor de la propiedad returnReallocationCostAccount.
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
     * Define el valor de la propiedad returnReallocationCostAccount.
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
     * Obtiene el valor de la propiedad returnReallocationCrEe.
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
     * Define el valor de la propiedad returnReallocationCrEe.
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
     * Obtiene el valor de la propiedad returnReallocationFreqInd.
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
     * Define el valor de la propiedad returnReallocationFreqInd.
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
     * Obtiene el valor de la propiedad returnReallocationLimitVal.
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
     * Define el valor de la propiedad returnReallocationLimitVal.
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
     * Obtiene el valor de la propiedad returnReallocationMarginPc.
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
     * Define el valor de la propiedad returnReallocationMarginPc.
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
     * Obtiene el valor de la propiedad returnReallocationMethod.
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
     * Define el valor de la propiedad returnReallocationMethod.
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
     * Obtiene el valor de la propiedad returnReallocationProject.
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
     * Define el valor de la propiedad returnReallocationProject.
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
     * Obtiene el valor de la propiedad returnReallocationVarAccount.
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
     * Define el valor de la propiedad returnReallocationVarAccount.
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
     * Obtiene el valor de la propiedad returnReallocationWo.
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
     * Define el valor de la propiedad returnReallocationWo.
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
     * Obtiene el valor de la propiedad returnRecallTime.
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
     * Define el valor de la propiedad returnRecallTime.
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
     * Obtiene el valor de la propiedad returnRelatedWo.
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
     * Define el valor de la propiedad returnRelatedWo.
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
     * Obtiene el valor de la propiedad returnRelatedWorkOrderDescription.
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
     * Define el valor de la propiedad returnRelatedWorkOrderDescription.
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
     * Obtiene el valor de la propiedad returnRequestDescription.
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
     * Define el valor de la propiedad returnRequestDescription.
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
     * Obtiene el valor de la propiedad returnRequestId.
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
     * Define el valor de la propiedad returnRequestId.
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
     * Obtiene el valor de la propiedad returnRequiredByDate.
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
     * Define el valor de la propiedad returnRequiredByDate.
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
     * Obtiene el valor de la propiedad returnRequiredByTime.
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
     * Define el valor de la propiedad returnRequiredByTime.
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
     * Obtiene el valor de la propiedad returnRequisitionStartDate.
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
     * Define el valor de la propiedad returnRequisitionStartDate.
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
     * Obtiene el valor de la propiedad returnRequisitionStartTime.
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
     * Define el valor de la propiedad returnRequisitionStartTime.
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
     * Obtiene el valor de la propiedad returnRespondedDate.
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
     * Define el valor de la propiedad returnRespondedDate.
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
     * Obtiene el valor de la propiedad returnRespondedTime.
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
     * Define el valor de la propiedad returnRespondedTime.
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
     * Obtiene el valor de la propiedad returnRiskCode1.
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
     * Define el valor de la propiedad returnRiskCode1.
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
     * Obtiene el valor de la propiedad returnRiskCode10.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnRiskCode10() {
        // RiskCode10 and its description come directly after RiskCode1 in the element order, ahead
        // of RiskCode1Description.
        return returnRiskCode10;
    }

    /**
     * Define el valor de la propiedad returnRiskCode10.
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
     * Obtiene el valor de la propiedad returnRiskCode10Description.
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
     * Define el valor de la propiedad returnRiskCode10Description.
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
     * Obtiene el valor de la propiedad returnRiskCode1Description.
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
     * Define el valor de la propiedad returnRiskCode1Description.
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
     * Obtiene el valor de la propiedad returnRiskCode2.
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
     * Define el valor de la propiedad returnRiskCode2.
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
     * Obtiene el valor de la propiedad returnRiskCode2Description.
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
     * Define el valor de la propiedad returnRiskCode2Description.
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
     * Obtiene el valor de la propiedad returnRiskCode3.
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
     * Define el valor de la propiedad returnRiskCode3.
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
     * Obtiene el valor de la propiedad returnRiskCode3Description.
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
     * Define el valor de la propiedad returnRiskCode3Description.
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
     * Obtiene el valor de la propiedad returnRiskCode4.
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
     * Define el valor de la propiedad returnRiskCode4.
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
     * Obtiene el valor de la propiedad returnRiskCode4Description.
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
     * Define el valor de la propiedad returnRiskCode4Description.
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
     * Obtiene el valor de la propiedad returnRiskCode5.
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
     * Define el valor de la propiedad returnRiskCode5.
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
     * Obtiene el valor de la propiedad returnRiskCode5Description.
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
     * Define el valor de la propiedad returnRiskCode5Description.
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
     * Obtiene el valor de la propiedad returnRiskCode6.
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
     * Define el valor de la propiedad returnRiskCode6.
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
     * Obtiene el valor de la propiedad returnRiskCode6Description.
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
     * Define el valor de la propiedad returnRiskCode6Description.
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
     * Obtiene el valor de la propiedad returnRiskCode7.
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
     * Define el valor de la propiedad returnRiskCode7.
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
     * Obtiene el valor de la propiedad returnRiskCode7Description.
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
     * Define el valor de la propiedad returnRiskCode7Description.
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
     * Obtiene el valor de la propiedad returnRiskCode8.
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
     * Define el valor de la propiedad returnRiskCode8.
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
     * Obtiene el valor de la propiedad returnRiskCode8Description.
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
     * Define el valor de la propiedad returnRiskCode8Description.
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
     * Obtiene el valor de la propiedad returnRiskCode9.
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
     * Define el valor de la propiedad returnRiskCode9.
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
     * Obtiene el valor de la propiedad returnRiskCode9Description.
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
     * Define el valor de la propiedad returnRiskCode9Description.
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
     * Obtiene el valor de la propiedad returnRouteExistFlg.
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
     * Define el valor de la propiedad returnRouteExistFlg.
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
     * Obtiene el valor de la propiedad returnSalesCrtedFlag.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnSalesCrtedFlag() {
        return returnSalesCrtedFlag;
    }

    /**
     * Define el valor de la propiedad returnSalesCrtedFlag.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnSalesCrtedFlag(String value) {
        this.returnSalesCrtedFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSalesOrderNumber.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnSalesOrderNumber() {
        return returnSalesOrderNumber;
    }

    /**
     * Define el valor de la propiedad returnSalesOrderNumber.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnSalesOrderNumber(String value) {
        this.returnSalesOrderNumber = value;
    }

    /**
     * Obtiene el valor de la propiedad returnServiceOffDate.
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
     * Define el valor de la propiedad returnServiceOffDate.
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
     * Obtiene el valor de la propiedad returnServiceOffTime.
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
     * Define el valor de la propiedad returnServiceOffTime.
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
     * Obtiene el valor de la propiedad returnServiceOnDate.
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
     * Define el valor de la propiedad returnServiceOnDate.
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
     * Obtiene el valor de la propiedad returnServiceOnTime.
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
     * Define el valor de la propiedad returnServiceOnTime.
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
     * Obtiene el valor de la propiedad returnShutdownEquipmentNo.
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
     * Define el valor de la propiedad returnShutdownEquipmentNo.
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
     * Obtiene el valor de la propiedad returnShutdownEquipmentRef.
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
     * Define el valor de la propiedad returnShutdownEquipmentRef.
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
     * Obtiene el valor de la propiedad returnShutdownNo.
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
     * Define el valor de la propiedad returnShutdownNo.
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
     * Obtiene el valor de la propiedad returnShutdownType.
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
     * Define el valor de la propiedad returnShutdownType.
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
     * Obtiene el valor de la propiedad returnShutdownTypeDescription.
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
     * Define el valor de la propiedad returnShutdownTypeDescription.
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
     * Obtiene el valor de la propiedad returnSjDistrictCode.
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
     * Define el valor de la propiedad returnSjDistrictCode.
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
     * Obtiene el valor de la propiedad returnSjDistrictCodeDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnSjDistrictCodeDescription() {
        return returnSjDistrictCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnSjDistrictCodeDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnSjDistrictCodeDescription(String value) {
        this.returnSjDistrictCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStdJobNo.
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
     * Define el valor de la propiedad returnStdJobNo.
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
     * Obtiene el valor de la propiedad returnStdJobNoDescription.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReturnStdJobNoDescription() {
        return returnStdJobNoDescription;
    }

    /**
     * Define el valor de la propiedad returnStdJobNoDescription.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReturnStdJobNoDescription(String value) {
        this.returnStdJobNoDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnTaskAPTWExistsInd.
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
     * Define el valor de la propiedad returnTaskAPTWExistsInd.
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
     * Obtiene el valor de la propiedad returnUnitOfWork.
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
     * Define el valor de la propiedad returnUnitOfWork.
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
     * Obtiene el valor de la propiedad returnUnitOfWorkDescription.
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
     * Define el valor de la propiedad returnUnitOfWorkDescription.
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
     * Obtiene el valor de la propiedad returnUnitsComplete.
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
     * Define el valor de la propiedad returnUnitsComplete.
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
     * Obtiene el valor de la propiedad returnUnitsInvCharge.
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
     * Define el valor de la propiedad returnUnitsInvCharge.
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
     * Obtiene el valor de la propiedad returnUnitsRequired.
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
     * Define el valor de la propiedad returnUnitsRequired.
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
     * Obtiene el valor de la propiedad returnUowRate.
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
     * Define el valor de la propiedad returnUowRate.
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
     * Obtiene el valor de la propiedad returnValueEarned.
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
     * Define el valor de la propiedad returnValueEarned.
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
     * Obtiene el valor de la propiedad returnView.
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
     * Define el valor de la propiedad returnView.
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
     * Obtiene el valor de la propiedad returnWorkGroup.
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
     * Define el valor de la propiedad returnWorkGroup.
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
     * Obtiene el valor de la propiedad returnWorkGroupDescription.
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
     * Define el valor de la propiedad returnWorkGroupDescription.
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
     * Obtiene el valor de la propiedad returnWorkOrder.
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
     * Define el valor de la propiedad returnWorkOrder.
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
     * Obtiene el valor de la propiedad returnWorkOrderDesc.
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
     * Define el valor de la propiedad returnWorkOrderDesc.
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
     * Obtiene el valor de la propiedad returnWorkOrderJobCode.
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
     * Define el valor de la propiedad returnWorkOrderJobCode.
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
     * Obtiene el valor de la propiedad returnWorkOrderStatusM.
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
     * Define el valor de la propiedad returnWorkOrderStatusM.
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
     * Obtiene el valor de la propiedad returnWorkOrderStatusMDescription.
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
     * Define el valor de la propiedad returnWorkOrderStatusMDescription.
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
     * Obtiene el valor de la propiedad returnWorkOrderStatusU.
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
     * Define el valor de la propiedad returnWorkOrderStatusU.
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
     * Obtiene el valor de la propiedad returnWorkOrderStatusUDescription.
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
     * Define el valor de la propiedad returnWorkOrderStatusUDescription.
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
     * Obtiene el valor de la propiedad returnWorkOrderType.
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
     * Define el valor de la propiedad returnWorkOrderType.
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
     * Obtiene el valor de la propiedad returnWorkOrderTypeDescription.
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
     * Define el valor de la propiedad returnWorkOrderTypeDescription.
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
