package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateRequestDTO", propOrder = {"afudcDateInService", "afudcSuspendFlag", "wpUpdateInd", "accountCode", "accountCodeEnabled", "actualCostReallocation", "actualFinishDate", "actualFinishTime", "actualStartDate", "actualStartTime", "addEstimatedFlg1", "addEstimatedFlg10", "addEstimatedFlg2", "addEstimatedFlg3", "addEstimatedFlg4", "addEstimatedFlg5", "addEstimatedFlg6", "addEstimatedFlg7", "addEstimatedFlg8", "addEstimatedFlg9", "assignPerson", "assocEquipmentItem", "assocEquipmentItemNo", "associatedBPU", "authsdBy", "authsdDate", "authsdPosition", "authsdTime", "autoRequisitionInd", "billableInd", "calculatedDurationsFlag", "calculatedEquipmentFlag", "calculatedLabFlag", "calculatedMatFlag", "calculatedOtherFlag", "capitalProcess", "capitalWorkOrderSw", "closeCommitDate", "compCode", "compModCode", "conAstSegFr", "conAstSegTo", "copyDistrictCode", "copyDocsLinkedFlg", "copyEqpFlag", "copyMatFlag", "copyRequestId", "copyResFlag", "copyTasksFlg", "copyWorkOrder", "crew", "custNo", "districtCode", "entityType", "equipmentLocation", "equipmentNo", "equipmentRef", "equipmentStatus", "estimateNo1", "estimateNo10", "estimateNo2", "estimateNo3", "estimateNo4", "estimateNo5", "estimateNo6", "estimateNo7", "estimateNo8", "estimateNo9", "estimatedDurationsHrs", "estimatedEquipmentCost", "estimatedLabCost", "estimatedLabHrs", "estimatedMatCost", "estimatedOtherCost", "failurePart", "faxNumber", "integUpdateSw", "itemNo1", "itemNo10", "itemNo2", "itemNo3", "itemNo4", "itemNo5", "itemNo6", "itemNo7", "itemNo8", "itemNo9", "jobCode1", "jobCode10", "jobCode2", "jobCode3", "jobCode4", "jobCode5", "jobCode6", "jobCode7", "jobCode8", "jobCode9", "l1FailurePart", "l1Mnemonic", "l1PartNo", "lastTranReallocation", "linkedInd", "lnrScaleUnitsReqd", "location", "locationFr", "maintenanceSchedTask", "maintenanceType", "mustStartInd", "noticeLocn", "origDocNo", "origDocType", "origMethod", "origPriority", "originatorId", "paperHist", "parentWo", "permitReqdSw", "planFinDate", "planFinTime", "planOffsetSw", "planPriority", "planStrDate", "planStrTime", "printJobCardInd", "projectNo", "purchOrderItem", "purchOrderNo", "quantityPack1", "quantityPack10", "quantityPack2", "quantityPack3", "quantityPack4", "quantityPack5", "quantityPack6", "quantityPack7", "quantityPack8", "quantityPack9", "quoteValue", "raisedDate", "raisedTime", "reallocationCostAccount", "reallocationCrEe", "reallocationFreqInd", "reallocationLimitVal", "reallocationMarginPc", "reallocationMethod", "reallocationProject", "reallocationVarAccount", "reallocationWo", "recallTime", "relatedWo", "requestId", "requiredAttributes", "requiredByDate", "requiredByTime", "requisitionStartDate", "requisitionStartTime", "respondedDate", "respondedTime", "revenueCode", "riskCode1", "riskCode10", "riskCode2", "riskCode3", "riskCode4", "riskCode5", "riskCode6", "riskCode7", "riskCode8", "riskCode9", "serviceOffDate", "serviceOffTime", "serviceOnDate", "serviceOnTime", "shutdownEquipmentNo", "shutdownEquipmentRef", "shutdownNo", "shutdownType", "sjDistrictCode", "stdJobNo", "textToCopyInd", "unitOfWork", "unitsRequired", "versionNo1", "versionNo10", "versionNo2", "versionNo3", "versionNo4", "versionNo5", "versionNo6", "versionNo7", "versionNo8", "versionNo9", "workGroup", "workOrder", "workOrderDesc", "workOrderJobCode", "workOrderPrefix", "workOrderStatusU", "workOrderType"})
public class WorkOrderServiceCreateRequestDTO extends AbstractDTO {

