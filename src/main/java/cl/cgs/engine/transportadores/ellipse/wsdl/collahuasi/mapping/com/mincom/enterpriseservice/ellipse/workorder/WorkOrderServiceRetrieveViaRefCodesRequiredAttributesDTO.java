package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class by its fields, so getters and setters are bypassed when XML is read or
 * written. The propOrder list sets the order of the child elements on the wire. Every name in it
 * must match a declared field, including fields inherited from the superclass that JAXB maps here.
 * Every mapped field of this class must also appear in it, or building the JAXBContext fails with
 * an IllegalAnnotationsException. Keep the list and the fields in step when adding or removing a
 * flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO", propOrder = {
        "returnAccountCode",
        "returnAccountCodeDescription",
        "returnActualCostReallocation",
        "returnActualDurationsHrs",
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
        "returnAuthsdBy",
        "returnAuthsdByDescription",
        "returnAuthsdDate",
        "returnAuthsdPosition",
        "returnAuthsdTime",
        "returnAutoRequisitionInd",
        "returnBillableInd",
        "returnCapitalWorkOrderSw",
        "returnCityTown",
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
        "returnCustNo",
        "returnCustNoDescription",
        "returnDistrictCode",
        "returnDistrictCodeDescription",
        "returnEquipmentClass",
        "returnEquipmentDuplSw",
        "returnEquipmentLocation",
        "returnEquipmentLocationDescription",
        "returnEquipmentNo",
        "returnEquipmentNoDescription1",
        "returnEquipmentNoDescription2",
        "returnEquipmentRef",
        "returnEquipmentStatus",
        "returnEquipmentStatusDescription",
        "returnEstimatedDurationsHrs",
        "returnEstimatedLabCost",
        "returnEstimatedLabHrs",
        "returnEstimatedMatCost",
        "returnEstimatedOtherCost",
        "returnEstimatedTotalCost",
        "returnExtendedText",
        "returnExtendedTextExists",
        "returnFailurePart",
        "returnFinalCosts",
        "returnHighestTask",
        "returnIcons",
        "returnInstallBPUCode",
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
        "returnLastModDate",
        "returnLastModTime",
        "returnLastModUser",
        "returnLastTranReallocation",
        "returnLocation",
        "returnLocationDescription",
        "returnLocationFr",
        "returnLocationFrDescription",
        "returnLocnGISRef",
        "returnMaintenanceSchedTask",
        "returnMaintenanceType",
        "returnMaintenanceTypeDescription",
        "returnMustStartInd",
        "returnNoOfTasks",
        "returnNoTasksCompl",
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
        "returnUnitOfWork",
        "returnUnitOfWorkDescription",
        "returnUnitsComplete",
        "returnUnitsInvCharge",
        "returnUnitsRequired",
        "returnUowRate",
        "returnValueEarned",
        "returnVarLabCost",
        "returnVarMatCost",
        "returnVarOthCost",
        "returnVarTotCost",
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
        "returnWorkOrderType",
        "returnWorkOrderTypeDescription",
        "returnZipCode"
})
public class WorkOrderServiceRetrieveViaRefCodesRequiredAttributesDTO
        extends AbstractRequiredAttributesDTO
{

    // Every flag is a String that starts out null. JAXB leaves null fields out of the marshalled
    // output, so an unset flag produces no element at all rather than an empty one. Only flags
    // that have been set travel in the request.
    protected String returnAccountCode;
    protected String returnAccountCodeDescription;
    protected String returnActualCostReallocation;
    protected String returnActualDurationsHrs;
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
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnAuthsdBy;
    protected String returnAuthsdByDescription;
    protected String returnAuthsdDate;
    protected String returnAuthsdPosition;
    protected String returnAuthsdTime;
    protected String returnAutoRequisitionInd;
    protected String returnBillableInd;
    protected String returnCapitalWorkOrderSw;
    protected String returnCityTown;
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
    protected String returnCompletedCodeDescription;
    protected String returnCompletionText;
    protected String returnCompletionTextExists;
    protected String returnConAstSegFr;
    protected String returnConAstSegTo;
    protected String returnCountyShire;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCrew;
    protected String returnCrewDescription;
    protected String returnCustNo;
    protected String returnCustNoDescription;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnEquipmentClass;
    protected String returnEquipmentDuplSw;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEquipmentStatus;
    protected String returnEquipmentStatusDescription;
    protected String returnEstimatedDurationsHrs;
    protected String returnEstimatedLabCost;
    protected String returnEstimatedLabHrs;
    protected String returnEstimatedMatCost;
    protected String returnEstimatedOtherCost;
    protected String returnEstimatedTotalCost;
    protected String returnExtendedText;
    protected String returnExtendedTextExists;
    protected String returnFailurePart;
    protected String returnFinalCosts;
    protected String returnHighestTask;
    protected String returnIcons;
    protected String returnInstallBPUCode;
    protected String returnJobCode1;
    // This is declared out of numeric order so that it lines up with the lexical propOrder entry.
    // Moving it has no effect on the XML, since propOrder alone decides the output order.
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
    // This follows the same lexical placement as returnJobCode10: description 10 sits between
    // descriptions 1 and 2.
    protected String returnJobCodeDescription10;
    protected String returnJobCodeDescription2;
    protected String returnJobCodeDescription3;
    protected String returnJobCodeDescription4;
    protected String returnJobCodeDescription5;
    protected String returnJobCodeDescription6;
    protected String returnJobCodeDescription7;
    protected String returnJobCodeDescription8;
    protected String returnJobCodeDescription9;
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastTranReallocation;
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnLocationFr;
    protected String returnLocationFrDescription;
    protected String returnLocnGISRef;
    protected String returnMaintenanceSchedTask;
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    protected String returnMustStartInd;
    protected String returnNoOfTasks;
    protected String returnNoTasksCompl;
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
    protected String returnProjectNo;
    protected String returnProjectNoDescription;
    protected String returnProtRequiredByDate;
    protected String returnQuoteValue;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    protected String returnReallocationCostAccount;
    protected String returnReallocationCrEe;
    protected String returnReallocationFreqInd;
    protected String returnReallocationLimitVal;
    protected String returnReallocationMarginPc;
    protected String returnReallocationMethod;
    protected String returnReallocationProject;
    protected String returnReallocationVarAccount;
    protected String returnReallocationWo;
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
    protected String returnScheduledInd;
    protected String returnServiceOffDate;
    protected String returnServiceOffTime;
    protected String returnServiceOnDate;
    protected String returnServiceOnTime;
    protected String returnShutdownEquipmentNo;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    protected String returnSjDistrictCode;
    protected String returnState;
    protected String returnStateDescription;
    protected String returnStdJobNo;
    protected String returnStreetName;
    protected String returnStreetNo;
    protected String returnStreetType;
    protected String returnStreetTypeDescription;
    protected String returnSuburb;
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    protected String returnUnitsComplete;
    protected String returnUnitsInvCharge;
    protected String returnUnitsRequired;
    protected String returnUowRate;
    protected String returnValueEarned;
    protected String returnVarLabCost;
    protected String returnVarMatCost;
    protected String returnVarOthCost;
    protected String returnVarTotCost;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    protected String returnWorkOrderJobCode;
    protected String returnWorkOrderPrefix;
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderType;
    protected String returnWorkOrderTypeDescription;
    protected String returnZipCode;

    /**
     * Gets the value of the returnAccountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAccountCode() {
        // Returns null when the flag was never set or the element was absent in parsed XML.
        // Callers must not assume a non-null value. The same holds for every getter in this class.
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
        // Stores the value as given, with no trimming, checking or copying. Passing null removes
        // the element from the next marshal. An empty string is kept and marshalled as an empty
        // element, which is not the same as leaving the flag unset. The same holds for every
        // setter in this class.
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
     * Gets the value of the returnCityTown property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCityTown() {
        return returnCityTown;
    }

    /**
     * Sets the value of the returnCityTown property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCityTown(String value) {
        this.returnCityTown = value;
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
     * Gets the value of the returnCountyShire property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCountyShire() {
        return returnCountyShire;
    }

    /**
     * Sets the value of the returnCountyShire property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCountyShire(String value) {
        this.returnCountyShire = value;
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
     * Gets the value of the returnEquipmentDuplSw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEquipmentDuplSw() {
        return returnEquipmentDuplSw;
    }

    /**
     * Sets the value of the returnEquipmentDuplSw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEquipmentDuplSw(String value) {
        this.returnEquipmentDuplSw = value;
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
        // Each numbered job code flag is independent of the others. Setting one does not set its
        // matching description flag, so request both if both are needed.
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
        // This is the description counterpart of returnJobCode1 and has to be set separately from
        // it.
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
     * Gets the value of the returnLocnGISRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLocnGISRef() {
        return returnLocnGISRef;
    }

    /**
     * Sets the value of the returnLocnGISRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLocnGISRef(String value) {
        this.returnLocnGISRef = value;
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
     * Gets the value of the returnState property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnState() {
        return returnState;
    }

    /**
     * Sets the value of the returnState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnState(String value) {
        this.returnState = value;
    }

    /**
     * Gets the value of the returnStateDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStateDescription() {
        return returnStateDescription;
    }

    /**
     * Sets the value of the returnStateDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStateDescription(String value) {
        this.returnStateDescription = value;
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
     * Gets the value of the returnStreetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStreetName() {
        return returnStreetName;
    }

    /**
     * Sets the value of the returnStreetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStreetName(String value) {
        this.returnStreetName = value;
    }

    /**
     * Gets the value of the returnStreetNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStreetNo() {
        return returnStreetNo;
    }

    /**
     * Sets the value of the returnStreetNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStreetNo(String value) {
        this.returnStreetNo = value;
    }

    /**
     * Gets the value of the returnStreetType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStreetType() {
        return returnStreetType;
    }

    /**
     * Sets the value of the returnStreetType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStreetType(String value) {
        this.returnStreetType = value;
    }

    /**
     * Gets the value of the returnStreetTypeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStreetTypeDescription() {
        return returnStreetTypeDescription;
    }

    /**
     * Sets the value of the returnStreetTypeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStreetTypeDescription(String value) {
        this.returnStreetTypeDescription = value;
    }

    /**
     * Gets the value of the returnSuburb property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSuburb() {
        return returnSuburb;
    }

    /**
     * Sets the value of the returnSuburb property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSuburb(String value) {
        this.returnSuburb = value;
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
        // This holds only what was placed here. Nothing in this class fills it from the other work
        // order flags.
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

    /**
     * Gets the value of the returnZipCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnZipCode() {
        return returnZipCode;
    }

    /**
     * Sets the value of the returnZipCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnZipCode(String value) {
        // This is the last entry in propOrder, so it is marshalled after all the other flags of
        // this class.
        this.returnZipCode = value;
    }

}
