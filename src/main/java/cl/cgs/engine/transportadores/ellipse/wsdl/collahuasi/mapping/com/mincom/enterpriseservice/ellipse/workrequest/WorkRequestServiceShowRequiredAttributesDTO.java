package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 The WorkRequestService.Show Return Attributes.
 *               
 * 
 * <p>Clase Java para WorkRequestServiceShowRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowRequiredAttributesDTO", propOrder = {
    "returnActivityClass",
    "returnActivityClassDescription",
    "returnAssignPerson",
    "returnAssignPersonDescription",
    "returnBPIExistFlag",
    "returnClassification",
    "returnClassificationDescription",
    "returnClosedBy",
    "returnClosedByDescription",
    "returnContactId",
    "returnContactIdDescription1",
    "returnContactIdDescription2",
    "returnCreateWorkOrder",
    "returnCustomerName",
    "returnCustomerNo",
    "returnEmployee",
    "returnEmployeeDescription",
    "returnEquipmentLocation",
    "returnEquipmentLocationDescription",
    "returnEquipmentNo",
    "returnEquipmentNoDescription1",
    "returnEquipmentNoDescription2",
    "returnEquipmentRef",
    "returnEstimateNo",
    "returnEstimateNoDescription1",
    "returnEstimateNoDescription2",
    "returnLocation",
    "returnLocationDescription",
    "returnOwnerId",
    "returnOwnerIdDescription",
    "returnPriorityCode",
    "returnPriorityCodeDescription",
    "returnProgCodeDescription",
    "returnProgramCode",
    "returnRegion",
    "returnRegionDescription",
    "returnRequestType",
    "returnRequestTypeDescription",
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
    "returnSourceDescription",
    "returnSpecialNeeds",
    "returnSpecialNeedsDescription",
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
public class WorkRequestServiceShowRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // JAXB binds these fields directly because the class uses XmlAccessType.FIELD. Each field name
    // must match its propOrder entry exactly. If a field is renamed without updating propOrder,
    // the JAXBContext fails to build for every type in the context, not only this one.
    protected String returnActivityClass;
    protected String returnActivityClassDescription;
    protected String returnAssignPerson;
    protected String returnAssignPersonDescription;
    // This flag is kept as text, so callers compare string values rather than read a boolean.
    protected String returnBPIExistFlag;
    protected String returnClassification;
    protected String returnClassificationDescription;
    protected String returnClosedBy;
    protected String returnClosedByDescription;
    protected String returnContactId;
    // The Description1 and Description2 fields are separate elements in propOrder, so they are not
    // joined here.
    protected String returnContactIdDescription1;
    protected String returnContactIdDescription2;
    // This is a String even though the name reads like a flag, so any value the XML carries is
    // stored as is.
    protected String returnCreateWorkOrder;
    protected String returnCustomerName;
    protected String returnCustomerNo;
    protected String returnEmployee;
    protected String returnEmployeeDescription;
    protected String returnEquipmentLocation;
    protected String returnEquipmentLocationDescription;
    protected String returnEquipmentNo;
    protected String returnEquipmentNoDescription1;
    protected String returnEquipmentNoDescription2;
    protected String returnEquipmentRef;
    protected String returnEstimateNo;
    protected String returnEstimateNoDescription1;
    protected String returnEstimateNoDescription2;
    protected String returnLocation;
    protected String returnLocationDescription;
    protected String returnOwnerId;
    protected String returnOwnerIdDescription;
    protected String returnPriorityCode;
    protected String returnPriorityCodeDescription;
    // ProgCodeDescription is listed before ProgramCode in propOrder, so it is emitted first even
    // though it describes that code. Keep this order when editing, or schema-ordered consumers may
    // reject the XML.
    protected String returnProgCodeDescription;
    protected String returnProgramCode;
    protected String returnRegion;
    protected String returnRegionDescription;
    protected String returnRequestType;
    protected String returnRequestTypeDescription;
    // In propOrder, returnRiskCode10 and its description sit between returnRiskCode1 and
    // returnRiskCode1Description, following plain string order. Element order follows propOrder,
    // not numeric order, so inserting an eleventh code needs a matching propOrder edit in the same
    // position.
    protected String returnRiskCode1;
    // This comes second in output, right after returnRiskCode1, because propOrder lists it there.
    protected String returnRiskCode10;
    protected String returnRiskCode10Description;
    // This is emitted after returnRiskCode10Description, since propOrder sorts "1D" after "10".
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
    // All SLA date, time, day and hour values are stored as text, so no date arithmetic or
    // timezone handling happens in this class.
    protected String returnSLA;
    protected String returnSLADescription;
    protected String returnSLADueDate;
    // The days and hours values are plain strings, so "0", an empty string and null stay distinct
    // and are passed through unchanged.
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
    protected String returnSourceDescription;
    protected String returnSpecialNeeds;
    protected String returnSpecialNeedsDescription;
    // The name really contains "SpecialNeedsL"; propOrder and the accessors use the same spelling,
    // so all three must change together.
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
        // JAXB reads the field itself under FIELD access, so logic added here does not change what
        // is marshalled.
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
        // The value is stored without trimming or validation; a null clears the element from the
        // next marshalled output.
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
     * Obtiene el valor de la propiedad returnClosedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedBy() {
        return returnClosedBy;
    }

    /**
     * Define el valor de la propiedad returnClosedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedBy(String value) {
        this.returnClosedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedByDescription() {
        return returnClosedByDescription;
    }

    /**
     * Define el valor de la propiedad returnClosedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedByDescription(String value) {
        this.returnClosedByDescription = value;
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
     * Obtiene el valor de la propiedad returnCreateWorkOrder.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCreateWorkOrder() {
        return returnCreateWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnCreateWorkOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCreateWorkOrder(String value) {
        this.returnCreateWorkOrder = value;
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
        // This reads the tenth risk code, which sits second in element order.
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
        // Stored as given; its XML position comes from propOrder, not from the order of the
        // accessors.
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
        // This returns the text exactly as received, so callers parsing it as a number must handle
        // null and non-numeric values.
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
        // This is text like the other SLA counts; conversion, if any, is left to the caller.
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
     * Obtiene el valor de la propiedad returnSLAFailureCode.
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
     * Define el valor de la propiedad returnSLAFailureCode.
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
     * Obtiene el valor de la propiedad returnSLAFailureCodeDescription.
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
     * Define el valor de la propiedad returnSLAFailureCodeDescription.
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
        // This returns raw text, which may be null when the element was missing.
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
     * Obtiene el valor de la propiedad returnSpecialNeedsLDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnSpecialNeedsLDescription() {
        // The accessor name keeps the field's "L" spelling, so renaming one without the others
        // breaks the binding.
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
        // Stored without checks, like every other setter in this DTO.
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
        this.returnWorkGroupDescription = value;
    }

}