    // Without this name the element would default to the field name, afudcDateInService, so its
    // case would not match the element the service schema expects. The same holds for the next two
    // fields.
    @XmlElement(name = "AFUDCDateInService")
    protected String afudcDateInService;
    @XmlElement(name = "AFUDCSuspendFlag")
    protected String afudcSuspendFlag;
    // The explicit name keeps the upper-case prefix that the default field-name mapping would
    // lose.
    @XmlElement(name = "WPUpdateInd")
    protected String wpUpdateInd;
    // From here on, each field maps to an element with the same name as the field. Renaming a
    // field therefore changes the XML element name, and the propOrder entry must change with it.
    protected String accountCode;
    protected String accountCodeEnabled;
    protected String actualCostReallocation;
    protected String actualFinishDate;
    protected String actualFinishTime;
    protected String actualStartDate;
    protected String actualStartTime;
    // This is the first of ten numbered slots. Groups with the same number (addEstimatedFlg,
    // estimateNo, itemNo, jobCode, quantityPack, riskCode, versionNo) are separate fields with no
    // array or list behind them. Setting slot 3 does not require slots 1 and 2 to be set.
    protected String addEstimatedFlg1;
    protected String addEstimatedFlg10;
    protected String addEstimatedFlg2;
    protected String addEstimatedFlg3;
    protected String addEstimatedFlg4;
    protected String addEstimatedFlg5;
    protected String addEstimatedFlg6;
    protected String addEstimatedFlg7;
    protected String addEstimatedFlg8;
    protected String addEstimatedFlg9;
    protected String assignPerson;
    protected String assocEquipmentItem;
    protected String assocEquipmentItemNo;
    protected String associatedBPU;
    protected String authsdBy;
    protected String authsdDate;
    protected String authsdPosition;
    protected String authsdTime;
    protected String autoRequisitionInd;
    protected String billableInd;
    protected String calculatedDurationsFlag;
    protected String calculatedEquipmentFlag;
    protected String calculatedLabFlag;
    protected String calculatedMatFlag;
    protected String calculatedOtherFlag;
    protected String capitalProcess;
    protected String capitalWorkOrderSw;
    protected String closeCommitDate;
    protected String compCode;
    protected String compModCode;
    protected String conAstSegFr;
    protected String conAstSegTo;
    protected String copyDistrictCode;
    protected String copyDocsLinkedFlg;
    protected String copyEqpFlag;
    protected String copyMatFlag;
    protected String copyRequestId;
    protected String copyResFlag;
    protected String copyTasksFlg;
    // This field is a nested structure, not a plain string. When it is set, its own fields are
    // written as child elements of copyWorkOrder. When it is null, the whole element is omitted.
    protected WorkOrderDTO copyWorkOrder;
    protected String crew;
    protected String custNo;
    protected String districtCode;
    protected String entityType;
    protected String equipmentLocation;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String equipmentStatus;
    // This is the first of ten estimate slots. propOrder lists slot 10 directly after slot 1, to
    // match the declaration order here.
    protected String estimateNo1;
    protected String estimateNo10;
    protected String estimateNo2;
    protected String estimateNo3;
    protected String estimateNo4;
    protected String estimateNo5;
    protected String estimateNo6;
    protected String estimateNo7;
    protected String estimateNo8;
    protected String estimateNo9;
    // The estimate values are strings. A value such as "12.5" is passed through exactly as given,
    // with no rounding or number check.
    protected String estimatedDurationsHrs;
    protected String estimatedEquipmentCost;
    protected String estimatedLabCost;
    protected String estimatedLabHrs;
    protected String estimatedMatCost;
    protected String estimatedOtherCost;
    protected String failurePart;
    protected String faxNumber;
    protected String integUpdateSw;
    protected String itemNo1;
    protected String itemNo10;
    protected String itemNo2;
    protected String itemNo3;
    protected String itemNo4;
    protected String itemNo5;
    protected String itemNo6;
    protected String itemNo7;
    protected String itemNo8;
    protected String itemNo9;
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
    protected String l1FailurePart;
    protected String l1Mnemonic;
    protected String l1PartNo;
    // Together with actualCostReallocation and the reallocation* fields, this field travels as
    // independent text. The class does not check that they agree with each other.
    protected String lastTranReallocation;
    protected String linkedInd;
    protected String lnrScaleUnitsReqd;
    protected String location;
    protected String locationFr;
    protected String maintenanceSchedTask;
    protected String maintenanceType;
    protected String mustStartInd;
    protected String noticeLocn;
    protected String origDocNo;
    protected String origDocType;
    protected String origMethod;
    protected String origPriority;
    protected String originatorId;
    protected String paperHist;
    // parentWo is a plain string, while relatedWo, reallocationWo, copyWorkOrder and workOrder use
    // the nested WorkOrderDTO type. Keep the types as declared, because the element content
    // differs between the two forms.
    protected String parentWo;
    protected String permitReqdSw;
    protected String planFinDate;
    protected String planFinTime;
    protected String planOffsetSw;
    protected String planPriority;
    protected String planStrDate;
    protected String planStrTime;
    protected String printJobCardInd;
    protected String projectNo;
    protected String purchOrderItem;
    protected String purchOrderNo;
    protected String quantityPack1;
    protected String quantityPack10;
    protected String quantityPack2;
    protected String quantityPack3;
    protected String quantityPack4;
    protected String quantityPack5;
    protected String quantityPack6;
    protected String quantityPack7;
    protected String quantityPack8;
    protected String quantityPack9;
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
    // This nested work-order reference is written as child elements and is omitted when null.
    protected WorkOrderDTO reallocationWo;
    protected String recallTime;
    // This nested work-order reference is written as child elements and is omitted when null.
    protected WorkOrderDTO relatedWo;
    protected String requestId;
    // This nested structure is written under the requiredAttributes element. Nothing here fills it
    // by default, so it stays null and is omitted unless a caller sets it.
    protected WorkOrderServiceCreateRequiredAttributesDTO requiredAttributes;
    protected String requiredByDate;
    protected String requiredByTime;
    protected String requisitionStartDate;
    protected String requisitionStartTime;
    protected String respondedDate;
    protected String respondedTime;
    protected String revenueCode;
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
    protected String serviceOffDate;
    protected String serviceOffTime;
    protected String serviceOnDate;
    protected String serviceOnTime;
    protected String shutdownEquipmentNo;
    protected String shutdownEquipmentRef;
    protected String shutdownNo;
    protected String shutdownType;
    protected String sjDistrictCode;
    protected String stdJobNo;
    protected String textToCopyInd;
    protected String unitOfWork;
    protected String unitsRequired;
    protected String versionNo1;
    protected String versionNo10;
    protected String versionNo2;
    protected String versionNo3;
    protected String versionNo4;
    protected String versionNo5;
    protected String versionNo6;
    protected String versionNo7;
    protected String versionNo8;
    protected String versionNo9;
    protected String workGroup;
    // This is the work-order identifier, held in the nested DTO. It is null unless set, and when
    // null no workOrder element is sent.
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;
    protected String workOrderJobCode;
    protected String workOrderPrefix;
    // The trailing U is part of the field name and of the XML element name. Renaming the field
    // changes the element the service receives.
    protected String workOrderStatusU;
    protected String workOrderType;

