package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Control record that defines which attributes to retrieve.
 * 
 * <p>Java class for WorkRequestServiceRetrieveRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveRequiredAttributesDTO", propOrder = {
    "returnActivityClass",
    "returnActivityClassDescription",
    "returnAlarmIcon",
    "returnAlarmInd",
    "returnAssignPerson",
    "returnAssignPersonDescription",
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
    "returnSearchGISRef",
    "returnSearchPostCode",
    "returnSearchState",
    "returnSearchStreetName",
    "returnSearchStreetNo",
    "returnSearchStreetPosition",
    "returnSearchStreetType",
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
    "returnStateDescription",
    "returnStatus",
    "returnStatusDescription",
    "returnStdJobMT",
    "returnStdJobWO",
    "returnStreetTypeDescription",
    "returnUserStatus",
    "returnUserStatusDescription",
    "returnWorkGroup",
    "returnWorkGroupDescription"
})
public class WorkRequestServiceRetrieveRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Every field here is bound by JAXB directly, because the class uses field access; the getters
    // and setters below are never consulted during marshalling or unmarshalling. A field's name
    // must match its entry in the propOrder list on the class, so renaming one without updating
    // that list makes the JAXB context fail to build.
    protected String returnActivityClass;
    protected String returnActivityClassDescription;
    protected String returnAlarmIcon;
    protected String returnAlarmInd;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    protected String returnClassification;
    protected String returnClassificationDescription;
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
    // The element order on the wire comes from propOrder, not from the order of these
    // declarations. Moving a field here changes nothing in the XML, but reordering propOrder does.
    protected String returnRiskCode1;
    // RiskCode10 comes straight after RiskCode1, both here and in propOrder, because the names are
    // sorted as text rather than by number. Putting it after RiskCode9 in propOrder would change
    // the order of the elements sent.
    protected String returnRiskCode10;
    // RiskCode10Description also sits before RiskCode1Description, following the same text sort of
    // the names.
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
    // Each flag is a plain String with no parsing or check in this class. Whatever value is set is
    // written out as given, and whatever the response holds is stored as given.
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
    // The Search fields follow the same pattern as the rest. Adding a field means adding its name
    // to propOrder as well, or the JAXB context will not build.
    protected String returnSearchCityTown;
    protected String returnSearchCountyShire;
    protected String returnSearchGISRef;
    protected String returnSearchPostCode;
    protected String returnSearchState;
    protected String returnSearchStreetName;
    protected String returnSearchStreetNo;
    protected String returnSearchStreetPosition;
    protected String returnSearchStreetType;
    protected String returnSearchSuburb;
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
    protected String returnStateDescription;
    protected String returnStatus;
    protected String returnStatusDescription;
    protected String returnStdJobMT;
    protected String returnStdJobWO;
    protected String returnStreetTypeDescription;
    protected String returnUserStatus;
    protected String returnUserStatusDescription;
    protected String returnWorkGroup;
    protected String returnWorkGroupDescription;

    /**
     * Gets the value of the returnActivityClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActivityClass() {
        // Returns null when the property was never set and the element was absent on
        // unmarshalling.
        return returnActivityClass;
    }

    /**
     * Sets the value of the returnActivityClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActivityClass(String value) {
        // Passing null clears the property, so its element is left out of the next marshalled
        // request.
        this.returnActivityClass = value;
    }

    /**
     * Gets the value of the returnActivityClassDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnActivityClassDescription() {
        return returnActivityClassDescription;
    }

    /**
     * Sets the value of the returnActivityClassDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnActivityClassDescription(String value) {
        this.returnActivityClassDescription = value;
    }

    /**
     * Gets the value of the returnAlarmIcon property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAlarmIcon() {
        return returnAlarmIcon;
    }

    /**
     * Sets the value of the returnAlarmIcon property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAlarmIcon(String value) {
        this.returnAlarmIcon = value;
    }

    /**
     * Gets the value of the returnAlarmInd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnAlarmInd() {
        return returnAlarmInd;
    }

    /**
     * Sets the value of the returnAlarmInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnAlarmInd(String value) {
        this.returnAlarmInd = value;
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
     * Gets the value of the returnClassification property.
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
     * Sets the value of the returnClassification property.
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
     * Gets the value of the returnClassificationDescription property.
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
     * Sets the value of the returnClassificationDescription property.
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
     * Gets the value of the returnContactId property.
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
     * Sets the value of the returnContactId property.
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
     * Gets the value of the returnContactIdDescription1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnContactIdDescription1() {
        return returnContactIdDescription1;
    }

    /**
     * Sets the value of the returnContactIdDescription1 property.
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
     * Gets the value of the returnContactIdDescription2 property.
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
     * Sets the value of the returnContactIdDescription2 property.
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
     * Gets the value of the returnCustPOItemNoRef property.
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
     * Sets the value of the returnCustPOItemNoRef property.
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
     * Gets the value of the returnCustPONoRef property.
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
     * Sets the value of the returnCustPONoRef property.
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
     * Gets the value of the returnCustomerName property.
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
     * Sets the value of the returnCustomerName property.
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
     * Gets the value of the returnCustomerNo property.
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
     * Sets the value of the returnCustomerNo property.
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
     * Gets the value of the returnDueDate property.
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
     * Sets the value of the returnDueDate property.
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
     * Gets the value of the returnDueTime property.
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
     * Sets the value of the returnDueTime property.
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
     * Gets the value of the returnEmployee property.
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
     * Sets the value of the returnEmployee property.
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
     * Gets the value of the returnEmployeeDescription property.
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
     * Sets the value of the returnEmployeeDescription property.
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
     * Gets the value of the returnEstimateNo property.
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
     * Sets the value of the returnEstimateNo property.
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
     * Gets the value of the returnEstimateNoDescription1 property.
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
     * Sets the value of the returnEstimateNoDescription1 property.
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
     * Gets the value of the returnEstimateNoDescription2 property.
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
     * Sets the value of the returnEstimateNoDescription2 property.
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
     * Gets the value of the returnExtendedDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedDesc() {
        return returnExtendedDesc;
    }

    /**
     * Sets the value of the returnExtendedDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedDesc(String value) {
        this.returnExtendedDesc = value;
    }

    /**
     * Gets the value of the returnExtendedDescExists property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedDescExists() {
        return returnExtendedDescExists;
    }

    /**
     * Sets the value of the returnExtendedDescExists property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedDescExists(String value) {
        this.returnExtendedDescExists = value;
    }

    /**
     * Gets the value of the returnGISReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnGISReference() {
        return returnGISReference;
    }

    /**
     * Sets the value of the returnGISReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnGISReference(String value) {
        this.returnGISReference = value;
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
     * Gets the value of the returnLastModUserDescription property.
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
     * Sets the value of the returnLastModUserDescription property.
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
     * Gets the value of the returnOwnerId property.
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
     * Sets the value of the returnOwnerId property.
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
     * Gets the value of the returnOwnerIdDescription property.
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
     * Sets the value of the returnOwnerIdDescription property.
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
     * Gets the value of the returnPriorityCode property.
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
     * Sets the value of the returnPriorityCode property.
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
     * Gets the value of the returnPriorityCodeDescription property.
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
     * Sets the value of the returnPriorityCodeDescription property.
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
     * Gets the value of the returnProgCodeDescription property.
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
     * Sets the value of the returnProgCodeDescription property.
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
     * Gets the value of the returnProgramCode property.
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
     * Sets the value of the returnProgramCode property.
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
     * Gets the value of the returnRaisedUser property.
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
     * Sets the value of the returnRaisedUser property.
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
     * Gets the value of the returnRaisedUserDescription property.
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
     * Sets the value of the returnRaisedUserDescription property.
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
     * Gets the value of the returnRegion property.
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
     * Sets the value of the returnRegion property.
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
     * Gets the value of the returnRegionDescription property.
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
     * Sets the value of the returnRegionDescription property.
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
     * Gets the value of the returnRequestIdDescription1 property.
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
     * Sets the value of the returnRequestIdDescription1 property.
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
     * Gets the value of the returnRequestIdDescription2 property.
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
     * Sets the value of the returnRequestIdDescription2 property.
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
     * Gets the value of the returnRequestType property.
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
     * Sets the value of the returnRequestType property.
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
     * Gets the value of the returnRequestTypeDescription property.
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
     * Sets the value of the returnRequestTypeDescription property.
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
     * Gets the value of the returnRequestorId property.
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
     * Sets the value of the returnRequestorId property.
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
     * Gets the value of the returnSLA property.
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
     * Sets the value of the returnSLA property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLA(String value) {
        this.returnSLA = value;
    }

    /**
     * Gets the value of the returnSLADescription property.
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
     * Sets the value of the returnSLADescription property.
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
     * Gets the value of the returnSLADueDate property.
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
     * Sets the value of the returnSLADueDate property.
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
     * Gets the value of the returnSLADueDays property.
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
     * Sets the value of the returnSLADueDays property.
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
     * Gets the value of the returnSLADueHours property.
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
     * Sets the value of the returnSLADueHours property.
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
     * Gets the value of the returnSLADueTime property.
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
     * Sets the value of the returnSLADueTime property.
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
     * Gets the value of the returnSLAFailureCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAFailureCode() {
        return returnSLAFailureCode;
    }

    /**
     * Sets the value of the returnSLAFailureCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAFailureCode(String value) {
        this.returnSLAFailureCode = value;
    }

    /**
     * Gets the value of the returnSLAFailureCodeDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSLAFailureCodeDescription() {
        return returnSLAFailureCodeDescription;
    }

    /**
     * Sets the value of the returnSLAFailureCodeDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSLAFailureCodeDescription(String value) {
        this.returnSLAFailureCodeDescription = value;
    }

    /**
     * Gets the value of the returnSLAStartDate property.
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
     * Sets the value of the returnSLAStartDate property.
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
     * Gets the value of the returnSLAStartTime property.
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
     * Sets the value of the returnSLAStartTime property.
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
     * Gets the value of the returnSLAWarnDate property.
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
     * Sets the value of the returnSLAWarnDate property.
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
     * Gets the value of the returnSLAWarnDays property.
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
     * Sets the value of the returnSLAWarnDays property.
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
     * Gets the value of the returnSLAWarnHours property.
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
     * Sets the value of the returnSLAWarnHours property.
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
     * Gets the value of the returnSLAWarnTime property.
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
     * Sets the value of the returnSLAWarnTime property.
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
     * Gets the value of the returnSearchCityTown property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchCityTown() {
        return returnSearchCityTown;
    }

    /**
     * Sets the value of the returnSearchCityTown property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchCityTown(String value) {
        this.returnSearchCityTown = value;
    }

    /**
     * Gets the value of the returnSearchCountyShire property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchCountyShire() {
        return returnSearchCountyShire;
    }

    /**
     * Sets the value of the returnSearchCountyShire property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchCountyShire(String value) {
        this.returnSearchCountyShire = value;
    }

    /**
     * Gets the value of the returnSearchGISRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchGISRef() {
        return returnSearchGISRef;
    }

    /**
     * Sets the value of the returnSearchGISRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchGISRef(String value) {
        this.returnSearchGISRef = value;
    }

    /**
     * Gets the value of the returnSearchPostCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchPostCode() {
        return returnSearchPostCode;
    }

    /**
     * Sets the value of the returnSearchPostCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchPostCode(String value) {
        this.returnSearchPostCode = value;
    }

    /**
     * Gets the value of the returnSearchState property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchState() {
        return returnSearchState;
    }

    /**
     * Sets the value of the returnSearchState property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchState(String value) {
        this.returnSearchState = value;
    }

    /**
     * Gets the value of the returnSearchStreetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchStreetName() {
        return returnSearchStreetName;
    }

    /**
     * Sets the value of the returnSearchStreetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchStreetName(String value) {
        this.returnSearchStreetName = value;
    }

    /**
     * Gets the value of the returnSearchStreetNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchStreetNo() {
        return returnSearchStreetNo;
    }

    /**
     * Sets the value of the returnSearchStreetNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchStreetNo(String value) {
        this.returnSearchStreetNo = value;
    }

    /**
     * Gets the value of the returnSearchStreetPosition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchStreetPosition() {
        return returnSearchStreetPosition;
    }

    /**
     * Sets the value of the returnSearchStreetPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchStreetPosition(String value) {
        this.returnSearchStreetPosition = value;
    }

    /**
     * Gets the value of the returnSearchStreetType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchStreetType() {
        return returnSearchStreetType;
    }

    /**
     * Sets the value of the returnSearchStreetType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchStreetType(String value) {
        this.returnSearchStreetType = value;
    }

    /**
     * Gets the value of the returnSearchSuburb property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSearchSuburb() {
        return returnSearchSuburb;
    }

    /**
     * Sets the value of the returnSearchSuburb property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnSearchSuburb(String value) {
        this.returnSearchSuburb = value;
    }

    /**
     * Gets the value of the returnSource property.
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
     * Sets the value of the returnSource property.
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
     * Gets the value of the returnSourceDescription property.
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
     * Sets the value of the returnSourceDescription property.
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
     * Gets the value of the returnSourceReference property.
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
     * Sets the value of the returnSourceReference property.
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
     * Gets the value of the returnSpecialNeeds property.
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
     * Sets the value of the returnSpecialNeeds property.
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
     * Gets the value of the returnSpecialNeedsDescription property.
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
     * Sets the value of the returnSpecialNeedsDescription property.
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
     * Gets the value of the returnSpecialNeedsL property.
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
     * Sets the value of the returnSpecialNeedsL property.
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
     * Gets the value of the returnSpecialNeedsLDescription property.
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
     * Sets the value of the returnSpecialNeedsLDescription property.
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
     * Gets the value of the returnStandardJob property.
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
     * Sets the value of the returnStandardJob property.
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
     * Gets the value of the returnStandardJobDescription property.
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
     * Sets the value of the returnStandardJobDescription property.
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
     * Gets the value of the returnStandardJobDistrict property.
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
     * Sets the value of the returnStandardJobDistrict property.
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
     * Gets the value of the returnStandardJobDistrictDescription property.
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
     * Sets the value of the returnStandardJobDistrictDescription property.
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
     * Gets the value of the returnStatus property.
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
     * Sets the value of the returnStatus property.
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
     * Gets the value of the returnStatusDescription property.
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
     * Sets the value of the returnStatusDescription property.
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
     * Gets the value of the returnStdJobMT property.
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
     * Sets the value of the returnStdJobMT property.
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
     * Gets the value of the returnStdJobWO property.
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
     * Sets the value of the returnStdJobWO property.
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
     * Gets the value of the returnUserStatus property.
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
     * Sets the value of the returnUserStatus property.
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
     * Gets the value of the returnUserStatusDescription property.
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
     * Sets the value of the returnUserStatusDescription property.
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
        // This is the last property in propOrder, so its element is written last, after every
        // field inherited from the abstract parent class.
        this.returnWorkGroupDescription = value;
    }

}
