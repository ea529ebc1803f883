/*
 * Carries a fixed set of string values that JAXB maps one to one onto child elements of the XML
 * type WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO, on top of whatever it inherits
 * from AbstractRequiredAttributesDTO. Values come in either through the setters or, when JAXB
 * unmarshals, straight into the fields. They go out through the getters or, when JAXB marshals,
 * straight from the fields. The fields share no state and need no call order: each starts null,
 * and each setter replaces exactly one value without looking at any other.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the protected fields by reflection and bypass the getters
 * and setters. Any check or conversion added to an accessor would therefore not run while XML is
 * marshalled or unmarshalled. It also means every non-static, non-transient field declared in this
 * class is bound as an element unless it is annotated otherwise.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO", propOrder = {
    "returnActivityClass",
    "returnActivityClassDescription",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnClassification",
    "returnClassificationDescription",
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
    "returnGISReference",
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
    "returnSearchCityTown",
    "returnSearchCountyShire",
    "returnSearchEmailAddress",
    "returnSearchPostCode",
    "returnSearchState",
    "returnSearchStreetName",
    "returnSearchStreetNo",
    "returnSearchStreetPosition",
    "returnSearchSuburb",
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
    "returnUserStatus",
    "returnUserStatusDescription",
    "returnWorkGroup",
    "returnWorkGroupDescription"
})
public class WorkRequestServiceRetrieveViaRefCodesRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // No field carries @XmlElement, so each element name defaults to the field name, and renaming
    // a field renames its element and its propOrder entry. A field left null is not written as an
    // element under the default non-nillable mapping. An empty string, by contrast, is written as
    // an empty element. On unmarshalling, a field whose element is absent simply stays null.
    protected String returnActivityClass;
    // Each ...Description field is its own element, independent of the field before it. Nothing
    // here keeps a value and its description consistent, so setting one never changes, clears or
    // checks the other.
    protected String returnActivityClassDescription;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnClassification;
    protected String returnClassificationDescription;
    // Dates and times are stored as plain String, like every field here. No parsing, format check
    // or time-zone handling happens in this class, so whatever text is set is marshalled
    // unchanged, and a malformed value passes through without error.
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnContactId;
    // The numeric suffixes mark two separate elements. If a document carries only
    // returnContactIdDescription1, unmarshalling sets that field and leaves
    // returnContactIdDescription2 null. The same holds for the EquipmentNo, EstimateNo and
    // RequestId pairs.
    protected String returnContactIdDescription1;
    protected String returnContactIdDescription2;
    // Typed as String rather than a boolean or enum. Any text, including an empty string, is
    // accepted and carried as is, and no value is ever derived from it here.
    protected String returnCreateWorkOrder;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCustPOItemNoRef;
    protected String returnCustPONoRef;
    protected String returnCustomerName;
    protected String returnCustomerNo;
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
    protected String returnExtendedDesc;
    // Kept apart from returnExtendedDesc. Setting one leaves the other untouched, so any agreement
    // between the two is up to the code that fills them.
    protected String returnExtendedDescExists;
    protected String returnGISReference;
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
    // This description precedes its own code field, unlike the other pairs. In the ASCII ordering
    // used by propOrder, "returnProgC" sorts before "returnProgr" because 'C' comes before 'r'.
    // That puts returnProgCodeDescription's element ahead of returnProgramCode's.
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
    // Placed after returnRequestTypeDescription rather than beside returnRequestId, because after
    // the shared prefix "returnRequest", 'T' sorts before 'o'. The propOrder list follows the same
    // sequence, so the elements appear in this order.
    protected String returnRequestorId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    // The SLA group holds dates, times, day counts and hour counts, all as strings. No arithmetic
    // joins returnSLADueDays with returnSLADueHours, or a date with its time. Turning them into a
    // point in time is left entirely to callers.
    protected String returnSLA;
    protected String returnSLADescription;
    protected String returnSLADueDate;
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
    // The Search fields sit right after the SLA fields because 'L' sorts before 'e'. Each address
    // part is a separate element with no combined form, so a caller wanting a whole address must
    // read every part and allow for any of them being null.
    protected String returnSearchCityTown;
    protected String returnSearchCountyShire;
    protected String returnSearchEmailAddress;
    protected String returnSearchPostCode;
    protected String returnSearchState;
    protected String returnSearchStreetName;
    protected String returnSearchStreetNo;
    protected String returnSearchStreetPosition;
    protected String returnSearchSuburb;
    protected String returnSource;
    protected String returnSourceDescription;
    protected String returnSourceReference;
    protected String returnSpecialNeeds;
    protected String returnSpecialNeedsDescription;
    // A distinct element from returnSpecialNeeds, with its own description.
    // returnSpecialNeedsDescription is placed before it because 'D' sorts before 'L', so each pair
    // does not sit together in the marshalled output.
    protected String returnSpecialNeedsL;
    protected String returnSpecialNeedsLDescription;
    protected String returnStandardJob;
    protected String returnStandardJobDescription;
    protected String returnStandardJobDistrict;
    protected String returnStandardJobDistrictDescription;
    protected String returnStatus;
    protected String returnStatusDescription;
    protected String returnUserStatus;
    protected String returnUserStatusDescription;
    protected String returnWorkGroup;
    // The last entry in both this block and propOrder, so its element is written last among this
    // class's own elements. A field added after it must also be appended to propOrder to keep that
    // order.
    protected String returnWorkGroupDescription;

    
    // Getters return the stored reference unchanged, with no defaulting. The result is null when
    // the value was never set and, after unmarshalling, when its element was missing, so callers
    // must handle null. JAXB does not call this method during marshalling under field access.
    public String getReturnActivityClass() {
        return returnActivityClass;
    }

    
    // Setters accept any String, including null and empty. Passing null clears the value, so its
    // element is omitted the next time the object is marshalled. Because String is immutable,
    // storing the reference is enough: later changes by the caller cannot alter this object. No
    // other field is touched.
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
        this.returnAssignPerson = value;
    }

    
    public String getReturnAssignPersonDescription() {
        return returnAssignPersonDescription;
    }

    
    public void setReturnAssignPersonDescription(String value) {
        this.returnAssignPersonDescription = value;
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

    
    // With java.beans.Introspector, a getter named getReturnContactId yields the property name
    // returnContactId, since only the first letter after "get" is lowercased. Tools that work on
    // bean properties therefore see the same names as the fields and the XML elements.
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

    
    // This getter and getReturnEquipmentNoDescription2 read two unrelated fields. Reading one
    // tells nothing about whether the other is null, so code that prints both must test each on
    // its own.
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

    
    public void setReturnExtendedDesc(String value) {
        this.returnExtendedDesc = value;
    }

    
    public String getReturnExtendedDescExists() {
        return returnExtendedDescExists;
    }

    
    // Stores the text exactly as passed, with no trimming. A value with surrounding spaces is
    // marshalled with those spaces, and a later string comparison against it may not match an
    // untrimmed expectation.
    public void setReturnExtendedDescExists(String value) {
        this.returnExtendedDescExists = value;
    }

    
    // The property name for bean tools is derived as a worked example: "ReturnGISReference" has an
    // uppercase first letter but a lowercase second, so Introspector lowercases only the first.
    // That gives returnGISReference, which again matches the field and element name.
    public String getReturnGISReference() {
        return returnGISReference;
    }

    
    public void setReturnGISReference(String value) {
        this.returnGISReference = value;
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

    
    public String getReturnProgCodeDescription() {
        return returnProgCodeDescription;
    }

    
    // Writing this field does not set returnProgramCode, even though its element comes first. A
    // caller filling the pair must call both setters, in either order, since neither depends on
    // the other.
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

    
    // Reads only the first of the two RequestId description fields. A null here may simply mean
    // the element was absent from the unmarshalled XML, not that the request itself lacks an
    // identifier.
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

    
    // Bean introspection maps "ReturnSLA" to returnSLA, because its second character is lowercase.
    // The accessor therefore lines up with the field and element of the same name, and renaming
    // the field would break that match unless the accessors are renamed too.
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

    
    public String getReturnSLADueDays() {
        return returnSLADueDays;
    }

    
    // Stores day counts as text, so a value such as "3" and one such as "three" are treated the
    // same way. Neither is rejected, and any numeric parsing, with its failure case, happens in
    // callers.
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

    
    // Like every Search getter, this returns one address part on its own. Concatenating the parts
    // in a fixed order is left to callers, who must skip null parts to avoid the literal text
    // "null" when building strings.
    public String getReturnSearchCityTown() {
        return returnSearchCityTown;
    }

    
    public void setReturnSearchCityTown(String value) {
        this.returnSearchCityTown = value;
    }

    
    public String getReturnSearchCountyShire() {
        return returnSearchCountyShire;
    }

    
    public void setReturnSearchCountyShire(String value) {
        this.returnSearchCountyShire = value;
    }

    
    public String getReturnSearchEmailAddress() {
        return returnSearchEmailAddress;
    }

    
    public void setReturnSearchEmailAddress(String value) {
        this.returnSearchEmailAddress = value;
    }

    
    public String getReturnSearchPostCode() {
        return returnSearchPostCode;
    }

    
    public void setReturnSearchPostCode(String value) {
        this.returnSearchPostCode = value;
    }

    
    public String getReturnSearchState() {
        return returnSearchState;
    }

    
    public void setReturnSearchState(String value) {
        this.returnSearchState = value;
    }

    
    public String getReturnSearchStreetName() {
        return returnSearchStreetName;
    }

    
    public void setReturnSearchStreetName(String value) {
        this.returnSearchStreetName = value;
    }

    
    public String getReturnSearchStreetNo() {
        return returnSearchStreetNo;
    }

    
    public void setReturnSearchStreetNo(String value) {
        this.returnSearchStreetNo = value;
    }

    
    public String getReturnSearchStreetPosition() {
        return returnSearchStreetPosition;
    }

    
    public void setReturnSearchStreetPosition(String value) {
        this.returnSearchStreetPosition = value;
    }

    
    public String getReturnSearchSuburb() {
        return returnSearchSuburb;
    }

    
    public void setReturnSearchSuburb(String value) {
        this.returnSearchSuburb = value;
    }

    
    // Returns only the source value. Its description and reference live in the next two fields and
    // are neither loaded nor checked alongside it.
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

    
    // No check ties this setter to returnSpecialNeeds. Both may hold values at once, or neither
    // may, and marshalling writes whichever is non-null.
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

    
    // Returns the status field alone. returnUserStatus is a separate element with its own field,
    // so reading one never reflects the other.
    public String getReturnStatus() {
        return returnStatus;
    }

    
    public void setReturnStatus(String value) {
        this.returnStatus = value;
    }

    
    public String getReturnStatusDescription() {
        return returnStatusDescription;
    }

    
    public void setReturnStatusDescription(String value) {
        this.returnStatusDescription = value;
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

    
    // The last getter in the class follows the same contract as the rest: it returns the stored
    // reference as is, or null when nothing was set or unmarshalled.
    public String getReturnWorkGroupDescription() {
        return returnWorkGroupDescription;
    }

    
    // The last setter, like every other setter here, replaces one field with no validation.
    // Objects of this class are mutable through all these setters and have no synchronization, so
    // sharing one between threads needs outside coordination.
    public void setReturnWorkGroupDescription(String value) {
        this.returnWorkGroupDescription = value;
    }

}