    /**
     * Obtiene el valor de la propiedad afudcDateInService.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAFUDCDateInService() {
        // This returns the bound field as it is, and may return null when the value was never set
        // or the element was absent on unmarshal.
        return afudcDateInService;
    }

    /**
     * Define el valor de la propiedad afudcDateInService.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAFUDCDateInService(String value) {
        // This stores the reference as given, with no trimming or check. null clears the value,
        // and the element is then omitted from the output.
        this.afudcDateInService = value;
    }

    /**
     * Obtiene el valor de la propiedad afudcSuspendFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAFUDCSuspendFlag() {
        return afudcSuspendFlag;
    }

    /**
     * Define el valor de la propiedad afudcSuspendFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAFUDCSuspendFlag(String value) {
        this.afudcSuspendFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad wpUpdateInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWPUpdateInd() {
        return wpUpdateInd;
    }

    /**
     * Define el valor de la propiedad wpUpdateInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWPUpdateInd(String value) {
        this.wpUpdateInd = value;
    }

    /**
     * Obtiene el valor de la propiedad accountCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Define el valor de la propiedad accountCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Obtiene el valor de la propiedad accountCodeEnabled.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAccountCodeEnabled() {
        return accountCodeEnabled;
    }

    /**
     * Define el valor de la propiedad accountCodeEnabled.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAccountCodeEnabled(String value) {
        this.accountCodeEnabled = value;
    }

    /**
     * Obtiene el valor de la propiedad actualCostReallocation.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActualCostReallocation() {
        return actualCostReallocation;
    }

    /**
     * Define el valor de la propiedad actualCostReallocation.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActualCostReallocation(String value) {
        this.actualCostReallocation = value;
    }

    /**
     * Obtiene el valor de la propiedad actualFinishDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActualFinishDate() {
        return actualFinishDate;
    }

    /**
     * Define el valor de la propiedad actualFinishDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActualFinishDate(String value) {
        this.actualFinishDate = value;
    }

    /**
     * Obtiene el valor de la propiedad actualFinishTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActualFinishTime() {
        return actualFinishTime;
    }

    /**
     * Define el valor de la propiedad actualFinishTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActualFinishTime(String value) {
        this.actualFinishTime = value;
    }

    /**
     * Obtiene el valor de la propiedad actualStartDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActualStartDate() {
        return actualStartDate;
    }

    /**
     * Define el valor de la propiedad actualStartDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActualStartDate(String value) {
        this.actualStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad actualStartTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActualStartTime() {
        return actualStartTime;
    }

    /**
     * Define el valor de la propiedad actualStartTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setActualStartTime(String value) {
        this.actualStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg1() {
        return addEstimatedFlg1;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg1(String value) {
        this.addEstimatedFlg1 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg10() {
        return addEstimatedFlg10;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg10(String value) {
        this.addEstimatedFlg10 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg2() {
        return addEstimatedFlg2;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg2(String value) {
        this.addEstimatedFlg2 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg3() {
        return addEstimatedFlg3;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg3(String value) {
        this.addEstimatedFlg3 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg4() {
        return addEstimatedFlg4;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg4(String value) {
        this.addEstimatedFlg4 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg5() {
        return addEstimatedFlg5;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg5(String value) {
        this.addEstimatedFlg5 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg6() {
        return addEstimatedFlg6;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg6(String value) {
        this.addEstimatedFlg6 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg7() {
        return addEstimatedFlg7;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg7(String value) {
        this.addEstimatedFlg7 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg8() {
        return addEstimatedFlg8;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg8(String value) {
        this.addEstimatedFlg8 = value;
    }

    /**
     * Obtiene el valor de la propiedad addEstimatedFlg9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAddEstimatedFlg9() {
        return addEstimatedFlg9;
    }

    /**
     * Define el valor de la propiedad addEstimatedFlg9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAddEstimatedFlg9(String value) {
        this.addEstimatedFlg9 = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPerson.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAssignPerson() {
        return assignPerson;
    }

    /**
     * Define el valor de la propiedad assignPerson.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAssignPerson(String value) {
        this.assignPerson = value;
    }

    /**
     * Obtiene el valor de la propiedad assocEquipmentItem.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAssocEquipmentItem() {
        return assocEquipmentItem;
    }

    /**
     * Define el valor de la propiedad assocEquipmentItem.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAssocEquipmentItem(String value) {
        this.assocEquipmentItem = value;
    }

    /**
     * Obtiene el valor de la propiedad assocEquipmentItemNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAssocEquipmentItemNo() {
        return assocEquipmentItemNo;
    }

    /**
     * Define el valor de la propiedad assocEquipmentItemNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAssocEquipmentItemNo(String value) {
        this.assocEquipmentItemNo = value;
    }

    /**
     * Obtiene el valor de la propiedad associatedBPU.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAssociatedBPU() {
        return associatedBPU;
    }

    /**
     * Define el valor de la propiedad associatedBPU.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAssociatedBPU(String value) {
        this.associatedBPU = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdBy.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthsdBy() {
        return authsdBy;
    }

    /**
     * Define el valor de la propiedad authsdBy.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthsdBy(String value) {
        this.authsdBy = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthsdDate() {
        return authsdDate;
    }

    /**
     * Define el valor de la propiedad authsdDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthsdDate(String value) {
        this.authsdDate = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdPosition.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthsdPosition() {
        return authsdPosition;
    }

    /**
     * Define el valor de la propiedad authsdPosition.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthsdPosition(String value) {
        this.authsdPosition = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthsdTime() {
        return authsdTime;
    }

    /**
     * Define el valor de la propiedad authsdTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthsdTime(String value) {
        this.authsdTime = value;
    }

    /**
     * Obtiene el valor de la propiedad autoRequisitionInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAutoRequisitionInd() {
        return autoRequisitionInd;
    }

    /**
     * Define el valor de la propiedad autoRequisitionInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAutoRequisitionInd(String value) {
        this.autoRequisitionInd = value;
    }

    /**
     * Obtiene el valor de la propiedad billableInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBillableInd() {
        return billableInd;
    }

    /**
     * Define el valor de la propiedad billableInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBillableInd(String value) {
        this.billableInd = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedDurationsFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCalculatedDurationsFlag() {
        return calculatedDurationsFlag;
    }

    /**
     * Define el valor de la propiedad calculatedDurationsFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalculatedDurationsFlag(String value) {
        this.calculatedDurationsFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedEquipmentFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCalculatedEquipmentFlag() {
        return calculatedEquipmentFlag;
    }

    /**
     * Define el valor de la propiedad calculatedEquipmentFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalculatedEquipmentFlag(String value) {
        this.calculatedEquipmentFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedLabFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCalculatedLabFlag() {
        return calculatedLabFlag;
    }

    /**
     * Define el valor de la propiedad calculatedLabFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalculatedLabFlag(String value) {
        this.calculatedLabFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedMatFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCalculatedMatFlag() {
        return calculatedMatFlag;
    }

    /**
     * Define el valor de la propiedad calculatedMatFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalculatedMatFlag(String value) {
        this.calculatedMatFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad calculatedOtherFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCalculatedOtherFlag() {
        return calculatedOtherFlag;
    }

    /**
     * Define el valor de la propiedad calculatedOtherFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalculatedOtherFlag(String value) {
        this.calculatedOtherFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad capitalProcess.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCapitalProcess() {
        return capitalProcess;
    }

    /**
     * Define el valor de la propiedad capitalProcess.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCapitalProcess(String value) {
        this.capitalProcess = value;
    }

    /**
     * Obtiene el valor de la propiedad capitalWorkOrderSw.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCapitalWorkOrderSw() {
        return capitalWorkOrderSw;
    }

    /**
     * Define el valor de la propiedad capitalWorkOrderSw.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCapitalWorkOrderSw(String value) {
        this.capitalWorkOrderSw = value;
    }

    /**
     * Obtiene el valor de la propiedad closeCommitDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCloseCommitDate() {
        return closeCommitDate;
    }

    /**
     * Define el valor de la propiedad closeCommitDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCloseCommitDate(String value) {
        this.closeCommitDate = value;
    }

    /**
     * Obtiene el valor de la propiedad compCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCompCode() {
        return compCode;
    }

    /**
     * Define el valor de la propiedad compCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCompCode(String value) {
        this.compCode = value;
    }

    /**
     * Obtiene el valor de la propiedad compModCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCompModCode() {
        return compModCode;
    }

    /**
     * Define el valor de la propiedad compModCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCompModCode(String value) {
        this.compModCode = value;
    }

    /**
     * Obtiene el valor de la propiedad conAstSegFr.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConAstSegFr() {
        return conAstSegFr;
    }

    /**
     * Define el valor de la propiedad conAstSegFr.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConAstSegFr(String value) {
        this.conAstSegFr = value;
    }

    /**
     * Obtiene el valor de la propiedad conAstSegTo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConAstSegTo() {
        return conAstSegTo;
    }

    /**
     * Define el valor de la propiedad conAstSegTo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConAstSegTo(String value) {
        this.conAstSegTo = value;
    }

    /**
     * Obtiene el valor de la propiedad copyDistrictCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyDistrictCode() {
        return copyDistrictCode;
    }

    /**
     * Define el valor de la propiedad copyDistrictCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyDistrictCode(String value) {
        this.copyDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad copyDocsLinkedFlg.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyDocsLinkedFlg() {
        return copyDocsLinkedFlg;
    }

    /**
     * Define el valor de la propiedad copyDocsLinkedFlg.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyDocsLinkedFlg(String value) {
        this.copyDocsLinkedFlg = value;
    }

    /**
     * Obtiene el valor de la propiedad copyEqpFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyEqpFlag() {
        return copyEqpFlag;
    }

    /**
     * Define el valor de la propiedad copyEqpFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyEqpFlag(String value) {
        this.copyEqpFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyMatFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyMatFlag() {
        return copyMatFlag;
    }

    /**
     * Define el valor de la propiedad copyMatFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyMatFlag(String value) {
        this.copyMatFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyRequestId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyRequestId() {
        return copyRequestId;
    }

    /**
     * Define el valor de la propiedad copyRequestId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyRequestId(String value) {
        this.copyRequestId = value;
    }

    /**
     * Obtiene el valor de la propiedad copyResFlag.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyResFlag() {
        return copyResFlag;
    }

    /**
     * Define el valor de la propiedad copyResFlag.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyResFlag(String value) {
        this.copyResFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad copyTasksFlg.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCopyTasksFlg() {
        return copyTasksFlg;
    }

    /**
     * Define el valor de la propiedad copyTasksFlg.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCopyTasksFlg(String value) {
        this.copyTasksFlg = value;
    }

    /**
     * Obtiene el valor de la propiedad copyWorkOrder.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     */
    public WorkOrderDTO getCopyWorkOrder() {
        // This returns the nested DTO instance itself, so changes made through it show up in this
        // request.
        return copyWorkOrder;
    }

