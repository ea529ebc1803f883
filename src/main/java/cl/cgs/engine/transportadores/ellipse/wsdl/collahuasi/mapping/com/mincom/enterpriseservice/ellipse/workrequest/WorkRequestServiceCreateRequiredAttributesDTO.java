/*
 * Holds a flat set of String values that JAXB binds to and from XML, with one protected field per
 * child element and a plain getter and setter for each. JAXB fills and reads the fields directly,
 * in the element sequence fixed by the propOrder list. Application code goes through the
 * accessors, and both paths touch the same fields: a value stored by a setter is what gets
 * marshalled, and a value unmarshalled is what a getter returns. The accessors hold no logic,
 * share no state beyond their own field, and may be called in any order. The class extends
 * AbstractRequiredAttributesDTO, so an instance can be passed wherever that type is expected.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the protected fields by reflection and never calls the
 * getters or setters below, so a check or conversion added to an accessor would not run during
 * marshalling or unmarshalling. The propOrder list that follows fixes the sequence of child
 * elements on output. JAXB requires every bound field of this class to appear in that list under
 * its exact field name. Adding, renaming or removing a field without editing the list therefore
 * makes JAXBContext creation fail with an annotation error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateRequiredAttributesDTO", propOrder = {
    "returnActivityClass",
    "returnActivityClassDescription",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnBPIExistFlag",
    "returnClassification",
    "returnClassificationDescription",
    "returnClosedBy",
    "returnClosedDate",
    "returnClosedTime",
    "returnContactId",
    "returnContactIdDescription1",
    "returnContactIdDescription2",
    "returnCreateWorkOrder",
    "returnCreationDate",
    "returnCreationTime",
    "returnCustPOItemNoRef",
    "returnCustPONoRef",
    "returnCustomerName",
    "returnCustomerNo",
    "returnDefJEEquipmentNo",
    "returnDefJEEquipmentRef",
    "returnDefJEJobType",
    "returnDefJELocation",
    "returnDefJEReqdByDate",
    "returnDefJEReqdByTime",
    "returnDueDate",
    "returnDueTime",
    "returnEmployee",
    "returnEmployeeDescription",
    "returnEquipmentClass",
    "returnEquipmentLocation",
    "returnEquipmentLocationDescription",
    "returnEquipmentNo",
    "returnEquipmentNoDescription1",
    "returnEquipmentNoDescription2",
    "returnEquipmentRef",
    "returnEstimateNo",
    "returnEstimateNoDescription1",
    "returnEstimateNoDescription2",
    "returnExtendedDesc",
    "returnExtendedDescExists",
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnLastModUserDescription",
    "returnLocation",
    "returnLocationDescription",
    "returnOwnerId",
    "returnOwnerIdDescription",
    "returnPriorityCode",
    "returnPriorityCodeDescription",
    "returnPriorityValue",
    "returnProgCodeDescription",
    "returnProgramCode",
    "returnRaisedDate",
    "returnRaisedTime",
    "returnRaisedUser",
    "returnRaisedUserDescription",
    "returnRegion",
    "returnRegionDescription",
    "returnRequestId",
    "returnRequestIdDescription1",
    "returnRequestIdDescription2",
    "returnRequestType",
    "returnRequestTypeDescription",
    "returnRequestorId",
    "returnRequiredByDate",
    "returnRequiredByTime",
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
    "returnSLA",
    "returnSLADescription",
    "returnSLADueDate",
    "returnSLADueDays",
    "returnSLADueHours",
    "returnSLADueTime",
    "returnSLAFailureCode",
    "returnSLAFailureCodeDescription",
    "returnSLAStartDate",
    "returnSLAStartTime",
    "returnSLAWarnDate",
    "returnSLAWarnDays",
    "returnSLAWarnHours",
    "returnSLAWarnTime",
    "returnSource",
    "returnSourceDescription",
    "returnSourceReference",
    "returnSpecialNeeds",
    "returnSpecialNeedsDescription",
    "returnSpecialNeedsL",
    "returnSpecialNeedsLDescription",
    "returnStandardJob",
    "returnStandardJobDescription",
    "returnStandardJobDistrict",
    "returnStandardJobDistrictDescription",
    "returnStatus",
    "returnStatusDescription",
    "returnStdJobMT",
    "returnStdJobWO",
    "returnUserStatus",
    "returnUserStatusDescription",
    "returnWorkGroup",
    "returnWorkGroupDescription",
    "returnWorkOrder"
})
public class WorkRequestServiceCreateRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // No field carries @XmlElement, so each one maps to a child element whose local name is the
    // field name itself, here returnActivityClass. Renaming a field renames the element, and the
    // other side of the exchange stops seeing it unless its schema changes too. A field that is
    // null when marshalled produces no element, and an element missing on unmarshalling leaves its
    // field null. The type has @XmlType but no @XmlRootElement, so it is written nested inside
    // another element or through a JAXBElement, not as a document root.
    protected String returnActivityClass;
    // A code and its description travel as two independent fields. Nothing in the class links
    // them, so setting returnActivityClass leaves this one unchanged, and a caller that needs the
    // pair consistent must set both.
    protected String returnActivityClassDescription;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    // Flag-like values are plain Strings, not booleans, so JAXB passes the element text through
    // unchanged and no value is rejected. Callers must compare with string equality, and null here
    // means the element was absent, not false.
    protected String returnBPIExistFlag;
    protected String returnClassification;
    protected String returnClassificationDescription;
    protected String returnClosedBy;
    // Date and time arrive as separate strings and nothing here parses them. ClosedDate and
    // ClosedTime can disagree, or one can be null while the other is set, so code building a
    // timestamp must handle each one missing on its own.
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnContactId;
    // To JAXB the numbered description fields are unrelated strings. Description1 is marshalled
    // before Description2 only because propOrder lists them in that order.
    protected String returnContactIdDescription1;
    protected String returnContactIdDescription2;
    protected String returnCreateWorkOrder;
    protected String returnCreationDate;
    protected String returnCreationTime;
    // Both propOrder and the field declarations follow case-sensitive character order of the name.
    // That is why returnCustPOItemNoRef and returnCustPONoRef come before returnCustomerName:
    // uppercase 'P' sorts ahead of lowercase 'o'.
    protected String returnCustPOItemNoRef;
    protected String returnCustPONoRef;
    protected String returnCustomerName;
    protected String returnCustomerNo;
    // The DefJE fields sit together only because of the name sort. The class does not tie them to
    // each other or to the plain equipment and location fields further down, so filling one group
    // leaves the other untouched.
    protected String returnDefJEEquipmentNo;
    protected String returnDefJEEquipmentRef;
    protected String returnDefJEJobType;
    protected String returnDefJELocation;
    protected String returnDefJEReqdByDate;
    protected String returnDefJEReqdByTime;
    protected String returnDueDate;
    protected String returnDueTime;
    protected String returnEmployee;
    protected String returnEmployeeDescription;
    protected String returnEquipmentClass;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEstimateNo;
    protected String returnEstimateNoDescription1;
    protected String returnEstimateNoDescription2;
    // The text and its companion Exists field are separate. Setting the text does not set
    // returnExtendedDescExists, and JAXB marshals whatever each holds, so the two can contradict
    // each other in the output.
    protected String returnExtendedDesc;
    protected String returnExtendedDescExists;
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnLastModUserDescription;
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnOwnerId;
    protected String returnOwnerIdDescription;
    protected String returnPriorityCode;
    protected String returnPriorityCodeDescription;
    // Held as text, so ordering by priority needs parsing first. If the text holds digits,
    // comparing the strings directly puts "10" before "9", because '1' sorts ahead of '9'.
    protected String returnPriorityValue;
    // Here the description is declared and marshalled before its code, unlike the other pairs. The
    // name sort causes this: "ProgC" precedes "Progr" because uppercase 'C' sorts ahead of
    // lowercase 'r'.
    protected String returnProgCodeDescription;
    protected String returnProgramCode;
    protected String returnRaisedDate;
    protected String returnRaisedTime;
    protected String returnRaisedUser;
    protected String returnRaisedUserDescription;
    protected String returnRegion;
    protected String returnRegionDescription;
    protected String returnRequestId;
    protected String returnRequestIdDescription1;
    protected String returnRequestIdDescription2;
    protected String returnRequestType;
    protected String returnRequestTypeDescription;
    // Placed after returnRequestTypeDescription because "RequestT" sorts before "Requesto".
    // returnRequiredByDate follows it because "Reque" sorts before "Requi".
    protected String returnRequestorId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    // The character sort puts returnRiskCode10 and its description between returnRiskCode1 and
    // returnRiskCode1Description, since '0' sorts ahead of 'D'. The element sequence is therefore
    // 1, 10, 10Description, 1Description, 2, 2Description and so on, and a consumer expecting
    // numeric order would misread it. The codes are not a list or an array: each is a separate
    // field.
    protected String returnRiskCode1;
    // Keep this field where it is in propOrder. Moving it to the end so the numbers read in order
    // changes the element sequence on the wire, which a receiver validating a fixed sequence may
    // reject.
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
    // The element name keeps the Flg spelling of the field, unlike returnBPIExistFlag above.
    // Changing the spelling in either place changes the XML element name.
    protected String returnRouteExistFlg;
    protected String returnSLA;
    protected String returnSLADescription;
    // SLA due and warn values are split across date, time, days and hours strings. The class does
    // no arithmetic or consistency check between them, so changing the days does not move the
    // matching date, and the reverse is also true.
    protected String returnSLADueDate;
    // Days and hours are text. A value such as "2" must be parsed before use, and a malformed
    // value fails in the caller's parsing code, never in this class.
    protected String returnSLADueDays;
    protected String returnSLADueHours;
    protected String returnSLADueTime;
    protected String returnSLAFailureCode;
    protected String returnSLAFailureCodeDescription;
    protected String returnSLAStartDate;
    protected String returnSLAStartTime;
    protected String returnSLAWarnDate;
    protected String returnSLAWarnDays;
    protected String returnSLAWarnHours;
    protected String returnSLAWarnTime;
    protected String returnSource;
    protected String returnSourceDescription;
    protected String returnSourceReference;
    protected String returnSpecialNeeds;
    protected String returnSpecialNeedsDescription;
    // This is a separate field from returnSpecialNeeds despite the shared prefix. It sorts after
    // returnSpecialNeedsDescription because 'D' precedes 'L'.
    protected String returnSpecialNeedsL;
    protected String returnSpecialNeedsLDescription;
    protected String returnStandardJob;
    protected String returnStandardJobDescription;
    protected String returnStandardJobDistrict;
    protected String returnStandardJobDistrictDescription;
    // returnStatus and returnUserStatus are distinct fields. Writing one leaves the other as it
    // was, and both can be marshalled together with different values.
    protected String returnStatus;
    protected String returnStatusDescription;
    // These follow the returnStatus pair because "Std" sorts after "Sta". They are independent
    // strings with no link to returnStandardJob.
    protected String returnStdJobMT;
    protected String returnStdJobWO;
    protected String returnUserStatus;
    protected String returnUserStatusDescription;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;
    // Last in both the declarations and propOrder. JAXB only needs the propOrder names to match
    // the fields; declaration order does not affect output. Placing a new field by the same
    // character sort keeps the two lists easy to compare.
    protected String returnWorkOrder;

    // Returns the stored reference as is. It is null until a setter or JAXB has filled it, and
    // otherwise it is the element text with no trimming or conversion by this class. Strings are
    // immutable, so the returned value gives no way to change this object.
    public String getReturnActivityClass() {
        return returnActivityClass;
    }

    // Stores the value with no check, so null and the empty string are both accepted. null makes
    // the element disappear on the next marshal, while an empty string produces an empty element,
    // which the receiving side may treat differently.
    public void setReturnActivityClass(String value) {
        this.returnActivityClass = value;
    }

    public String getReturnActivityClassDescription() {
        return returnActivityClassDescription;
    }

    public void setReturnActivityClassDescription(String value) {
        this.returnActivityClassDescription = value;
    }

    public String getReturnAssignPerson() {
        return returnAssignPerson;
    }

    public void setReturnAssignPerson(String value) {
        // Replaces any earlier value outright; nothing is merged or appended. There is no
        // synchronization, so an instance shared across threads while being filled needs outside
        // coordination.
        this.returnAssignPerson = value;
    }

    public String getReturnAssignPersonDescription() {
        return returnAssignPersonDescription;
    }

    public void setReturnAssignPersonDescription(String value) {
        this.returnAssignPersonDescription = value;
    }

    // Returns the raw text. A test such as "is the flag set" must guard against null before
    // calling equals on the result, because calling a method on a null return throws
    // NullPointerException.
    public String getReturnBPIExistFlag() {
        return returnBPIExistFlag;
    }

    public void setReturnBPIExistFlag(String value) {
        this.returnBPIExistFlag = value;
    }

    public String getReturnClassification() {
        return returnClassification;
    }

    public void setReturnClassification(String value) {
        this.returnClassification = value;
    }

    public String getReturnClassificationDescription() {
        return returnClassificationDescription;
    }

    public void setReturnClassificationDescription(String value) {
        this.returnClassificationDescription = value;
    }

    public String getReturnClosedBy() {
        return returnClosedBy;
    }

    public void setReturnClosedBy(String value) {
        this.returnClosedBy = value;
    }

    // Returns the date text unparsed. A caller converting it must first check for null, which
    // marks an absent element, and must pair it with getReturnClosedTime itself.
    public String getReturnClosedDate() {
        return returnClosedDate;
    }

    public void setReturnClosedDate(String value) {
        this.returnClosedDate = value;
    }

    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    public String getReturnContactId() {
        return returnContactId;
    }

    public void setReturnContactId(String value) {
        this.returnContactId = value;
    }

    public String getReturnContactIdDescription1() {
        return returnContactIdDescription1;
    }

    public void setReturnContactIdDescription1(String value) {
        this.returnContactIdDescription1 = value;
    }

    public String getReturnContactIdDescription2() {
        return returnContactIdDescription2;
    }

    public void setReturnContactIdDescription2(String value) {
        this.returnContactIdDescription2 = value;
    }

    public String getReturnCreateWorkOrder() {
        return returnCreateWorkOrder;
    }

    public void setReturnCreateWorkOrder(String value) {
        this.returnCreateWorkOrder = value;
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

    public String getReturnCustPOItemNoRef() {
        return returnCustPOItemNoRef;
    }

    public void setReturnCustPOItemNoRef(String value) {
        this.returnCustPOItemNoRef = value;
    }

    public String getReturnCustPONoRef() {
        return returnCustPONoRef;
    }

    public void setReturnCustPONoRef(String value) {
        this.returnCustPONoRef = value;
    }

    public String getReturnCustomerName() {
        return returnCustomerName;
    }

    public void setReturnCustomerName(String value) {
        this.returnCustomerName = value;
    }

    public String getReturnCustomerNo() {
        return returnCustomerNo;
    }

    public void setReturnCustomerNo(String value) {
        this.returnCustomerNo = value;
    }

    public String getReturnDefJEEquipmentNo() {
        return returnDefJEEquipmentNo;
    }

    public void setReturnDefJEEquipmentNo(String value) {
        this.returnDefJEEquipmentNo = value;
    }

    public String getReturnDefJEEquipmentRef() {
        return returnDefJEEquipmentRef;
    }

    public void setReturnDefJEEquipmentRef(String value) {
        this.returnDefJEEquipmentRef = value;
    }

    public String getReturnDefJEJobType() {
        return returnDefJEJobType;
    }

    public void setReturnDefJEJobType(String value) {
        this.returnDefJEJobType = value;
    }

    public String getReturnDefJELocation() {
        return returnDefJELocation;
    }

    public void setReturnDefJELocation(String value) {
        this.returnDefJELocation = value;
    }

    public String getReturnDefJEReqdByDate() {
        return returnDefJEReqdByDate;
    }

    public void setReturnDefJEReqdByDate(String value) {
        this.returnDefJEReqdByDate = value;
    }

    public String getReturnDefJEReqdByTime() {
        return returnDefJEReqdByTime;
    }

    public void setReturnDefJEReqdByTime(String value) {
        this.returnDefJEReqdByTime = value;
    }

    public String getReturnDueDate() {
        return returnDueDate;
    }

    public void setReturnDueDate(String value) {
        this.returnDueDate = value;
    }

    public String getReturnDueTime() {
        return returnDueTime;
    }

    public void setReturnDueTime(String value) {
        this.returnDueTime = value;
    }

    public String getReturnEmployee() {
        return returnEmployee;
    }

    public void setReturnEmployee(String value) {
        this.returnEmployee = value;
    }

    public String getReturnEmployeeDescription() {
        return returnEmployeeDescription;
    }

    public void setReturnEmployeeDescription(String value) {
        this.returnEmployeeDescription = value;
    }

    public String getReturnEquipmentClass() {
        return returnEquipmentClass;
    }

    public void setReturnEquipmentClass(String value) {
        this.returnEquipmentClass = value;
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

    public String getReturnEstimateNo() {
        return returnEstimateNo;
    }

    public void setReturnEstimateNo(String value) {
        this.returnEstimateNo = value;
    }

    public String getReturnEstimateNoDescription1() {
        return returnEstimateNoDescription1;
    }

    public void setReturnEstimateNoDescription1(String value) {
        this.returnEstimateNoDescription1 = value;
    }

    public String getReturnEstimateNoDescription2() {
        return returnEstimateNoDescription2;
    }

    public void setReturnEstimateNoDescription2(String value) {
        this.returnEstimateNoDescription2 = value;
    }

    public String getReturnExtendedDesc() {
        return returnExtendedDesc;
    }

    // Setting the text here does not flip returnExtendedDescExists. Callers that rely on the
    // Exists value must set it through its own setter.
    public void setReturnExtendedDesc(String value) {
        this.returnExtendedDesc = value;
    }

    public String getReturnExtendedDescExists() {
        return returnExtendedDescExists;
    }

    public void setReturnExtendedDescExists(String value) {
        this.returnExtendedDescExists = value;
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

    public String getReturnLastModUserDescription() {
        return returnLastModUserDescription;
    }

    public void setReturnLastModUserDescription(String value) {
        this.returnLastModUserDescription = value;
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

    public String getReturnOwnerId() {
        return returnOwnerId;
    }

    public void setReturnOwnerId(String value) {
        this.returnOwnerId = value;
    }

    public String getReturnOwnerIdDescription() {
        return returnOwnerIdDescription;
    }

    public void setReturnOwnerIdDescription(String value) {
        this.returnOwnerIdDescription = value;
    }

    public String getReturnPriorityCode() {
        return returnPriorityCode;
    }

    public void setReturnPriorityCode(String value) {
        this.returnPriorityCode = value;
    }

    public String getReturnPriorityCodeDescription() {
        return returnPriorityCodeDescription;
    }

    public void setReturnPriorityCodeDescription(String value) {
        this.returnPriorityCodeDescription = value;
    }

    // Returns text, so any numeric use needs Integer.parseInt or similar in the caller. That call
    // throws NumberFormatException on null or non-digit text.
    public String getReturnPriorityValue() {
        return returnPriorityValue;
    }

    public void setReturnPriorityValue(String value) {
        this.returnPriorityValue = value;
    }

    public String getReturnProgCodeDescription() {
        return returnProgCodeDescription;
    }

    public void setReturnProgCodeDescription(String value) {
        this.returnProgCodeDescription = value;
    }

    public String getReturnProgramCode() {
        return returnProgramCode;
    }

    public void setReturnProgramCode(String value) {
        this.returnProgramCode = value;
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

    public String getReturnRaisedUser() {
        return returnRaisedUser;
    }

    public void setReturnRaisedUser(String value) {
        this.returnRaisedUser = value;
    }

    public String getReturnRaisedUserDescription() {
        return returnRaisedUserDescription;
    }

    public void setReturnRaisedUserDescription(String value) {
        this.returnRaisedUserDescription = value;
    }

    public String getReturnRegion() {
        return returnRegion;
    }

    public void setReturnRegion(String value) {
        this.returnRegion = value;
    }

    public String getReturnRegionDescription() {
        return returnRegionDescription;
    }

    public void setReturnRegionDescription(String value) {
        this.returnRegionDescription = value;
    }

    public String getReturnRequestId() {
        return returnRequestId;
    }

    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
    }

    public String getReturnRequestIdDescription1() {
        return returnRequestIdDescription1;
    }

    public void setReturnRequestIdDescription1(String value) {
        this.returnRequestIdDescription1 = value;
    }

    public String getReturnRequestIdDescription2() {
        return returnRequestIdDescription2;
    }

    public void setReturnRequestIdDescription2(String value) {
        this.returnRequestIdDescription2 = value;
    }

    public String getReturnRequestType() {
        return returnRequestType;
    }

    public void setReturnRequestType(String value) {
        this.returnRequestType = value;
    }

    public String getReturnRequestTypeDescription() {
        return returnRequestTypeDescription;
    }

    public void setReturnRequestTypeDescription(String value) {
        this.returnRequestTypeDescription = value;
    }

    public String getReturnRequestorId() {
        return returnRequestorId;
    }

    public void setReturnRequestorId(String value) {
        this.returnRequestorId = value;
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

    // There is no indexed accessor for the risk codes. Code looping over codes 1 to 10 must call
    // each named method, and the methods for code 10 sit between those for code 1 and its
    // description, following the field order.
    public String getReturnRiskCode1() {
        return returnRiskCode1;
    }

    public void setReturnRiskCode1(String value) {
        this.returnRiskCode1 = value;
    }

    public String getReturnRiskCode10() {
        return returnRiskCode10;
    }

    // Writes only the tenth code and leaves returnRiskCode10Description unchanged. The two are
    // marshalled as adjacent elements only because of their place in propOrder.
    public void setReturnRiskCode10(String value) {
        this.returnRiskCode10 = value;
    }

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

    public String getReturnSLA() {
        return returnSLA;
    }

    public void setReturnSLA(String value) {
        this.returnSLA = value;
    }

    public String getReturnSLADescription() {
        return returnSLADescription;
    }

    public void setReturnSLADescription(String value) {
        this.returnSLADescription = value;
    }

    public String getReturnSLADueDate() {
        return returnSLADueDate;
    }

    public void setReturnSLADueDate(String value) {
        this.returnSLADueDate = value;
    }

    // Returns the days as text. A caller computing a due date from it must parse the value, and
    // that result can disagree with getReturnSLADueDate because the class never relates the two.
    public String getReturnSLADueDays() {
        return returnSLADueDays;
    }

    public void setReturnSLADueDays(String value) {
        this.returnSLADueDays = value;
    }

    public String getReturnSLADueHours() {
        return returnSLADueHours;
    }

    public void setReturnSLADueHours(String value) {
        this.returnSLADueHours = value;
    }

    public String getReturnSLADueTime() {
        return returnSLADueTime;
    }

    public void setReturnSLADueTime(String value) {
        this.returnSLADueTime = value;
    }

    public String getReturnSLAFailureCode() {
        return returnSLAFailureCode;
    }

    public void setReturnSLAFailureCode(String value) {
        this.returnSLAFailureCode = value;
    }

    public String getReturnSLAFailureCodeDescription() {
        return returnSLAFailureCodeDescription;
    }

    public void setReturnSLAFailureCodeDescription(String value) {
        this.returnSLAFailureCodeDescription = value;
    }

    public String getReturnSLAStartDate() {
        return returnSLAStartDate;
    }

    public void setReturnSLAStartDate(String value) {
        this.returnSLAStartDate = value;
    }

    public String getReturnSLAStartTime() {
        return returnSLAStartTime;
    }

    public void setReturnSLAStartTime(String value) {
        this.returnSLAStartTime = value;
    }

    public String getReturnSLAWarnDate() {
        return returnSLAWarnDate;
    }

    // Stores the warn date only. The warn days, hours and time fields keep whatever they held
    // before, so an update touching one of them must set the others explicitly if they should
    // match.
    public void setReturnSLAWarnDate(String value) {
        this.returnSLAWarnDate = value;
    }

    public String getReturnSLAWarnDays() {
        return returnSLAWarnDays;
    }

    public void setReturnSLAWarnDays(String value) {
        this.returnSLAWarnDays = value;
    }

    public String getReturnSLAWarnHours() {
        return returnSLAWarnHours;
    }

    public void setReturnSLAWarnHours(String value) {
        this.returnSLAWarnHours = value;
    }

    public String getReturnSLAWarnTime() {
        return returnSLAWarnTime;
    }

    public void setReturnSLAWarnTime(String value) {
        this.returnSLAWarnTime = value;
    }

    public String getReturnSource() {
        return returnSource;
    }

    public void setReturnSource(String value) {
        this.returnSource = value;
    }

    public String getReturnSourceDescription() {
        return returnSourceDescription;
    }

    public void setReturnSourceDescription(String value) {
        this.returnSourceDescription = value;
    }

    public String getReturnSourceReference() {
        return returnSourceReference;
    }

    public void setReturnSourceReference(String value) {
        this.returnSourceReference = value;
    }

    public String getReturnSpecialNeeds() {
        return returnSpecialNeeds;
    }

    // Independent of setReturnSpecialNeedsL. The two fields share a prefix but are separate
    // elements, and each setter changes only its own field.
    public void setReturnSpecialNeeds(String value) {
        this.returnSpecialNeeds = value;
    }

    public String getReturnSpecialNeedsDescription() {
        return returnSpecialNeedsDescription;
    }

    public void setReturnSpecialNeedsDescription(String value) {
        this.returnSpecialNeedsDescription = value;
    }

    public String getReturnSpecialNeedsL() {
        return returnSpecialNeedsL;
    }

    public void setReturnSpecialNeedsL(String value) {
        this.returnSpecialNeedsL = value;
    }

    public String getReturnSpecialNeedsLDescription() {
        return returnSpecialNeedsLDescription;
    }

    public void setReturnSpecialNeedsLDescription(String value) {
        this.returnSpecialNeedsLDescription = value;
    }

    public String getReturnStandardJob() {
        return returnStandardJob;
    }

    public void setReturnStandardJob(String value) {
        this.returnStandardJob = value;
    }

    public String getReturnStandardJobDescription() {
        return returnStandardJobDescription;
    }

    public void setReturnStandardJobDescription(String value) {
        this.returnStandardJobDescription = value;
    }

    public String getReturnStandardJobDistrict() {
        return returnStandardJobDistrict;
    }

    public void setReturnStandardJobDistrict(String value) {
        this.returnStandardJobDistrict = value;
    }

    public String getReturnStandardJobDistrictDescription() {
        return returnStandardJobDistrictDescription;
    }

    public void setReturnStandardJobDistrictDescription(String value) {
        this.returnStandardJobDistrictDescription = value;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    // Changes only returnStatus. returnStatusDescription and returnUserStatus keep their previous
    // values, so a status change that should update the description needs a second call.
    public void setReturnStatus(String value) {
        this.returnStatus = value;
    }

    public String getReturnStatusDescription() {
        return returnStatusDescription;
    }

    public void setReturnStatusDescription(String value) {
        this.returnStatusDescription = value;
    }

    public String getReturnStdJobMT() {
        return returnStdJobMT;
    }

    public void setReturnStdJobMT(String value) {
        this.returnStdJobMT = value;
    }

    public String getReturnStdJobWO() {
        return returnStdJobWO;
    }

    public void setReturnStdJobWO(String value) {
        this.returnStdJobWO = value;
    }

    public String getReturnUserStatus() {
        return returnUserStatus;
    }

    public void setReturnUserStatus(String value) {
        this.returnUserStatus = value;
    }

    public String getReturnUserStatusDescription() {
        return returnUserStatusDescription;
    }

    public void setReturnUserStatusDescription(String value) {
        this.returnUserStatusDescription = value;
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

    // Like every getter here, it returns the current field value with no default, so a consumer
    // must expect null whenever the element was missing from the unmarshalled XML.
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    // Replaces the value outright. Passing null after a value was set clears it, and the element
    // is then left out of the next marshalled document.
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

}
