/*
 * Holds a flat set of text properties that JAXB binds to and from the XML elements of the complex
 * type named in the XmlType annotation below, and extends AbstractRequiredAttributesDTO. Each
 * property is a protected String field that JAXB reads and writes directly because access is set
 * to FIELD, so the public getter and setter pairs serve Java callers and are bypassed during
 * marshalling and unmarshalling. The class has no logic, validation or shared state beyond its
 * fields. A value stays null until a setter or the unmarshaller fills it, and JAXB writes the
 * elements in the order given by propOrder.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB use the fields themselves, so renaming a getter changes nothing in the
 * XML, while renaming a field changes its element name, because no XmlElement annotation overrides
 * the name derived from the field. propOrder must name every mapped field of this class exactly
 * once. A field added without a matching entry, or an entry with no field behind it, makes
 * JAXBContext creation fail with an IllegalAnnotationsException. Without an XmlRootElement
 * annotation, an instance must be wrapped in a JAXBElement to be marshalled as a document root.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyRequiredAttributesDTO", propOrder = {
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
    "returnAutoRequisitionInd",
    "returnBillCrtedFlag",
    "returnBillableInd",
    "returnBillingLevelInd",
    "returnCalculatedDurationsFlag",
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
    "returnCreationDate",
    "returnCreationTime",
    "returnCrew",
    "returnCrewDescription",
    "returnCustMnemonic",
    "returnCustNo",
    "returnDateInServiceModDate",
    "returnDateInServiceModTime",
    "returnDateInServiceModUser",
    "returnDatePendingSwitch",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnDocLinkInd",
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
    "returnExtendedText",
    "returnExtendedTextExists",
    "returnFailureEquipmentDescription1",
    "returnFailureEquipmentDescription2",
    "returnFailureEquipmentNo",
    "returnFailureEquipmentRef",
    "returnFailurePart",
    "returnFinalCosts",
    "returnHighestTask",
    "returnIndirectInvAmt",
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
    "returnJobW0CommentExists",
    "returnJobW1CommentExists",
    "returnJobW2CommentExists",
    "returnJobW3CommentExists",
    "returnJobW4CommentExists",
    "returnJobW5CommentExists",
    "returnJobW6CommentExists",
    "returnJobW7CommentExists",
    "returnJobW8CommentExists",
    "returnJobW9CommentExists",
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
    "returnPurchOrderItem",
    "returnPurchOrderNo",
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
    "returnStdJobNo",
    "returnTaskAPTWExistsInd",
    "returnUnitOfWork",
    "returnUnitOfWorkDescription",
    "returnUnitsComplete",
    "returnUnitsInvCharge",
    "returnUnitsRequired",
    "returnUowRate",
    "returnValueEarned",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrder",
    "returnWorkOrderDesc",
    "returnWorkOrderJobCode",
    "returnWorkOrderJobCodeDescription",
    "returnWorkOrderPrefix",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription",
    "returnWorkOrderType",
    "returnWorkOrderTypeDescription"
})
public class WorkOrderServiceModifyRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // The fields are declared in the same sequence as propOrder, but that match only helps a
    // reader, because JAXB takes element order from propOrder alone. Both lists follow
    // case-sensitive lexical order, so this field comes before returnAccountCode: after "returnA",
    // uppercase 'F' sorts ahead of lowercase 'c'. A new field keeps the sequence only if it is
    // inserted by the same rule.
    protected String returnAFUDCDateInService;
    // Every field is a String, whatever its name suggests, so flags, counts, amounts, dates and
    // times all travel as raw text. The class parses, trims and checks nothing, and each field
    // starts as null because none has an initializer.
    protected String returnAFUDCSuspendFlag;
    protected String returnAPTWExistsInd;
    // When unmarshalling, an absent element leaves its field null, while an element that is
    // present but empty yields an empty string. Testing for null therefore tells whether the
    // element appeared at all. That matters for pairs such as this code and its description, which
    // arrive independently.
    protected String returnAccountCode;
    // This description has no link to returnAccountCode: changing either one through its setter
    // leaves the other untouched. A caller that edits the code must set or clear this value itself
    // if the two are to stay consistent.
    protected String returnAccountCodeDescription;
    protected String returnAccountCodeEnabled;
    // This field is unrelated to the fields with the returnReallocation prefix and to
    // returnLastTranReallocation. The class links no fields because their names are similar; each
    // is bound, stored and returned on its own.
    protected String returnActualCostReallocation;
    protected String returnActualDurationsHrs;
    // Dates and times are held in separate fields, as in this finish pair and the start pair after
    // it. The class never combines them, so building one point in time means reading both getters
    // and parsing them together. Either value may be null while the other is set.
    protected String returnActualFinishDate;
    protected String returnActualFinishTime;
    protected String returnActualStartDate;
    protected String returnActualStartTime;
    // The person and the person description are separate values. The description is not derived
    // from the person, so the two can disagree if a caller sets only one.
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnAssocEquipmentItem;
    protected String returnAssocEquipmentItemDescription1;
    protected String returnAssocEquipmentItemDescription2;
    protected String returnAssocEquipmentItemNo;
    protected String returnAssociatedBPU;
    // The fields with the authorization prefix each keep a single value with its own date and
    // time. Each is bound to its own element, named exactly as the field, because no annotation
    // supplies another name.
    protected String returnAuthsdBy;
    protected String returnAuthsdByDescription;
    protected String returnAuthsdDate;
    protected String returnAuthsdPosition;
    protected String returnAuthsdTime;
    protected String returnAutoRequisitionInd;
    // Lexical order puts returnBillCrtedFlag before returnBillableInd: after "returnBill",
    // uppercase 'C' (code 67) sorts ahead of lowercase 'a' (code 97). A new "Bill" field must
    // follow the same character comparison to land in the right place in propOrder.
    protected String returnBillCrtedFlag;
    protected String returnBillableInd;
    protected String returnBillingLevelInd;
    protected String returnCalculatedDurationsFlag;
    protected String returnCapitalProcess;
    protected String returnCapitalWorkOrderSw;
    protected String returnCloseCommitDate;
    // The same rule places returnCloseCommitDate before returnClosedDate, since 'C' precedes 'd'.
    // When marshalling, a null field such as this one is left out of the output, whereas an empty
    // string produces an empty element. Choosing null or "" therefore decides whether the element
    // appears at all.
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
    // This Exists field accompanies returnCompletionText, but nothing here derives it from the
    // text. Setting the text leaves this field at whatever it held, which is null by default.
    protected String returnCompletionTextExists;
    protected String returnConAstSegFr;
    protected String returnConAstSegTo;
    protected String returnCreationDate;
    protected String returnCreationTime;
    // The crew code and its description are independent properties with no lookup between them. A
    // description supplied by a caller is stored even when the crew field is null.
    protected String returnCrew;
    protected String returnCrewDescription;
    protected String returnCustMnemonic;
    protected String returnCustNo;
    // The date, time and user that share the DateInServiceMod prefix form a trio that the class
    // stores field by field. Updating one through its setter leaves the other two unchanged, so a
    // caller wanting a consistent trio must set all three.
    protected String returnDateInServiceModDate;
    protected String returnDateInServiceModTime;
    protected String returnDateInServiceModUser;
    protected String returnDatePendingSwitch;
    // The district code is kept apart from returnSjDistrictCode further down. The two are bound to
    // different elements, and the class never copies one into the other.
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    protected String returnDocLinkInd;
    protected String returnEarnCode;
    protected String returnEquipmentClass;
    protected String returnEquipmentClassDescription;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    // The equipment number is followed by two description fields numbered 1 and 2. These are
    // distinct properties rather than an indexed list, so code that wants both must call both
    // getters.
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEquipmentStatus;
    protected String returnEquipmentStatusDescription;
    protected String returnEstimatedDurationsHrs;
    protected String returnExtendedText;
    // This Exists field is independent of returnExtendedText. Neither value is checked against the
    // other on set or on unmarshal, so a present text with a null Exists field is a state the
    // class accepts.
    protected String returnExtendedTextExists;
    protected String returnFailureEquipmentDescription1;
    protected String returnFailureEquipmentDescription2;
    protected String returnFailureEquipmentNo;
    protected String returnFailureEquipmentRef;
    protected String returnFailurePart;
    protected String returnFinalCosts;
    // A value such as the highest task is text. Comparing two of them as strings orders "10"
    // before "9", because the comparison stops at the first differing character, '1' versus '9'. A
    // numeric comparison needs both parsed first.
    protected String returnHighestTask;
    protected String returnIndirectInvAmt;
    protected String returnInstWOFlag;
    protected String returnIntegUpdateSw;
    // The job codes are ten separate fields, not an array. Lexical order places returnJobCode10
    // right after returnJobCode1, and because propOrder repeats that order, the marshalled output
    // writes code 10 second, ahead of codes 2 through 9.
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
    // The description fields follow the same lexical order, so description 10 is also written
    // second. Descriptions are not tied to their codes: setting returnJobCode3 leaves
    // returnJobCodeDescription3 as it was.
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
    // This family is numbered W0 to W9, while the job codes run from 1 to 10, so the digits in one
    // family do not line up with the other. Single digits sort naturally, so W0 through W9 appear
    // in numeric order here.
    protected String returnJobW0CommentExists;
    protected String returnJobW1CommentExists;
    protected String returnJobW2CommentExists;
    protected String returnJobW3CommentExists;
    protected String returnJobW4CommentExists;
    protected String returnJobW5CommentExists;
    protected String returnJobW6CommentExists;
    protected String returnJobW7CommentExists;
    protected String returnJobW8CommentExists;
    protected String returnJobW9CommentExists;
    // Fields with the L1 prefix sort before returnLastModDate, because after "returnL" the digit
    // '1' (code 49) precedes lowercase 'a' (code 97).
    protected String returnL1FailurePart;
    protected String returnL1Mnemonic;
    protected String returnL1PartNo;
    // The last-modified date, time and user are ordinary settable fields. Nothing in the class
    // fills them when another setter runs.
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastTranReallocation;
    protected String returnLinkedInd;
    // The location, the location ending in Fr and their two descriptions are four unrelated
    // strings. Setting one location does not clear or update the other.
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnLocationFr;
    protected String returnLocationFrDescription;
    protected String returnLocnSpecialNeedsDescription;
    // returnMSSSEnabledInd and returnMsssStatusInd below are distinct fields and distinct element
    // names, because both Java identifiers and XML names are case-sensitive. Uppercase 'S' also
    // places this field before returnMaintenanceSchedTask, since 'S' sorts ahead of 'a'.
    protected String returnMSSSEnabledInd;
    protected String returnMaintenanceSchedTask;
    protected String returnMaintenanceType;
    protected String returnMaintenanceTypeDescription;
    protected String returnMsssStatusInd;
    protected String returnMustStartInd;
    // Counts such as the number of tasks and the tasks completed arrive as text, so any arithmetic
    // needs parsing by the caller. For example, Integer.parseInt turns "8" and "6" into 8 and 6,
    // leaving 2. A null or empty value makes parseInt throw NumberFormatException.
    protected String returnNoOfTasks;
    protected String returnNoTasksCompl;
    protected String returnNoticeExistFlg;
    protected String returnNoticeLocationDescription;
    protected String returnNoticeLocn;
    protected String returnOrigDocNo;
    protected String returnOrigDocType;
    protected String returnOrigDocTypeDescription;
    protected String returnOrigMethod;
    // returnOrigPriorityDescription sorts before returnOriginatorId, because after "returnOrig"
    // uppercase 'P' (code 80) precedes lowercase 'i' (code 105). Fields in the Orig group follow
    // this character order, not any grouping by meaning.
    protected String returnOrigPriority;
    protected String returnOrigPriorityDescription;
    protected String returnOriginatorId;
    protected String returnOriginatorIdDescription;
    protected String returnOutServDate;
    protected String returnOutServTime;
    protected String returnPaperHist;
    // The parent work order reference is a plain string, and its description is held in a separate
    // field. The class does not look up the referenced order or check that it exists.
    protected String returnParentWo;
    protected String returnParentWorkOrderDescription;
    // The percentage is held as text, so "75" stays "75" until a caller converts it. No range is
    // enforced: values outside zero to a hundred, or non-numeric text, are stored as given.
    protected String returnPcComplete;
    protected String returnPermitReqdSw;
    // Planned finish and planned start come as separate date and time fields. Finish is listed
    // first because propOrder is lexical and "Fin" sorts before "Str", with the offset, priority
    // and stat fields falling between them.
    protected String returnPlanFinDate;
    protected String returnPlanFinTime;
    protected String returnPlanOffsetSw;
    protected String returnPlanPriority;
    protected String returnPlanPriorityDescription;
    protected String returnPlanStatType;
    protected String returnPlanStatTypeDescription;
    // The stat value is independent of returnPlanStatType and of its description. Setting a type
    // does not reset the value, so a value left over from an earlier type can remain.
    protected String returnPlanStatVal;
    protected String returnPlanStrDate;
    protected String returnPlanStrTime;
    // The project number and its description are stored separately. Only the getters expose them,
    // and neither getter falls back to the other when one of them is null.
    protected String returnProjectNo;
    protected String returnProjectNoDescription;
    protected String returnProtRequiredByDate;
    protected String returnProtectLevel;
    protected String returnPurchOrderItem;
    protected String returnPurchOrderNo;
    // Numeric-looking values such as this one are kept as text, which preserves every digit the
    // element carried. For example, new BigDecimal("1234.50") keeps both decimals exactly, while
    // Double.parseDouble may not represent such decimals exactly.
    protected String returnQuoteValue;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    // The reallocation fields share a prefix but no behavior. Each is bound, stored and returned
    // on its own, and none constrains another, so any combination of method, account, project and
    // limit values can be held at once.
    protected String returnReallocationCostAccount;
    protected String returnReallocationCrEe;
    protected String returnReallocationFreqInd;
    protected String returnReallocationLimitVal;
    protected String returnReallocationMarginPc;
    protected String returnReallocationMethod;
    protected String returnReallocationProject;
    protected String returnReallocationVarAccount;
    protected String returnReallocationWo;
    // This time has no companion date field in the class. A caller needing a full point in time
    // has to take the date from elsewhere.
    protected String returnRecallTime;
    protected String returnRelatedWo;
    protected String returnRelatedWorkOrderDescription;
    protected String returnRequestDescription;
    // The request id and the request description further up are separate values. Neither is
    // derived from the other, and either may be null.
    protected String returnRequestId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    protected String returnRequisitionStartDate;
    protected String returnRequisitionStartTime;
    protected String returnRespondedDate;
    protected String returnRespondedTime;
    protected String returnRevenueCode;
    protected String returnRevenueCodeDescription;
    // Risk codes and descriptions are interleaved code then description in lexical order. That
    // puts returnRiskCode10 and returnRiskCode10Description between returnRiskCode1 and
    // returnRiskCode1Description, because after "returnRiskCode1" the character '0' (code 48)
    // sorts before 'D' (code 68).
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
    // Flag and indicator fields hold whatever text the element carried, and the class maps none of
    // them to boolean. When a caller compares one with a constant, calling equals on the constant
    // avoids a NullPointerException on a field that is still null.
    protected String returnRouteExistFlg;
    protected String returnSalesCrtedFlag;
    protected String returnSalesOrderNumber;
    // The service-off and service-on dates and times are four independent fields. The class does
    // not check that one precedes the other, or that a date has a matching time.
    protected String returnServiceOffDate;
    protected String returnServiceOffTime;
    protected String returnServiceOnDate;
    protected String returnServiceOnTime;
    // The shutdown fields are separate strings. A shutdown type can be set without a number, and
    // the reverse, with no complaint from the class.
    protected String returnShutdownEquipmentNo;
    protected String returnShutdownEquipmentRef;
    protected String returnShutdownNo;
    protected String returnShutdownType;
    protected String returnShutdownTypeDescription;
    // This district code is a different field from returnDistrictCode. Each has its own element,
    // and setting one never copies into the other.
    protected String returnSjDistrictCode;
    protected String returnStdJobNo;
    protected String returnTaskAPTWExistsInd;
    protected String returnUnitOfWork;
    protected String returnUnitOfWorkDescription;
    // Units complete, units charged and units required are text as well. For example, units
    // required "10" and units complete "4" must be parsed before a remainder of 6 can be computed,
    // and the class holds no such derived value.
    protected String returnUnitsComplete;
    protected String returnUnitsInvCharge;
    protected String returnUnitsRequired;
    // The rate and the earned value are text too. The class keeps no relation between them and the
    // unit fields, so any product or total is left to the caller.
    protected String returnUowRate;
    protected String returnValueEarned;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    // The work order identifier has no special role in the class. It is not final, it is not used
    // by any equals or hashCode declared here, and it can be null like every other property.
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    protected String returnWorkOrderJobCode;
    protected String returnWorkOrderJobCodeDescription;
    protected String returnWorkOrderPrefix;
    // The status fields ending in M and U are separate, each with its own description. Nothing
    // here keeps them aligned with each other or with those descriptions.
    protected String returnWorkOrderStatusM;
    protected String returnWorkOrderStatusMDescription;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;
    protected String returnWorkOrderType;
    // This last field ends the sequence in both the declarations and propOrder. A property meant
    // to be written after it must be added as the last propOrder entry as well as declared.
    protected String returnWorkOrderTypeDescription;

    
    // Each getter returns its field as stored, with no copy or default. The result is null until
    // the setter runs or the unmarshaller finds the element, and an empty string when the element
    // was present but empty.
    public String getReturnAFUDCDateInService() {
        return returnAFUDCDateInService;
    }

    
    // Each setter assigns without checks. Passing null clears the property, so it is omitted on
    // the next marshal. Because String is immutable, nothing the caller does later can alter the
    // stored value.
    public void setReturnAFUDCDateInService(String value) {
        this.returnAFUDCDateInService = value;
    }

    
    // With FIELD access JAXB does not call these accessors. Any side effect added to a getter or
    // setter would run only for Java callers, never during marshalling or unmarshalling.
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

    
    // Setting the account code leaves the description and enabled fields as they were. After
    // setReturnAccountCode("A"), a reader of the description still gets the earlier value, or
    // null.
    public void setReturnAccountCode(String value) {
        this.returnAccountCode = value;
    }

    
    public String getReturnAccountCodeDescription() {
        return returnAccountCodeDescription;
    }

    
    public void setReturnAccountCodeDescription(String value) {
        this.returnAccountCodeDescription = value;
    }

    
    // The enabled field is returned as raw text, not as a boolean. A caller must decide how to
    // treat null, the empty string and any other value.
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

    
    public String getReturnActualFinishDate() {
        return returnActualFinishDate;
    }

    
    // Any text is accepted as the finish date. Ill-formed input is stored here and fails only when
    // a caller parses it, so errors surface away from the point where the value was set.
    public void setReturnActualFinishDate(String value) {
        this.returnActualFinishDate = value;
    }

    
    public String getReturnActualFinishTime() {
        return returnActualFinishTime;
    }

    
    public void setReturnActualFinishTime(String value) {
        this.returnActualFinishTime = value;
    }

    
    // The start date returned here is independent of the start time. A caller pairing them must
    // read both getters, and either may be null while the other holds a value.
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

    
    // The associated equipment item, its number and its two descriptions come from four getters.
    // Reading one tells nothing about whether the others were filled.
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

    
    // These getters read fields that are neither volatile nor synchronized. If another thread sets
    // the name, date and time while they are being read one after another, the reader may see a
    // mix of old and new values.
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

    
    // The flag's text is returned unchanged. Leading or trailing spaces in the element survive
    // unmarshalling into a String, so a comparison with a constant may need trimming first.
    public String getReturnBillCrtedFlag() {
        return returnBillCrtedFlag;
    }

    
    public void setReturnBillCrtedFlag(String value) {
        this.returnBillCrtedFlag = value;
    }

    
    public String getReturnBillableInd() {
        return returnBillableInd;
    }

    
    public void setReturnBillableInd(String value) {
        this.returnBillableInd = value;
    }

    
    public String getReturnBillingLevelInd() {
        return returnBillingLevelInd;
    }

    
    public void setReturnBillingLevelInd(String value) {
        this.returnBillingLevelInd = value;
    }

    
    // A flag controlling calculated durations is still only text. Nothing in the class recomputes
    // the estimated or actual duration fields when this value changes.
    public String getReturnCalculatedDurationsFlag() {
        return returnCalculatedDurationsFlag;
    }

    
    public void setReturnCalculatedDurationsFlag(String value) {
        this.returnCalculatedDurationsFlag = value;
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

    
    // The component code getter does not consult returnCompCodeDescription or returnCompModCode.
    // Each of those has its own getter with its own null state.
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

    
    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    
    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    
    public String getReturnCompletionText() {
        return returnCompletionText;
    }

    
    public void setReturnCompletionText(String value) {
        this.returnCompletionText = value;
    }

    
    // The Exists field is returned as raw text, independent of getReturnCompletionText. Both are
    // set separately, so a caller must not assume one follows from the other.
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

    
    // The crew getter returns the code only. A caller wanting a readable label must call
    // getReturnCrewDescription, which may be null even when the crew is set.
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

    
    // Each member of the DateInServiceMod trio has its own getter. Reading the date alone gives no
    // guarantee that the time and user describe the same change.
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

    
    // The earn code is returned as stored. A blank element comes back as "", which differs from
    // the null returned when the element was missing.
    public String getReturnEarnCode() {
        return returnEarnCode;
    }

    
    public void setReturnEarnCode(String value) {
        this.returnEarnCode = value;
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

    
    // Only the equipment number is returned here. Both numbered descriptions and the equipment
    // reference need their own calls.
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

    
    public String getReturnEstimatedDurationsHrs() {
        return returnEstimatedDurationsHrs;
    }

    
    public void setReturnEstimatedDurationsHrs(String value) {
        this.returnEstimatedDurationsHrs = value;
    }

    
    public String getReturnExtendedText() {
        return returnExtendedText;
    }

    
    public void setReturnExtendedText(String value) {
        this.returnExtendedText = value;
    }

    
    // No code here sets this field from returnExtendedText. After setReturnExtendedText with
    // non-empty text, this getter still returns its earlier value.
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

    
    // The failure equipment number is separate from the equipment number further up. The two can
    // hold different values, and the class does not compare them.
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

    
    public String getReturnFinalCosts() {
        return returnFinalCosts;
    }

    
    public void setReturnFinalCosts(String value) {
        this.returnFinalCosts = value;
    }

    
    // The highest task is text. Integer.parseInt("12") gives 12, but a value with a decimal point
    // or surrounding spaces makes it throw NumberFormatException.
    public String getReturnHighestTask() {
        return returnHighestTask;
    }

    
    public void setReturnHighestTask(String value) {
        this.returnHighestTask = value;
    }

    
    public String getReturnIndirectInvAmt() {
        return returnIndirectInvAmt;
    }

    
    public void setReturnIndirectInvAmt(String value) {
        this.returnIndirectInvAmt = value;
    }

    
    public String getReturnInstWOFlag() {
        return returnInstWOFlag;
    }

    
    public void setReturnInstWOFlag(String value) {
        this.returnInstWOFlag = value;
    }

    
    public String getReturnIntegUpdateSw() {
        return returnIntegUpdateSw;
    }

    
    public void setReturnIntegUpdateSw(String value) {
        this.returnIntegUpdateSw = value;
    }

    
    // Only job code 1 is returned here, because the ten job codes share no accessor. Iterating
    // them means calling ten getters, or using reflection on names built from "getReturnJobCode"
    // plus the digit.
    public String getReturnJobCode1() {
        return returnJobCode1;
    }

    
    public void setReturnJobCode1(String value) {
        this.returnJobCode1 = value;
    }

    
    // Job code 10 has its own field even though propOrder lists it right after code 1. After
    // setReturnJobCode10("X"), getReturnJobCode1() still returns whatever it held before.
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

    
    // Setting description 1 touches neither returnJobCode1 nor description 10, whose name differs
    // only by a trailing zero.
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

    
    // This is the W0 member of the comment-exists family, which starts at zero. W0 through W9 give
    // ten values, one per digit.
    public String getReturnJobW0CommentExists() {
        return returnJobW0CommentExists;
    }

    
    public void setReturnJobW0CommentExists(String value) {
        this.returnJobW0CommentExists = value;
    }

    
    public String getReturnJobW1CommentExists() {
        return returnJobW1CommentExists;
    }

    
    public void setReturnJobW1CommentExists(String value) {
        this.returnJobW1CommentExists = value;
    }

    
    public String getReturnJobW2CommentExists() {
        return returnJobW2CommentExists;
    }

    
    public void setReturnJobW2CommentExists(String value) {
        this.returnJobW2CommentExists = value;
    }

    
    public String getReturnJobW3CommentExists() {
        return returnJobW3CommentExists;
    }

    
    public void setReturnJobW3CommentExists(String value) {
        this.returnJobW3CommentExists = value;
    }

    
    public String getReturnJobW4CommentExists() {
        return returnJobW4CommentExists;
    }

    
    public void setReturnJobW4CommentExists(String value) {
        this.returnJobW4CommentExists = value;
    }

    
    public String getReturnJobW5CommentExists() {
        return returnJobW5CommentExists;
    }

    
    public void setReturnJobW5CommentExists(String value) {
        this.returnJobW5CommentExists = value;
    }

    
    public String getReturnJobW6CommentExists() {
        return returnJobW6CommentExists;
    }

    
    public void setReturnJobW6CommentExists(String value) {
        this.returnJobW6CommentExists = value;
    }

    
    public String getReturnJobW7CommentExists() {
        return returnJobW7CommentExists;
    }

    
    public void setReturnJobW7CommentExists(String value) {
        this.returnJobW7CommentExists = value;
    }

    
    public String getReturnJobW8CommentExists() {
        return returnJobW8CommentExists;
    }

    
    public void setReturnJobW8CommentExists(String value) {
        this.returnJobW8CommentExists = value;
    }

    
    public String getReturnJobW9CommentExists() {
        return returnJobW9CommentExists;
    }

    
    public void setReturnJobW9CommentExists(String value) {
        this.returnJobW9CommentExists = value;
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

    
    // The last-modified date is returned as stored. Calls to other setters do not refresh it, so
    // it reflects only what was set or unmarshalled.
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

    
    // The linked indicator is text. A null result means the element was absent or never set, which
    // a caller should handle apart from any stored value.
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

    
    public String getReturnLocnSpecialNeedsDescription() {
        return returnLocnSpecialNeedsDescription;
    }

    
    public void setReturnLocnSpecialNeedsDescription(String value) {
        this.returnLocnSpecialNeedsDescription = value;
    }

    
    // This getter reads returnMSSSEnabledInd, a different field from returnMsssStatusInd despite
    // the shared letters. A reflective lookup with the wrong case finds no method.
    public String getReturnMSSSEnabledInd() {
        return returnMSSSEnabledInd;
    }

    
    public void setReturnMSSSEnabledInd(String value) {
        this.returnMSSSEnabledInd = value;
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

    
    public String getReturnMustStartInd() {
        return returnMustStartInd;
    }

    
    public void setReturnMustStartInd(String value) {
        this.returnMustStartInd = value;
    }

    
    // The task count is returned as text. Integer.parseInt("3") yields 3, but " 3" throws, because
    // JAXB keeps the String exactly as read and this getter does not trim it.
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

    
    // The original document number and type are read independently. A caller should not infer the
    // type from the number, since the class holds no rule linking them.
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

    
    public String getReturnPaperHist() {
        return returnPaperHist;
    }

    
    public void setReturnPaperHist(String value) {
        this.returnPaperHist = value;
    }

    
    // The parent work order is a reference string only. Following it to another order is outside
    // this class, and the value may be null.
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

    
    // The percentage text is returned unchanged. A value like "12.5" needs Double.parseDouble or
    // BigDecimal, since parseInt rejects the decimal point.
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

    
    // The stat value is returned without reference to the stat type. Interpreting it correctly
    // needs getReturnPlanStatType read alongside it.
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

    
    // The project number is returned as text. Leading zeros in the element are kept, so parsing to
    // a number would lose them: "0042" would become 42.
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

    
    public String getReturnPurchOrderItem() {
        return returnPurchOrderItem;
    }

    
    public void setReturnPurchOrderItem(String value) {
        this.returnPurchOrderItem = value;
    }

    
    public String getReturnPurchOrderNo() {
        return returnPurchOrderNo;
    }

    
    public void setReturnPurchOrderNo(String value) {
        this.returnPurchOrderNo = value;
    }

    
    // The quote is returned as text, so no precision is lost in the bean. new
    // BigDecimal(getReturnQuoteValue()) throws NumberFormatException for empty text and
    // NullPointerException for null.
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

    
    // Each reallocation getter returns its own field. Reading the cost account says nothing about
    // whether the variance account or the project were set.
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

    
    // The recall time is returned alone. Without a date field to pair with, any combination with a
    // date depends on values from outside this class.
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

    
    public String getReturnRequestDescription() {
        return returnRequestDescription;
    }

    
    public void setReturnRequestDescription(String value) {
        this.returnRequestDescription = value;
    }

    
    // The request id is returned as text. Leading zeros and spacing survive, since the class
    // neither trims nor converts the value.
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

    
    // The responded date and the responded time are read separately. One may be null while the
    // other is set, and nothing here reconciles them.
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

    
    public String getReturnRevenueCode() {
        return returnRevenueCode;
    }

    
    public void setReturnRevenueCode(String value) {
        this.returnRevenueCode = value;
    }

    
    public String getReturnRevenueCodeDescription() {
        return returnRevenueCodeDescription;
    }

    
    public void setReturnRevenueCodeDescription(String value) {
        this.returnRevenueCodeDescription = value;
    }

    
    // Only risk code 1 is returned here. Risk code 10 and both descriptions are separate, so a
    // loop over the codes must call each getter in turn.
    public String getReturnRiskCode1() {
        return returnRiskCode1;
    }

    
    public void setReturnRiskCode1(String value) {
        this.returnRiskCode1 = value;
    }

    
    public String getReturnRiskCode10() {
        return returnRiskCode10;
    }

    
    public void setReturnRiskCode10(String value) {
        this.returnRiskCode10 = value;
    }

    
    // Description 10 is independent of description 1, even though propOrder writes it before
    // description 1. The order of the getters and setters in the class mirrors that same lexical
    // sequence.
    public String getReturnRiskCode10Description() {
        return returnRiskCode10Description;
    }

    
    public void setReturnRiskCode10Description(String value) {
        this.returnRiskCode10Description = value;
    }

    
    public String getReturnRiskCode1Description() {
        return returnRiskCode1Description;
    }

    
    public void setReturnRiskCode1Description(String value) {
        this.returnRiskCode1Description = value;
    }

    
    public String getReturnRiskCode2() {
        return returnRiskCode2;
    }

    
    public void setReturnRiskCode2(String value) {
        this.returnRiskCode2 = value;
    }

    
    public String getReturnRiskCode2Description() {
        return returnRiskCode2Description;
    }

    
    public void setReturnRiskCode2Description(String value) {
        this.returnRiskCode2Description = value;
    }

    
    public String getReturnRiskCode3() {
        return returnRiskCode3;
    }

    
    public void setReturnRiskCode3(String value) {
        this.returnRiskCode3 = value;
    }

    
    public String getReturnRiskCode3Description() {
        return returnRiskCode3Description;
    }

    
    public void setReturnRiskCode3Description(String value) {
        this.returnRiskCode3Description = value;
    }

    
    public String getReturnRiskCode4() {
        return returnRiskCode4;
    }

    
    public void setReturnRiskCode4(String value) {
        this.returnRiskCode4 = value;
    }

    
    public String getReturnRiskCode4Description() {
        return returnRiskCode4Description;
    }

    
    public void setReturnRiskCode4Description(String value) {
        this.returnRiskCode4Description = value;
    }

    
    public String getReturnRiskCode5() {
        return returnRiskCode5;
    }

    
    public void setReturnRiskCode5(String value) {
        this.returnRiskCode5 = value;
    }

    
    public String getReturnRiskCode5Description() {
        return returnRiskCode5Description;
    }

    
    public void setReturnRiskCode5Description(String value) {
        this.returnRiskCode5Description = value;
    }

    
    public String getReturnRiskCode6() {
        return returnRiskCode6;
    }

    
    public void setReturnRiskCode6(String value) {
        this.returnRiskCode6 = value;
    }

    
    public String getReturnRiskCode6Description() {
        return returnRiskCode6Description;
    }

    
    public void setReturnRiskCode6Description(String value) {
        this.returnRiskCode6Description = value;
    }

    
    public String getReturnRiskCode7() {
        return returnRiskCode7;
    }

    
    public void setReturnRiskCode7(String value) {
        this.returnRiskCode7 = value;
    }

    
    public String getReturnRiskCode7Description() {
        return returnRiskCode7Description;
    }

    
    public void setReturnRiskCode7Description(String value) {
        this.returnRiskCode7Description = value;
    }

    
    public String getReturnRiskCode8() {
        return returnRiskCode8;
    }

    
    public void setReturnRiskCode8(String value) {
        this.returnRiskCode8 = value;
    }

    
    public String getReturnRiskCode8Description() {
        return returnRiskCode8Description;
    }

    
    public void setReturnRiskCode8Description(String value) {
        this.returnRiskCode8Description = value;
    }

    
    public String getReturnRiskCode9() {
        return returnRiskCode9;
    }

    
    public void setReturnRiskCode9(String value) {
        this.returnRiskCode9 = value;
    }

    
    public String getReturnRiskCode9Description() {
        return returnRiskCode9Description;
    }

    
    public void setReturnRiskCode9Description(String value) {
        this.returnRiskCode9Description = value;
    }

    
    public String getReturnRouteExistFlg() {
        return returnRouteExistFlg;
    }

    
    public void setReturnRouteExistFlg(String value) {
        this.returnRouteExistFlg = value;
    }

    
    public String getReturnSalesCrtedFlag() {
        return returnSalesCrtedFlag;
    }

    
    public void setReturnSalesCrtedFlag(String value) {
        this.returnSalesCrtedFlag = value;
    }

    
    public String getReturnSalesOrderNumber() {
        return returnSalesOrderNumber;
    }

    
    public void setReturnSalesOrderNumber(String value) {
        this.returnSalesOrderNumber = value;
    }

    
    // The service-off date is returned without its time. The class performs no check against the
    // service-on fields, so a caller must validate any ordering itself.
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

    
    // The shutdown type is returned as stored. Its description comes from a separate getter and is
    // not looked up from the type.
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

    
    public String getReturnStdJobNo() {
        return returnStdJobNo;
    }

    
    public void setReturnStdJobNo(String value) {
        this.returnStdJobNo = value;
    }

    
    public String getReturnTaskAPTWExistsInd() {
        return returnTaskAPTWExistsInd;
    }

    
    public void setReturnTaskAPTWExistsInd(String value) {
        this.returnTaskAPTWExistsInd = value;
    }

    
    // The unit of work and its description are separate values. A null description does not mean
    // the unit of work is empty.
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

    
    // The rate is text. Multiplying it by units complete needs both parsed, for example "2.5" and
    // "4" giving 10.0, and the class stores no such product.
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

    
    // The work group is returned as stored. The matching description needs its own call and is not
    // kept in step with the group.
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

    
    // This getter returns null on a fresh instance, like every getter here. Code that uses the
    // work order as an identifier, for example as a map key, must check for null first.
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

    
    // The job code on the work order is separate from the ten numbered job codes. Setting any of
    // those leaves this value unchanged, and the reverse.
    public String getReturnWorkOrderJobCode() {
        return returnWorkOrderJobCode;
    }

    
    public void setReturnWorkOrderJobCode(String value) {
        this.returnWorkOrderJobCode = value;
    }

    
    public String getReturnWorkOrderJobCodeDescription() {
        return returnWorkOrderJobCodeDescription;
    }

    
    public void setReturnWorkOrderJobCodeDescription(String value) {
        this.returnWorkOrderJobCodeDescription = value;
    }

    
    public String getReturnWorkOrderPrefix() {
        return returnWorkOrderPrefix;
    }

    
    public void setReturnWorkOrderPrefix(String value) {
        this.returnWorkOrderPrefix = value;
    }

    
    // StatusM and StatusU are read through separate getters and are never derived from each other,
    // so a caller must read the one it needs.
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

    
    // The work order type is returned without its description. Each is filled independently from
    // its own element.
    public String getReturnWorkOrderType() {
        return returnWorkOrderType;
    }

    
    public void setReturnWorkOrderType(String value) {
        this.returnWorkOrderType = value;
    }

    
    public String getReturnWorkOrderTypeDescription() {
        return returnWorkOrderTypeDescription;
    }

    
    // This last setter, like every setter here, replaces the field and returns void, so calls
    // cannot be chained.
    public void setReturnWorkOrderTypeDescription(String value) {
        this.returnWorkOrderTypeDescription = value;
    }

}
