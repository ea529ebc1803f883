package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds the XML content straight to the fields below, not through the getters and setters. The
 * unmarshaller therefore writes the fields directly, so any check or conversion added to a setter
 * is skipped for data read from a response. Only code in this program that calls the setters goes
 * through them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceModifyRequiredAttributesDTO", propOrder = {
    "returnActivityClass",
    "returnActivityClassDescription",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnBPIExistFlag",
    "returnClassification",
    "returnClassificationDescription",
    "returnClosedDate",
    "returnClosedTime",
    "returnContactId",
    "returnContactIdDescription1",
    "returnContactIdDescription2",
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
    "returnWorkGroupDescription"
})
public class WorkRequestServiceModifyRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Every property is a plain String, including the dates, times, day and hour counts, flags and
    // codes. Nothing is parsed or range-checked here, so any text that arrives is kept exactly as
    // received. A property whose element is absent stays null, so callers must allow for null on
    // every getter.
    protected String returnActivityClass;
    protected String returnActivityClassDescription;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    // Flag fields such as returnBPIExistFlag and returnRouteExistFlg are strings, not booleans. No
    // mapping to true or false happens in this class, so callers decide which texts count as set.
    protected String returnBPIExistFlag;
    protected String returnClassification;
    protected String returnClassificationDescription;
    // Date and time arrive as two separate strings, for example returnClosedDate and
    // returnClosedTime. Combining them into one instant is left to the caller, and either half may
    // be null while the other is set.
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnContactId;
    protected String returnContactIdDescription1;
    protected String returnContactIdDescription2;
    protected String returnCreationDate;
    protected String returnCreationTime;
    protected String returnCustPOItemNoRef;
    protected String returnCustPONoRef;
    protected String returnCustomerName;
    protected String returnCustomerNo;
    protected String returnDefJEEquipmentNo;
    protected String returnDefJEEquipmentRef;
    protected String returnDefJEJobType;
    protected String returnDefJELocation;
    protected String returnDefJEReqdByDate;
    protected String returnDefJEReqdByTime;
    // returnDueDate and returnDueTime form a pair, as do the other Date/Time fields. Because they
    // are not validated together, a date with a null time, or the reverse, is a state callers must
    // expect.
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
    // returnPriorityValue is kept as text even though the name suggests a number. Comparing two
    // values as strings does not give numeric order; for example "10" sorts before "9".
    protected String returnPriorityValue;
    // This field is placed before returnProgramCode in propOrder purely by string order, not by
    // the code/description pairing used elsewhere. Moving it to sit next to its code changes the
    // marshalled element order.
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
    protected String returnRequestorId;
    protected String returnRequiredByDate;
    protected String returnRequiredByTime;
    // The ten risk codes are ten separate fields rather than a list. An unused slot is simply
    // null. Code that loops over them has to call each getter by name, and adding an eleventh slot
    // means a new field, a getter, a setter and a propOrder entry.
    protected String returnRiskCode1;
    // returnRiskCode10 is declared right after returnRiskCode1 to follow the string order used in
    // propOrder. Its position says nothing about numeric sequence.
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
    protected String returnSLA;
    protected String returnSLADescription;
    protected String returnSLADueDate;
    // Day and hour counts are strings, so values such as "" or non-digits pass through unchanged.
    // Any arithmetic on returnSLADueDays or returnSLADueHours needs its own parsing and handling
    // of null, empty and malformed input.
    protected String returnSLADueDays;
    protected String returnSLADueHours;
    protected String returnSLADueTime;
    protected String returnSLAStartDate;
    protected String returnSLAStartTime;
    protected String returnSLAWarnDate;
    // The warn day and hour counts follow the same rules as the due counts: they are raw text, may
    // be null, and are not checked against the due values.
    protected String returnSLAWarnDays;
    protected String returnSLAWarnHours;
    protected String returnSLAWarnTime;
    protected String returnSource;
    protected String returnSourceDescription;
    protected String returnSourceReference;
    protected String returnSpecialNeeds;
    protected String returnSpecialNeedsDescription;
    protected String returnSpecialNeedsL;
    protected String returnSpecialNeedsLDescription;
    protected String returnStandardJob;
    protected String returnStandardJobDescription;
    protected String returnStandardJobDistrict;
    protected String returnStandardJobDistrictDescription;
    protected String returnStatus;
    protected String returnStatusDescription;
    protected String returnStdJobMT;
    protected String returnStdJobWO;
    protected String returnUserStatus;
    protected String returnUserStatusDescription;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;

    /**
     * Obtiene el valor de la propiedad returnActivityClass.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActivityClass() {
        // Returns the stored reference as is. The result is null when the element was absent from
        // the message or the setter was never called.
        return returnActivityClass;
    }

    /**
     * Define el valor de la propiedad returnActivityClass.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActivityClass(String value) {
        // Stores the reference with no null check, trimming or length check. Passing null clears
        // the property, and a null property is left out when marshalling.
        this.returnActivityClass = value;
    }

    /**
     * Obtiene el valor de la propiedad returnActivityClassDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActivityClassDescription() {
        // Like every getter here, this one does no lookup. The description is only whatever text
        // was received or set, and it is never derived from returnActivityClass. The two can
        // disagree or be null independently.
        return returnActivityClassDescription;
    }

    /**
     * Define el valor de la propiedad returnActivityClassDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActivityClassDescription(String value) {
        // Setting a description does not change its code field, and setting a code does not clear
        // its description. Keeping each pair consistent is the caller's responsibility.
        this.returnActivityClassDescription = value;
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
     * Obtiene el valor de la propiedad returnBPIExistFlag.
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
     * Define el valor de la propiedad returnBPIExistFlag.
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
     * Obtiene el valor de la propiedad returnClassification.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClassification() {
        return returnClassification;
    }

    /**
     * Define el valor de la propiedad returnClassification.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClassification(String value) {
        this.returnClassification = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClassificationDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClassificationDescription() {
        return returnClassificationDescription;
    }

    /**
     * Define el valor de la propiedad returnClassificationDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClassificationDescription(String value) {
        this.returnClassificationDescription = value;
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
     * Obtiene el valor de la propiedad returnContactId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnContactId() {
        return returnContactId;
    }

    /**
     * Define el valor de la propiedad returnContactId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnContactId(String value) {
        this.returnContactId = value;
    }

    /**
     * Obtiene el valor de la propiedad returnContactIdDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnContactIdDescription1() {
        // Two description fields exist for the contact id, and they are filled independently.
        // Either, both or neither may be null, and no combined form is built here.
        return returnContactIdDescription1;
    }

    /**
     * Define el valor de la propiedad returnContactIdDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnContactIdDescription1(String value) {
        this.returnContactIdDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnContactIdDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnContactIdDescription2() {
        return returnContactIdDescription2;
    }

    /**
     * Define el valor de la propiedad returnContactIdDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnContactIdDescription2(String value) {
        this.returnContactIdDescription2 = value;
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
     * Obtiene el valor de la propiedad returnCustPOItemNoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustPOItemNoRef() {
        return returnCustPOItemNoRef;
    }

    /**
     * Define el valor de la propiedad returnCustPOItemNoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustPOItemNoRef(String value) {
        this.returnCustPOItemNoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCustPONoRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustPONoRef() {
        return returnCustPONoRef;
    }

    /**
     * Define el valor de la propiedad returnCustPONoRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustPONoRef(String value) {
        this.returnCustPONoRef = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCustomerName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustomerName() {
        return returnCustomerName;
    }

    /**
     * Define el valor de la propiedad returnCustomerName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustomerName(String value) {
        this.returnCustomerName = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCustomerNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCustomerNo() {
        return returnCustomerNo;
    }

    /**
     * Define el valor de la propiedad returnCustomerNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCustomerNo(String value) {
        this.returnCustomerNo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJEEquipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJEEquipmentNo() {
        return returnDefJEEquipmentNo;
    }

    /**
     * Define el valor de la propiedad returnDefJEEquipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJEEquipmentNo(String value) {
        this.returnDefJEEquipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJEEquipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJEEquipmentRef() {
        return returnDefJEEquipmentRef;
    }

    /**
     * Define el valor de la propiedad returnDefJEEquipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJEEquipmentRef(String value) {
        this.returnDefJEEquipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJEJobType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJEJobType() {
        return returnDefJEJobType;
    }

    /**
     * Define el valor de la propiedad returnDefJEJobType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJEJobType(String value) {
        this.returnDefJEJobType = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJELocation.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJELocation() {
        return returnDefJELocation;
    }

    /**
     * Define el valor de la propiedad returnDefJELocation.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJELocation(String value) {
        this.returnDefJELocation = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJEReqdByDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJEReqdByDate() {
        return returnDefJEReqdByDate;
    }

    /**
     * Define el valor de la propiedad returnDefJEReqdByDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJEReqdByDate(String value) {
        this.returnDefJEReqdByDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDefJEReqdByTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDefJEReqdByTime() {
        return returnDefJEReqdByTime;
    }

    /**
     * Define el valor de la propiedad returnDefJEReqdByTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDefJEReqdByTime(String value) {
        this.returnDefJEReqdByTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDueDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDueDate() {
        return returnDueDate;
    }

    /**
     * Define el valor de la propiedad returnDueDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDueDate(String value) {
        this.returnDueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDueTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDueTime() {
        return returnDueTime;
    }

    /**
     * Define el valor de la propiedad returnDueTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDueTime(String value) {
        this.returnDueTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnEmployee.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEmployee() {
        return returnEmployee;
    }

    /**
     * Define el valor de la propiedad returnEmployee.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEmployee(String value) {
        this.returnEmployee = value;
    }

    /**
     * Obtiene el valor de la propiedad returnEmployeeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEmployeeDescription() {
        return returnEmployeeDescription;
    }

    /**
     * Define el valor de la propiedad returnEmployeeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEmployeeDescription(String value) {
        this.returnEmployeeDescription = value;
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
        // The equipment number's two descriptions are independent strings with no ordering or
        // length rule applied here.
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
     * Obtiene el valor de la propiedad returnEstimateNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimateNo() {
        return returnEstimateNo;
    }

    /**
     * Define el valor de la propiedad returnEstimateNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimateNo(String value) {
        this.returnEstimateNo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnEstimateNoDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimateNoDescription1() {
        return returnEstimateNoDescription1;
    }

    /**
     * Define el valor de la propiedad returnEstimateNoDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimateNoDescription1(String value) {
        this.returnEstimateNoDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnEstimateNoDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEstimateNoDescription2() {
        return returnEstimateNoDescription2;
    }

    /**
     * Define el valor de la propiedad returnEstimateNoDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEstimateNoDescription2(String value) {
        this.returnEstimateNoDescription2 = value;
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
     * Obtiene el valor de la propiedad returnLastModUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUserDescription() {
        return returnLastModUserDescription;
    }

    /**
     * Define el valor de la propiedad returnLastModUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUserDescription(String value) {
        this.returnLastModUserDescription = value;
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
     * Obtiene el valor de la propiedad returnOwnerId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOwnerId() {
        return returnOwnerId;
    }

    /**
     * Define el valor de la propiedad returnOwnerId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOwnerId(String value) {
        this.returnOwnerId = value;
    }

    /**
     * Obtiene el valor de la propiedad returnOwnerIdDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnOwnerIdDescription() {
        return returnOwnerIdDescription;
    }

    /**
     * Define el valor de la propiedad returnOwnerIdDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnOwnerIdDescription(String value) {
        this.returnOwnerIdDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPriorityCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityCode() {
        return returnPriorityCode;
    }

    /**
     * Define el valor de la propiedad returnPriorityCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityCode(String value) {
        this.returnPriorityCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPriorityCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityCodeDescription() {
        return returnPriorityCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnPriorityCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityCodeDescription(String value) {
        this.returnPriorityCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPriorityValue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityValue() {
        return returnPriorityValue;
    }

    /**
     * Define el valor de la propiedad returnPriorityValue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityValue(String value) {
        this.returnPriorityValue = value;
    }

    /**
     * Obtiene el valor de la propiedad returnProgCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProgCodeDescription() {
        return returnProgCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnProgCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProgCodeDescription(String value) {
        this.returnProgCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnProgramCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProgramCode() {
        return returnProgramCode;
    }

    /**
     * Define el valor de la propiedad returnProgramCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProgramCode(String value) {
        this.returnProgramCode = value;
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
     * Obtiene el valor de la propiedad returnRaisedUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRaisedUser() {
        return returnRaisedUser;
    }

    /**
     * Define el valor de la propiedad returnRaisedUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRaisedUser(String value) {
        this.returnRaisedUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRaisedUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRaisedUserDescription() {
        return returnRaisedUserDescription;
    }

    /**
     * Define el valor de la propiedad returnRaisedUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRaisedUserDescription(String value) {
        this.returnRaisedUserDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRegion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRegion() {
        return returnRegion;
    }

    /**
     * Define el valor de la propiedad returnRegion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRegion(String value) {
        this.returnRegion = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRegionDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRegionDescription() {
        return returnRegionDescription;
    }

    /**
     * Define el valor de la propiedad returnRegionDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRegionDescription(String value) {
        this.returnRegionDescription = value;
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
     * Obtiene el valor de la propiedad returnRequestIdDescription1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestIdDescription1() {
        return returnRequestIdDescription1;
    }

    /**
     * Define el valor de la propiedad returnRequestIdDescription1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestIdDescription1(String value) {
        this.returnRequestIdDescription1 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequestIdDescription2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestIdDescription2() {
        return returnRequestIdDescription2;
    }

    /**
     * Define el valor de la propiedad returnRequestIdDescription2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestIdDescription2(String value) {
        this.returnRequestIdDescription2 = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequestType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestType() {
        return returnRequestType;
    }

    /**
     * Define el valor de la propiedad returnRequestType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestType(String value) {
        this.returnRequestType = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequestTypeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestTypeDescription() {
        return returnRequestTypeDescription;
    }

    /**
     * Define el valor de la propiedad returnRequestTypeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestTypeDescription(String value) {
        this.returnRequestTypeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequestorId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestorId() {
        return returnRequestorId;
    }

    /**
     * Define el valor de la propiedad returnRequestorId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestorId(String value) {
        this.returnRequestorId = value;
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
        // Writing one risk code slot leaves the other nine, and this slot's description,
        // unchanged.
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
     * Obtiene el valor de la propiedad returnSLA.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLA() {
        return returnSLA;
    }

    /**
     * Define el valor de la propiedad returnSLA.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLA(String value) {
        // Storing a new SLA code does not recompute any of the SLA dates, times, days or hours.
        // Those fields change only through their own setters or through unmarshalling.
        this.returnSLA = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADescription() {
        return returnSLADescription;
    }

    /**
     * Define el valor de la propiedad returnSLADescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADescription(String value) {
        this.returnSLADescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueDate() {
        return returnSLADueDate;
    }

    /**
     * Define el valor de la propiedad returnSLADueDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueDate(String value) {
        this.returnSLADueDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueDays() {
        return returnSLADueDays;
    }

    /**
     * Define el valor de la propiedad returnSLADueDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueDays(String value) {
        this.returnSLADueDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueHours() {
        return returnSLADueHours;
    }

    /**
     * Define el valor de la propiedad returnSLADueHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueHours(String value) {
        this.returnSLADueHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLADueTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLADueTime() {
        return returnSLADueTime;
    }

    /**
     * Define el valor de la propiedad returnSLADueTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLADueTime(String value) {
        this.returnSLADueTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAStartDate() {
        return returnSLAStartDate;
    }

    /**
     * Define el valor de la propiedad returnSLAStartDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAStartDate(String value) {
        this.returnSLAStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAStartTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAStartTime() {
        return returnSLAStartTime;
    }

    /**
     * Define el valor de la propiedad returnSLAStartTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAStartTime(String value) {
        this.returnSLAStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnDate() {
        return returnSLAWarnDate;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnDate(String value) {
        this.returnSLAWarnDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnDays.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnDays() {
        return returnSLAWarnDays;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnDays.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnDays(String value) {
        this.returnSLAWarnDays = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnHours.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnHours() {
        return returnSLAWarnHours;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnHours.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnHours(String value) {
        this.returnSLAWarnHours = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSLAWarnTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAWarnTime() {
        return returnSLAWarnTime;
    }

    /**
     * Define el valor de la propiedad returnSLAWarnTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAWarnTime(String value) {
        this.returnSLAWarnTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSource.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSource() {
        return returnSource;
    }

    /**
     * Define el valor de la propiedad returnSource.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSource(String value) {
        this.returnSource = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSourceDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSourceDescription() {
        return returnSourceDescription;
    }

    /**
     * Define el valor de la propiedad returnSourceDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSourceDescription(String value) {
        this.returnSourceDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSourceReference.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSourceReference() {
        return returnSourceReference;
    }

    /**
     * Define el valor de la propiedad returnSourceReference.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSourceReference(String value) {
        this.returnSourceReference = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSpecialNeeds.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSpecialNeeds() {
        return returnSpecialNeeds;
    }

    /**
     * Define el valor de la propiedad returnSpecialNeeds.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSpecialNeeds(String value) {
        this.returnSpecialNeeds = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSpecialNeedsDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSpecialNeedsDescription() {
        return returnSpecialNeedsDescription;
    }

    /**
     * Define el valor de la propiedad returnSpecialNeedsDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSpecialNeedsDescription(String value) {
        this.returnSpecialNeedsDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSpecialNeedsL.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSpecialNeedsL() {
        return returnSpecialNeedsL;
    }

    /**
     * Define el valor de la propiedad returnSpecialNeedsL.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSpecialNeedsL(String value) {
        this.returnSpecialNeedsL = value;
    }

    /**
     * Obtiene el valor de la propiedad returnSpecialNeedsLDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSpecialNeedsLDescription() {
        return returnSpecialNeedsLDescription;
    }

    /**
     * Define el valor de la propiedad returnSpecialNeedsLDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSpecialNeedsLDescription(String value) {
        this.returnSpecialNeedsLDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStandardJob.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStandardJob() {
        return returnStandardJob;
    }

    /**
     * Define el valor de la propiedad returnStandardJob.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStandardJob(String value) {
        this.returnStandardJob = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStandardJobDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStandardJobDescription() {
        return returnStandardJobDescription;
    }

    /**
     * Define el valor de la propiedad returnStandardJobDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStandardJobDescription(String value) {
        this.returnStandardJobDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStandardJobDistrict.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStandardJobDistrict() {
        return returnStandardJobDistrict;
    }

    /**
     * Define el valor de la propiedad returnStandardJobDistrict.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStandardJobDistrict(String value) {
        this.returnStandardJobDistrict = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStandardJobDistrictDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStandardJobDistrictDescription() {
        return returnStandardJobDistrictDescription;
    }

    /**
     * Define el valor de la propiedad returnStandardJobDistrictDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStandardJobDistrictDescription(String value) {
        this.returnStandardJobDistrictDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStatus() {
        return returnStatus;
    }

    /**
     * Define el valor de la propiedad returnStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStatus(String value) {
        this.returnStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStatusDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStatusDescription() {
        return returnStatusDescription;
    }

    /**
     * Define el valor de la propiedad returnStatusDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStatusDescription(String value) {
        this.returnStatusDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStdJobMT.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStdJobMT() {
        return returnStdJobMT;
    }

    /**
     * Define el valor de la propiedad returnStdJobMT.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStdJobMT(String value) {
        this.returnStdJobMT = value;
    }

    /**
     * Obtiene el valor de la propiedad returnStdJobWO.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnStdJobWO() {
        return returnStdJobWO;
    }

    /**
     * Define el valor de la propiedad returnStdJobWO.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnStdJobWO(String value) {
        this.returnStdJobWO = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUserStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUserStatus() {
        return returnUserStatus;
    }

    /**
     * Define el valor de la propiedad returnUserStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUserStatus(String value) {
        this.returnUserStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUserStatusDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUserStatusDescription() {
        return returnUserStatusDescription;
    }

    /**
     * Define el valor de la propiedad returnUserStatusDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUserStatusDescription(String value) {
        this.returnUserStatusDescription = value;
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
        // This is the last property. Any property added after it must also be added to propOrder
        // at its string-order position, or JAXBContext creation fails.
        this.returnWorkGroupDescription = value;
    }

}