    /**
     * Define el valor de la propiedad copyWorkOrder.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     */
    public void setCopyWorkOrder(WorkOrderDTO value) {
        // This stores the given instance, not a copy. Later changes to that object still affect
        // what is marshalled.
        this.copyWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad crew.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCrew() {
        return crew;
    }

    /**
     * Define el valor de la propiedad crew.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCrew(String value) {
        this.crew = value;
    }

    /**
     * Obtiene el valor de la propiedad custNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCustNo() {
        return custNo;
    }

    /**
     * Define el valor de la propiedad custNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCustNo(String value) {
        this.custNo = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad entityType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Define el valor de la propiedad entityType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentLocation.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEquipmentLocation() {
        return equipmentLocation;
    }

    /**
     * Define el valor de la propiedad equipmentLocation.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEquipmentLocation(String value) {
        this.equipmentLocation = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define el valor de la propiedad equipmentNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentRef.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define el valor de la propiedad equipmentRef.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentStatus.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    /**
     * Define el valor de la propiedad equipmentStatus.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEquipmentStatus(String value) {
        this.equipmentStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo1() {
        return estimateNo1;
    }

    /**
     * Define el valor de la propiedad estimateNo1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo1(String value) {
        this.estimateNo1 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo10() {
        return estimateNo10;
    }

    /**
     * Define el valor de la propiedad estimateNo10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo10(String value) {
        this.estimateNo10 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo2() {
        return estimateNo2;
    }

    /**
     * Define el valor de la propiedad estimateNo2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo2(String value) {
        this.estimateNo2 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo3() {
        return estimateNo3;
    }

    /**
     * Define el valor de la propiedad estimateNo3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo3(String value) {
        this.estimateNo3 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo4() {
        return estimateNo4;
    }

    /**
     * Define el valor de la propiedad estimateNo4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo4(String value) {
        this.estimateNo4 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo5() {
        return estimateNo5;
    }

    /**
     * Define el valor de la propiedad estimateNo5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo5(String value) {
        this.estimateNo5 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo6() {
        return estimateNo6;
    }

    /**
     * Define el valor de la propiedad estimateNo6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo6(String value) {
        this.estimateNo6 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo7() {
        return estimateNo7;
    }

    /**
     * Define el valor de la propiedad estimateNo7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo7(String value) {
        this.estimateNo7 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo8() {
        return estimateNo8;
    }

    /**
     * Define el valor de la propiedad estimateNo8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo8(String value) {
        this.estimateNo8 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimateNo9() {
        return estimateNo9;
    }

    /**
     * Define el valor de la propiedad estimateNo9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimateNo9(String value) {
        this.estimateNo9 = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedDurationsHrs.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedDurationsHrs() {
        return estimatedDurationsHrs;
    }

    /**
     * Define el valor de la propiedad estimatedDurationsHrs.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedDurationsHrs(String value) {
        this.estimatedDurationsHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedEquipmentCost.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedEquipmentCost() {
        return estimatedEquipmentCost;
    }

    /**
     * Define el valor de la propiedad estimatedEquipmentCost.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedEquipmentCost(String value) {
        this.estimatedEquipmentCost = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedLabCost.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedLabCost() {
        return estimatedLabCost;
    }

    /**
     * Define el valor de la propiedad estimatedLabCost.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedLabCost(String value) {
        this.estimatedLabCost = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedLabHrs.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedLabHrs() {
        return estimatedLabHrs;
    }

    /**
     * Define el valor de la propiedad estimatedLabHrs.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedLabHrs(String value) {
        this.estimatedLabHrs = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedMatCost.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedMatCost() {
        return estimatedMatCost;
    }

    /**
     * Define el valor de la propiedad estimatedMatCost.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedMatCost(String value) {
        this.estimatedMatCost = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedOtherCost.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEstimatedOtherCost() {
        return estimatedOtherCost;
    }

    /**
     * Define el valor de la propiedad estimatedOtherCost.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEstimatedOtherCost(String value) {
        this.estimatedOtherCost = value;
    }

    /**
     * Obtiene el valor de la propiedad failurePart.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Define el valor de la propiedad failurePart.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad faxNumber.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Define el valor de la propiedad faxNumber.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFaxNumber(String value) {
        this.faxNumber = value;
    }

    /**
     * Obtiene el valor de la propiedad integUpdateSw.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIntegUpdateSw() {
        return integUpdateSw;
    }

    /**
     * Define el valor de la propiedad integUpdateSw.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIntegUpdateSw(String value) {
        this.integUpdateSw = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo1() {
        return itemNo1;
    }

    /**
     * Define el valor de la propiedad itemNo1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo1(String value) {
        this.itemNo1 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo10() {
        return itemNo10;
    }

    /**
     * Define el valor de la propiedad itemNo10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo10(String value) {
        this.itemNo10 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo2() {
        return itemNo2;
    }

    /**
     * Define el valor de la propiedad itemNo2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo2(String value) {
        this.itemNo2 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo3() {
        return itemNo3;
    }

    /**
     * Define el valor de la propiedad itemNo3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo3(String value) {
        this.itemNo3 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo4() {
        return itemNo4;
    }

    /**
     * Define el valor de la propiedad itemNo4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo4(String value) {
        this.itemNo4 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo5() {
        return itemNo5;
    }

    /**
     * Define el valor de la propiedad itemNo5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo5(String value) {
        this.itemNo5 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo6() {
        return itemNo6;
    }

    /**
     * Define el valor de la propiedad itemNo6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo6(String value) {
        this.itemNo6 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo7() {
        return itemNo7;
    }

    /**
     * Define el valor de la propiedad itemNo7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo7(String value) {
        this.itemNo7 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo8() {
        return itemNo8;
    }

    /**
     * Define el valor de la propiedad itemNo8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo8(String value) {
        this.itemNo8 = value;
    }

    /**
     * Obtiene el valor de la propiedad itemNo9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getItemNo9() {
        return itemNo9;
    }

    /**
     * Define el valor de la propiedad itemNo9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setItemNo9(String value) {
        this.itemNo9 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode1() {
        return jobCode1;
    }

    /**
     * Define el valor de la propiedad jobCode1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Define el valor de la propiedad jobCode10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Define el valor de la propiedad jobCode2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Define el valor de la propiedad jobCode3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Define el valor de la propiedad jobCode4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Define el valor de la propiedad jobCode5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Define el valor de la propiedad jobCode6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Define el valor de la propiedad jobCode7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Define el valor de la propiedad jobCode8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Define el valor de la propiedad jobCode9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad l1FailurePart.
     *
     * @return possible object is
     * {@link String }
     */
    public String getL1FailurePart() {
        return l1FailurePart;
    }

    /**
     * Define el valor de la propiedad l1FailurePart.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setL1FailurePart(String value) {
        this.l1FailurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad l1Mnemonic.
     *
     * @return possible object is
     * {@link String }
     */
    public String getL1Mnemonic() {
        return l1Mnemonic;
    }

    /**
     * Define el valor de la propiedad l1Mnemonic.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setL1Mnemonic(String value) {
        this.l1Mnemonic = value;
    }

    /**
     * Obtiene el valor de la propiedad l1PartNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getL1PartNo() {
        return l1PartNo;
    }

    /**
     * Define el valor de la propiedad l1PartNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setL1PartNo(String value) {
        this.l1PartNo = value;
    }

    /**
     * Obtiene el valor de la propiedad lastTranReallocation.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLastTranReallocation() {
        return lastTranReallocation;
    }

    /**
     * Define el valor de la propiedad lastTranReallocation.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLastTranReallocation(String value) {
        this.lastTranReallocation = value;
    }

    /**
     * Obtiene el valor de la propiedad linkedInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLinkedInd() {
        return linkedInd;
    }

    /**
     * Define el valor de la propiedad linkedInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLinkedInd(String value) {
        this.linkedInd = value;
    }

    /**
     * Obtiene el valor de la propiedad lnrScaleUnitsReqd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLnrScaleUnitsReqd() {
        return lnrScaleUnitsReqd;
    }

    /**
     * Define el valor de la propiedad lnrScaleUnitsReqd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLnrScaleUnitsReqd(String value) {
        this.lnrScaleUnitsReqd = value;
    }

    /**
     * Obtiene el valor de la propiedad location.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLocation() {
        return location;
    }

    /**
     * Define el valor de la propiedad location.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Obtiene el valor de la propiedad locationFr.
     *
     * @return possible object is
     * {@link String }
     */
    public String getLocationFr() {
        return locationFr;
    }

    /**
     * Define el valor de la propiedad locationFr.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setLocationFr(String value) {
        this.locationFr = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceSchedTask.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaintenanceSchedTask() {
        return maintenanceSchedTask;
    }

    /**
     * Define el valor de la propiedad maintenanceSchedTask.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaintenanceSchedTask(String value) {
        this.maintenanceSchedTask = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaintenanceType() {
        return maintenanceType;
    }

    /**
     * Define el valor de la propiedad maintenanceType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaintenanceType(String value) {
        this.maintenanceType = value;
    }

    /**
     * Obtiene el valor de la propiedad mustStartInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMustStartInd() {
        return mustStartInd;
    }

    /**
     * Define el valor de la propiedad mustStartInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMustStartInd(String value) {
        this.mustStartInd = value;
    }

    /**
     * Obtiene el valor de la propiedad noticeLocn.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNoticeLocn() {
        return noticeLocn;
    }

    /**
     * Define el valor de la propiedad noticeLocn.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNoticeLocn(String value) {
        this.noticeLocn = value;
    }

    /**
     * Obtiene el valor de la propiedad origDocNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrigDocNo() {
        return origDocNo;
    }

    /**
     * Define el valor de la propiedad origDocNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrigDocNo(String value) {
        this.origDocNo = value;
    }

    /**
     * Obtiene el valor de la propiedad origDocType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrigDocType() {
        return origDocType;
    }

    /**
     * Define el valor de la propiedad origDocType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrigDocType(String value) {
        this.origDocType = value;
    }

    /**
     * Obtiene el valor de la propiedad origMethod.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrigMethod() {
        return origMethod;
    }

    /**
     * Define el valor de la propiedad origMethod.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrigMethod(String value) {
        this.origMethod = value;
    }

    /**
     * Obtiene el valor de la propiedad origPriority.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOrigPriority() {
        return origPriority;
    }

    /**
     * Define el valor de la propiedad origPriority.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOrigPriority(String value) {
        this.origPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad originatorId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOriginatorId() {
        return originatorId;
    }

    /**
     * Define el valor de la propiedad originatorId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOriginatorId(String value) {
        this.originatorId = value;
    }

    /**
     * Obtiene el valor de la propiedad paperHist.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPaperHist() {
        return paperHist;
    }

    /**
     * Define el valor de la propiedad paperHist.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPaperHist(String value) {
        this.paperHist = value;
    }

    /**
     * Obtiene el valor de la propiedad parentWo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getParentWo() {
        return parentWo;
    }

    /**
     * Define el valor de la propiedad parentWo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setParentWo(String value) {
        this.parentWo = value;
    }

    /**
     * Obtiene el valor de la propiedad permitReqdSw.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPermitReqdSw() {
        return permitReqdSw;
    }

    /**
     * Define el valor de la propiedad permitReqdSw.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPermitReqdSw(String value) {
        this.permitReqdSw = value;
    }

    /**
     * Obtiene el valor de la propiedad planFinDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanFinDate() {
        return planFinDate;
    }

    /**
     * Define el valor de la propiedad planFinDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanFinDate(String value) {
        this.planFinDate = value;
    }

    /**
     * Obtiene el valor de la propiedad planFinTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanFinTime() {
        return planFinTime;
    }

    /**
     * Define el valor de la propiedad planFinTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanFinTime(String value) {
        this.planFinTime = value;
    }

    /**
     * Obtiene el valor de la propiedad planOffsetSw.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanOffsetSw() {
        return planOffsetSw;
    }

    /**
     * Define el valor de la propiedad planOffsetSw.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanOffsetSw(String value) {
        this.planOffsetSw = value;
    }

    /**
     * Obtiene el valor de la propiedad planPriority.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanPriority() {
        return planPriority;
    }

    /**
     * Define el valor de la propiedad planPriority.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanPriority(String value) {
        this.planPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad planStrDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanStrDate() {
        return planStrDate;
    }

    /**
     * Define el valor de la propiedad planStrDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanStrDate(String value) {
        this.planStrDate = value;
    }

    /**
     * Obtiene el valor de la propiedad planStrTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPlanStrTime() {
        return planStrTime;
    }

    /**
     * Define el valor de la propiedad planStrTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPlanStrTime(String value) {
        this.planStrTime = value;
    }

    /**
     * Obtiene el valor de la propiedad printJobCardInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPrintJobCardInd() {
        return printJobCardInd;
    }

    /**
     * Define el valor de la propiedad printJobCardInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPrintJobCardInd(String value) {
        this.printJobCardInd = value;
    }

    /**
     * Obtiene el valor de la propiedad projectNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProjectNo() {
        return projectNo;
    }

    /**
     * Define el valor de la propiedad projectNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProjectNo(String value) {
        this.projectNo = value;
    }

    /**
     * Obtiene el valor de la propiedad purchOrderItem.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPurchOrderItem() {
        return purchOrderItem;
    }

    /**
     * Define el valor de la propiedad purchOrderItem.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPurchOrderItem(String value) {
        this.purchOrderItem = value;
    }

    /**
     * Obtiene el valor de la propiedad purchOrderNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPurchOrderNo() {
        return purchOrderNo;
    }

    /**
     * Define el valor de la propiedad purchOrderNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPurchOrderNo(String value) {
        this.purchOrderNo = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack1() {
        return quantityPack1;
    }

    /**
     * Define el valor de la propiedad quantityPack1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack1(String value) {
        this.quantityPack1 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack10() {
        return quantityPack10;
    }

    /**
     * Define el valor de la propiedad quantityPack10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack10(String value) {
        this.quantityPack10 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack2() {
        return quantityPack2;
    }

    /**
     * Define el valor de la propiedad quantityPack2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack2(String value) {
        this.quantityPack2 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack3() {
        return quantityPack3;
    }

    /**
     * Define el valor de la propiedad quantityPack3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack3(String value) {
        this.quantityPack3 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack4() {
        return quantityPack4;
    }

    /**
     * Define el valor de la propiedad quantityPack4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack4(String value) {
        this.quantityPack4 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack5() {
        return quantityPack5;
    }

    /**
     * Define el valor de la propiedad quantityPack5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack5(String value) {
        this.quantityPack5 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack6() {
        return quantityPack6;
    }

    /**
     * Define el valor de la propiedad quantityPack6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack6(String value) {
        this.quantityPack6 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack7() {
        return quantityPack7;
    }

    /**
     * Define el valor de la propiedad quantityPack7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack7(String value) {
        this.quantityPack7 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack8() {
        return quantityPack8;
    }

    /**
     * Define el valor de la propiedad quantityPack8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack8(String value) {
        this.quantityPack8 = value;
    }

    /**
     * Obtiene el valor de la propiedad quantityPack9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuantityPack9() {
        return quantityPack9;
    }

    /**
     * Define el valor de la propiedad quantityPack9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuantityPack9(String value) {
        this.quantityPack9 = value;
    }

    /**
     * Obtiene el valor de la propiedad quoteValue.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQuoteValue() {
        return quoteValue;
    }

    /**
     * Define el valor de la propiedad quoteValue.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQuoteValue(String value) {
        this.quoteValue = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRaisedDate() {
        return raisedDate;
    }

    /**
     * Define el valor de la propiedad raisedDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRaisedDate(String value) {
        this.raisedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRaisedTime() {
        return raisedTime;
    }

    /**
     * Define el valor de la propiedad raisedTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRaisedTime(String value) {
        this.raisedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationCostAccount.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationCostAccount() {
        return reallocationCostAccount;
    }

    /**
     * Define el valor de la propiedad reallocationCostAccount.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationCostAccount(String value) {
        this.reallocationCostAccount = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationCrEe.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationCrEe() {
        return reallocationCrEe;
    }

    /**
     * Define el valor de la propiedad reallocationCrEe.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationCrEe(String value) {
        this.reallocationCrEe = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationFreqInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationFreqInd() {
        return reallocationFreqInd;
    }

    /**
     * Define el valor de la propiedad reallocationFreqInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationFreqInd(String value) {
        this.reallocationFreqInd = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationLimitVal.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationLimitVal() {
        return reallocationLimitVal;
    }

    /**
     * Define el valor de la propiedad reallocationLimitVal.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationLimitVal(String value) {
        this.reallocationLimitVal = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationMarginPc.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationMarginPc() {
        return reallocationMarginPc;
    }

    /**
     * Define el valor de la propiedad reallocationMarginPc.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationMarginPc(String value) {
        this.reallocationMarginPc = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationMethod.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationMethod() {
        return reallocationMethod;
    }

    /**
     * Define el valor de la propiedad reallocationMethod.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationMethod(String value) {
        this.reallocationMethod = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationProject.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationProject() {
        return reallocationProject;
    }

    /**
     * Define el valor de la propiedad reallocationProject.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationProject(String value) {
        this.reallocationProject = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationVarAccount.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReallocationVarAccount() {
        return reallocationVarAccount;
    }

    /**
     * Define el valor de la propiedad reallocationVarAccount.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReallocationVarAccount(String value) {
        this.reallocationVarAccount = value;
    }

    /**
     * Obtiene el valor de la propiedad reallocationWo.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     */
    public WorkOrderDTO getReallocationWo() {
        return reallocationWo;
    }

    /**
     * Define el valor de la propiedad reallocationWo.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     */
    public void setReallocationWo(WorkOrderDTO value) {
        this.reallocationWo = value;
    }

    /**
     * Obtiene el valor de la propiedad recallTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRecallTime() {
        return recallTime;
    }

    /**
     * Define el valor de la propiedad recallTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRecallTime(String value) {
        this.recallTime = value;
    }

    /**
     * Obtiene el valor de la propiedad relatedWo.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     */
    public WorkOrderDTO getRelatedWo() {
        return relatedWo;
    }

    /**
     * Define el valor de la propiedad relatedWo.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     */
    public void setRelatedWo(WorkOrderDTO value) {
        this.relatedWo = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkOrderServiceCreateRequiredAttributesDTO }
     */
    public WorkOrderServiceCreateRequiredAttributesDTO getRequiredAttributes() {
        // This returns the live nested object, or null if none was set.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     *              {@link WorkOrderServiceCreateRequiredAttributesDTO }
     */
    public void setRequiredAttributes(WorkOrderServiceCreateRequiredAttributesDTO value) {
        // This keeps the caller's instance, so it should not be shared with another request that
        // is being changed at the same time.
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequiredByDate() {
        return requiredByDate;
    }

    /**
     * Define el valor de la propiedad requiredByDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequiredByDate(String value) {
        this.requiredByDate = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequiredByTime() {
        return requiredByTime;
    }

    /**
     * Define el valor de la propiedad requiredByTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequiredByTime(String value) {
        this.requiredByTime = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequisitionStartDate() {
        return requisitionStartDate;
    }

    /**
     * Define el valor de la propiedad requisitionStartDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequisitionStartDate(String value) {
        this.requisitionStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRequisitionStartTime() {
        return requisitionStartTime;
    }

    /**
     * Define el valor de la propiedad requisitionStartTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRequisitionStartTime(String value) {
        this.requisitionStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad respondedDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRespondedDate() {
        return respondedDate;
    }

    /**
     * Define el valor de la propiedad respondedDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRespondedDate(String value) {
        this.respondedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad respondedTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRespondedTime() {
        return respondedTime;
    }

    /**
     * Define el valor de la propiedad respondedTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRespondedTime(String value) {
        this.respondedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad revenueCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRevenueCode() {
        return revenueCode;
    }

    /**
     * Define el valor de la propiedad revenueCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRevenueCode(String value) {
        this.revenueCode = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode1() {
        return riskCode1;
    }

    /**
     * Define el valor de la propiedad riskCode1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode1(String value) {
        this.riskCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode10() {
        return riskCode10;
    }

    /**
     * Define el valor de la propiedad riskCode10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode10(String value) {
        this.riskCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode2() {
        return riskCode2;
    }

    /**
     * Define el valor de la propiedad riskCode2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode2(String value) {
        this.riskCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode3() {
        return riskCode3;
    }

    /**
     * Define el valor de la propiedad riskCode3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode3(String value) {
        this.riskCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode4() {
        return riskCode4;
    }

    /**
     * Define el valor de la propiedad riskCode4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode4(String value) {
        this.riskCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode5() {
        return riskCode5;
    }

    /**
     * Define el valor de la propiedad riskCode5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode5(String value) {
        this.riskCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode6() {
        return riskCode6;
    }

    /**
     * Define el valor de la propiedad riskCode6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode6(String value) {
        this.riskCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode7() {
        return riskCode7;
    }

    /**
     * Define el valor de la propiedad riskCode7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode7(String value) {
        this.riskCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode8() {
        return riskCode8;
    }

    /**
     * Define el valor de la propiedad riskCode8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode8(String value) {
        this.riskCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad riskCode9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getRiskCode9() {
        return riskCode9;
    }

    /**
     * Define el valor de la propiedad riskCode9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRiskCode9(String value) {
        this.riskCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceOffDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceOffDate() {
        return serviceOffDate;
    }

    /**
     * Define el valor de la propiedad serviceOffDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceOffDate(String value) {
        this.serviceOffDate = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceOffTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceOffTime() {
        return serviceOffTime;
    }

    /**
     * Define el valor de la propiedad serviceOffTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceOffTime(String value) {
        this.serviceOffTime = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceOnDate.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceOnDate() {
        return serviceOnDate;
    }

    /**
     * Define el valor de la propiedad serviceOnDate.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceOnDate(String value) {
        this.serviceOnDate = value;
    }

    /**
     * Obtiene el valor de la propiedad serviceOnTime.
     *
     * @return possible object is
     * {@link String }
     */
    public String getServiceOnTime() {
        return serviceOnTime;
    }

    /**
     * Define el valor de la propiedad serviceOnTime.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setServiceOnTime(String value) {
        this.serviceOnTime = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownEquipmentNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getShutdownEquipmentNo() {
        return shutdownEquipmentNo;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setShutdownEquipmentNo(String value) {
        this.shutdownEquipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownEquipmentRef.
     *
     * @return possible object is
     * {@link String }
     */
    public String getShutdownEquipmentRef() {
        return shutdownEquipmentRef;
    }

    /**
     * Define el valor de la propiedad shutdownEquipmentRef.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setShutdownEquipmentRef(String value) {
        this.shutdownEquipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getShutdownNo() {
        return shutdownNo;
    }

    /**
     * Define el valor de la propiedad shutdownNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setShutdownNo(String value) {
        this.shutdownNo = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getShutdownType() {
        return shutdownType;
    }

    /**
     * Define el valor de la propiedad shutdownType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setShutdownType(String value) {
        this.shutdownType = value;
    }

    /**
     * Obtiene el valor de la propiedad sjDistrictCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSjDistrictCode() {
        return sjDistrictCode;
    }

    /**
     * Define el valor de la propiedad sjDistrictCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSjDistrictCode(String value) {
        this.sjDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobNo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStdJobNo() {
        return stdJobNo;
    }

    /**
     * Define el valor de la propiedad stdJobNo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStdJobNo(String value) {
        this.stdJobNo = value;
    }

    /**
     * Obtiene el valor de la propiedad textToCopyInd.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTextToCopyInd() {
        return textToCopyInd;
    }

    /**
     * Define el valor de la propiedad textToCopyInd.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTextToCopyInd(String value) {
        this.textToCopyInd = value;
    }

    /**
     * Obtiene el valor de la propiedad unitOfWork.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUnitOfWork() {
        return unitOfWork;
    }

    /**
     * Define el valor de la propiedad unitOfWork.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUnitOfWork(String value) {
        this.unitOfWork = value;
    }

    /**
     * Obtiene el valor de la propiedad unitsRequired.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUnitsRequired() {
        return unitsRequired;
    }

    /**
     * Define el valor de la propiedad unitsRequired.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUnitsRequired(String value) {
        this.unitsRequired = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo1.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo1() {
        return versionNo1;
    }

    /**
     * Define el valor de la propiedad versionNo1.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo1(String value) {
        this.versionNo1 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo10.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo10() {
        return versionNo10;
    }

    /**
     * Define el valor de la propiedad versionNo10.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo10(String value) {
        this.versionNo10 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo2.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo2() {
        return versionNo2;
    }

    /**
     * Define el valor de la propiedad versionNo2.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo2(String value) {
        this.versionNo2 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo3.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo3() {
        return versionNo3;
    }

    /**
     * Define el valor de la propiedad versionNo3.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo3(String value) {
        this.versionNo3 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo4.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo4() {
        return versionNo4;
    }

    /**
     * Define el valor de la propiedad versionNo4.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo4(String value) {
        this.versionNo4 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo5.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo5() {
        return versionNo5;
    }

    /**
     * Define el valor de la propiedad versionNo5.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo5(String value) {
        this.versionNo5 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo6.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo6() {
        return versionNo6;
    }

    /**
     * Define el valor de la propiedad versionNo6.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo6(String value) {
        this.versionNo6 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo7.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo7() {
        return versionNo7;
    }

    /**
     * Define el valor de la propiedad versionNo7.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo7(String value) {
        this.versionNo7 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo8.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo8() {
        return versionNo8;
    }

    /**
     * Define el valor de la propiedad versionNo8.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo8(String value) {
        this.versionNo8 = value;
    }

    /**
     * Obtiene el valor de la propiedad versionNo9.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersionNo9() {
        return versionNo9;
    }

    /**
     * Define el valor de la propiedad versionNo9.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersionNo9(String value) {
        this.versionNo9 = value;
    }

    /**
     * Obtiene el valor de la propiedad workGroup.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkGroup() {
        return workGroup;
    }

    /**
     * Define el valor de la propiedad workGroup.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkGroup(String value) {
        this.workGroup = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     */
    public WorkOrderDTO getWorkOrder() {
        // This returns the nested work-order DTO held by this request, or null.
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     */
    public void setWorkOrder(WorkOrderDTO value) {
        // This stores the reference as given. Passing null drops the workOrder element from the
        // request.
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderDesc.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkOrderDesc() {
        return workOrderDesc;
    }

    /**
     * Define el valor de la propiedad workOrderDesc.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkOrderDesc(String value) {
        this.workOrderDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderJobCode.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkOrderJobCode() {
        return workOrderJobCode;
    }

    /**
     * Define el valor de la propiedad workOrderJobCode.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkOrderJobCode(String value) {
        this.workOrderJobCode = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderPrefix.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkOrderPrefix() {
        return workOrderPrefix;
    }

    /**
     * Define el valor de la propiedad workOrderPrefix.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkOrderPrefix(String value) {
        this.workOrderPrefix = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusU.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkOrderStatusU() {
        return workOrderStatusU;
    }

    /**
     * Define el valor de la propiedad workOrderStatusU.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkOrderStatusU(String value) {
        this.workOrderStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderType.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Define el valor de la propiedad workOrderType.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWorkOrderType(String value) {
        this.workOrderType = value;
    }

}
