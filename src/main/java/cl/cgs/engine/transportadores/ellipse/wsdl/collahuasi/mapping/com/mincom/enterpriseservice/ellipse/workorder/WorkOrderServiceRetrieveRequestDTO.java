package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB binds the fields below directly and ignores the getters and setters.
 * propOrder must name every bound field exactly once, spelled as the field is. A field that is
 * added, renamed or removed without the matching change here makes JAXB fail when it builds the
 * context. The list also fixes the order of the child elements in the XML, so it has to stay in
 * step with the schema sequence and not with the order the fields are declared in.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveRequestDTO", propOrder = {
    "aptwExistsInd",
    "egi",
    "wgSearchMethod",
    "accountCode",
    "assignPerson",
    "assocEquipmentItem",
    "assocEquipmentItemNo",
    "cityTown",
    "closedDateFr",
    "closedTo",
    "compCode",
    "compModCode",
    "conAstSegFr",
    "conAstSegTo",
    "countyShire",
    "crew",
    "crewSearchType",
    "districtCode",
    "districtSw",
    "eqListInd",
    "eqListType",
    "equipmentClass",
    "equipmentListId",
    "equipmentLocation",
    "equipmentNo",
    "equipmentRef",
    "equipmentStatus",
    "estimateNo",
    "estimatedVersion",
    "failurePart",
    "finalCostsInd",
    "getExtraInd",
    "includeUnscheduled",
    "jobCode1",
    "jobCode10",
    "jobCode2",
    "jobCode3",
    "jobCode4",
    "jobCode5",
    "jobCode6",
    "jobCode7",
    "jobCode8",
    "jobCode9",
    "location",
    "locationFr",
    "locationType",
    "locnGISRef",
    "maintenanceType",
    "origPriority",
    "originatorId",
    "parentWo",
    "planPriority",
    "planStrDateFrom",
    "planStrDateTo",
    "prodUnit",
    "prodUnitEqNo",
    "projectNo",
    "raisedDateFrom",
    "raisedDateTo",
    "relatedWo",
    "requestId",
    "requiredByDateFr",
    "requiredByDateTo",
    "requisitionStartDateFr",
    "requisitionStartDateTo",
    "schdFlag",
    "searchMethod",
    "shutdownNo",
    "shutdownType",
    "sjDistrictCode",
    "state",
    "stdJobNo",
    "streetName",
    "streetNo",
    "streetType",
    "suburb",
    "taskAPTWExistsInd",
    "taskAssign",
    "taskCrew",
    "taskPlanStrFrom",
    "taskPlanStrTo",
    "taskStatus",
    "taskStatusU",
    "taskViewFlg",
    "taskWG",
    "workGroup",
    "workGrpSearchType",
    "workOrder",
    "workOrderJobCode",
    "workOrderStatusM",
    "workOrderStatusU",
    "workOrderTask",
    "workOrderType",
    "zipCode"
})
public class WorkOrderServiceRetrieveRequestDTO extends AbstractDTO {

    // The element name is set explicitly because the field name alone would give "aptwExistsInd".
    // The XML expects "APTWExistsInd", so removing this annotation changes the wire name.
    @XmlElement(name = "APTWExistsInd")
    protected String aptwExistsInd;

    // Without this annotation the element would be written and read as "egi" rather than "EGI".
    @XmlElement(name = "EGI")
    protected String egi;

    // Without this annotation the element would be written and read as "wgSearchMethod" rather
    // than "WGSearchMethod".
    @XmlElement(name = "WGSearchMethod")
    protected String wgSearchMethod;
    // From here on the fields have no @XmlElement, so each element name is the field name itself.
    // Renaming any of these fields renames its XML element and must also be done in propOrder.
    protected String accountCode;
    protected String assignPerson;
    protected String assocEquipmentItem;
    protected String assocEquipmentItemNo;
    protected String cityTown;
    // The two bounds of this range have asymmetric names, closedDateFr and closedTo. Both are
    // element names, so neither can be made consistent without changing the XML.
    protected String closedDateFr;
    protected String closedTo;
    protected String compCode;
    protected String compModCode;
    protected String conAstSegFr;
    protected String conAstSegTo;
    protected String countyShire;
    protected String crew;
    protected String crewSearchType;
    protected String districtCode;
    protected String districtSw;
    protected String eqListInd;
    protected String eqListType;
    protected String equipmentClass;
    protected String equipmentListId;
    protected String equipmentLocation;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String equipmentStatus;
    protected String estimateNo;
    protected String estimatedVersion;
    protected String failurePart;
    protected String finalCostsInd;
    protected String getExtraInd;
    protected String includeUnscheduled;
    // jobCode10 sits between jobCode1 and jobCode2, here and in propOrder. That is the text sort
    // order, so putting the codes in numeric order would change the element sequence.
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
    protected String location;
    protected String locationFr;
    protected String locationType;
    protected String locnGISRef;
    protected String maintenanceType;
    protected String origPriority;
    protected String originatorId;
    protected String parentWo;
    protected String planPriority;
    protected String planStrDateFrom;
    protected String planStrDateTo;
    protected String prodUnit;
    protected String prodUnitEqNo;
    protected String projectNo;
    protected String raisedDateFrom;
    protected String raisedDateTo;
    // This field is marshalled as a nested element holding a WorkOrderDTO structure, not as a
    // plain string. When it is null, the element is left out of the request.
    protected WorkOrderDTO relatedWo;
    protected String requestId;
    protected String requiredByDateFr;
    protected String requiredByDateTo;
    protected String requisitionStartDateFr;
    protected String requisitionStartDateTo;
    protected String schdFlag;
    protected String searchMethod;
    protected String shutdownNo;
    protected String shutdownType;
    protected String sjDistrictCode;
    protected String state;
    protected String stdJobNo;
    protected String streetName;
    protected String streetNo;
    protected String streetType;
    protected String suburb;
    protected String taskAPTWExistsInd;
    protected String taskAssign;
    protected String taskCrew;
    protected String taskPlanStrFrom;
    protected String taskPlanStrTo;
    protected String taskStatus;
    protected String taskStatusU;
    protected String taskViewFlg;
    protected String taskWG;
    protected String workGroup;
    protected String workGrpSearchType;
    // The work order is also sent as a nested WorkOrderDTO structure, unlike the other fields
    // here. A null value leaves the element out.
    protected WorkOrderDTO workOrder;
    protected String workOrderJobCode;
    protected String workOrderStatusM;
    protected String workOrderStatusU;
    protected String workOrderTask;
    protected String workOrderType;
    protected String zipCode;

    /**
     * Obtiene el valor de la propiedad aptwExistsInd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAPTWExistsInd() {
        // The getter name keeps the XML capitalisation while the field is lower case. Under FIELD
        // access this mismatch has no effect on binding.
        return aptwExistsInd;
    }

    /**
     * Define el valor de la propiedad aptwExistsInd.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAPTWExistsInd(String value) {
        this.aptwExistsInd = value;
    }

    /**
     * Obtiene el valor de la propiedad egi.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEGI() {
        // The accessor name follows the element name "EGI". Only the field and its annotation
        // decide the binding.
        return egi;
    }

    /**
     * Define el valor de la propiedad egi.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEGI(String value) {
        this.egi = value;
    }

    /**
     * Obtiene el valor de la propiedad wgSearchMethod.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWGSearchMethod() {
        // The accessor name follows the element name "WGSearchMethod". Only the field and its
        // annotation decide the binding.
        return wgSearchMethod;
    }

    /**
     * Define el valor de la propiedad wgSearchMethod.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWGSearchMethod(String value) {
        this.wgSearchMethod = value;
    }

    /**
     * Obtiene el valor de la propiedad accountCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Define el valor de la propiedad accountCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPerson.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAssignPerson() {
        return assignPerson;
    }

    /**
     * Define el valor de la propiedad assignPerson.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAssignPerson(String value) {
        this.assignPerson = value;
    }

    /**
     * Obtiene el valor de la propiedad assocEquipmentItem.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAssocEquipmentItem() {
        return assocEquipmentItem;
    }

    /**
     * Define el valor de la propiedad assocEquipmentItem.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAssocEquipmentItem(String value) {
        this.assocEquipmentItem = value;
    }

    /**
     * Obtiene el valor de la propiedad assocEquipmentItemNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAssocEquipmentItemNo() {
        return assocEquipmentItemNo;
    }

    /**
     * Define el valor de la propiedad assocEquipmentItemNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAssocEquipmentItemNo(String value) {
        this.assocEquipmentItemNo = value;
    }

    /**
     * Obtiene el valor de la propiedad cityTown.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCityTown() {
        return cityTown;
    }

    /**
     * Define el valor de la propiedad cityTown.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCityTown(String value) {
        this.cityTown = value;
    }

    /**
     * Obtiene el valor de la propiedad closedDateFr.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClosedDateFr() {
        return closedDateFr;
    }

    /**
     * Define el valor de la propiedad closedDateFr.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setClosedDateFr(String value) {
        this.closedDateFr = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClosedTo() {
        return closedTo;
    }

    /**
     * Define el valor de la propiedad closedTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setClosedTo(String value) {
        this.closedTo = value;
    }

    /**
     * Obtiene el valor de la propiedad compCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCompCode() {
        return compCode;
    }

    /**
     * Define el valor de la propiedad compCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCompCode(String value) {
        this.compCode = value;
    }

    /**
     * Obtiene el valor de la propiedad compModCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCompModCode() {
        return compModCode;
    }

    /**
     * Define el valor de la propiedad compModCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCompModCode(String value) {
        this.compModCode = value;
    }

    /**
     * Obtiene el valor de la propiedad conAstSegFr.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConAstSegFr() {
        return conAstSegFr;
    }

    /**
     * Define el valor de la propiedad conAstSegFr.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConAstSegFr(String value) {
        this.conAstSegFr = value;
    }

    /**
     * Obtiene el valor de la propiedad conAstSegTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getConAstSegTo() {
        return conAstSegTo;
    }

    /**
     * Define el valor de la propiedad conAstSegTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setConAstSegTo(String value) {
        this.conAstSegTo = value;
    }

    /**
     * Obtiene el valor de la propiedad countyShire.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCountyShire() {
        return countyShire;
    }

    /**
     * Define el valor de la propiedad countyShire.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCountyShire(String value) {
        this.countyShire = value;
    }

    /**
     * Obtiene el valor de la propiedad crew.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCrew() {
        return crew;
    }

    /**
     * Define el valor de la propiedad crew.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCrew(String value) {
        this.crew = value;
    }

    /**
     * Obtiene el valor de la propiedad crewSearchType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCrewSearchType() {
        return crewSearchType;
    }

    /**
     * Define el valor de la propiedad crewSearchType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCrewSearchType(String value) {
        this.crewSearchType = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad districtSw.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDistrictSw() {
        return districtSw;
    }

    /**
     * Define el valor de la propiedad districtSw.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDistrictSw(String value) {
        this.districtSw = value;
    }

    /**
     * Obtiene el valor de la propiedad eqListInd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEqListInd() {
        return eqListInd;
    }

    /**
     * Define el valor de la propiedad eqListInd.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEqListInd(String value) {
        this.eqListInd = value;
    }

    /**
     * Obtiene el valor de la propiedad eqListType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEqListType() {
        return eqListType;
    }

    /**
     * Define el valor de la propiedad eqListType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEqListType(String value) {
        this.eqListType = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentClass.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentClass() {
        return equipmentClass;
    }

    /**
     * Define el valor de la propiedad equipmentClass.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentClass(String value) {
        this.equipmentClass = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentListId.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentListId() {
        return equipmentListId;
    }

    /**
     * Define el valor de la propiedad equipmentListId.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentListId(String value) {
        this.equipmentListId = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentLocation.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentLocation() {
        return equipmentLocation;
    }

    /**
     * Define el valor de la propiedad equipmentLocation.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentLocation(String value) {
        this.equipmentLocation = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define el valor de la propiedad equipmentNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentRef.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define el valor de la propiedad equipmentRef.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentStatus.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    /**
     * Define el valor de la propiedad equipmentStatus.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEquipmentStatus(String value) {
        this.equipmentStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad estimateNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEstimateNo() {
        return estimateNo;
    }

    /**
     * Define el valor de la propiedad estimateNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEstimateNo(String value) {
        this.estimateNo = value;
    }

    /**
     * Obtiene el valor de la propiedad estimatedVersion.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEstimatedVersion() {
        return estimatedVersion;
    }

    /**
     * Define el valor de la propiedad estimatedVersion.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEstimatedVersion(String value) {
        this.estimatedVersion = value;
    }

    /**
     * Obtiene el valor de la propiedad failurePart.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Define el valor de la propiedad failurePart.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad finalCostsInd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFinalCostsInd() {
        return finalCostsInd;
    }

    /**
     * Define el valor de la propiedad finalCostsInd.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFinalCostsInd(String value) {
        this.finalCostsInd = value;
    }

    /**
     * Obtiene el valor de la propiedad getExtraInd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGetExtraInd() {
        // The field is itself called getExtraInd, which is why its accessor reads getGetExtraInd.
        // Shortening the accessor name would not change the XML, but renaming the field would.
        return getExtraInd;
    }

    /**
     * Define el valor de la propiedad getExtraInd.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setGetExtraInd(String value) {
        this.getExtraInd = value;
    }

    /**
     * Obtiene el valor de la propiedad includeUnscheduled.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIncludeUnscheduled() {
        return includeUnscheduled;
    }

    /**
     * Define el valor de la propiedad includeUnscheduled.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIncludeUnscheduled(String value) {
        this.includeUnscheduled = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode1() {
        return jobCode1;
    }

    /**
     * Define el valor de la propiedad jobCode1.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode10.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Define el valor de la propiedad jobCode10.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode2.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Define el valor de la propiedad jobCode2.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode3.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Define el valor de la propiedad jobCode3.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode4.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Define el valor de la propiedad jobCode4.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode5.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Define el valor de la propiedad jobCode5.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode6.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Define el valor de la propiedad jobCode6.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode7.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Define el valor de la propiedad jobCode7.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode8.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Define el valor de la propiedad jobCode8.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode9.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Define el valor de la propiedad jobCode9.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad location.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocation() {
        return location;
    }

    /**
     * Define el valor de la propiedad location.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Obtiene el valor de la propiedad locationFr.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocationFr() {
        return locationFr;
    }

    /**
     * Define el valor de la propiedad locationFr.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocationFr(String value) {
        this.locationFr = value;
    }

    /**
     * Obtiene el valor de la propiedad locationType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocationType() {
        return locationType;
    }

    /**
     * Define el valor de la propiedad locationType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocationType(String value) {
        this.locationType = value;
    }

    /**
     * Obtiene el valor de la propiedad locnGISRef.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLocnGISRef() {
        return locnGISRef;
    }

    /**
     * Define el valor de la propiedad locnGISRef.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLocnGISRef(String value) {
        this.locnGISRef = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMaintenanceType() {
        return maintenanceType;
    }

    /**
     * Define el valor de la propiedad maintenanceType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMaintenanceType(String value) {
        this.maintenanceType = value;
    }

    /**
     * Obtiene el valor de la propiedad origPriority.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOrigPriority() {
        return origPriority;
    }

    /**
     * Define el valor de la propiedad origPriority.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOrigPriority(String value) {
        this.origPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad originatorId.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOriginatorId() {
        return originatorId;
    }

    /**
     * Define el valor de la propiedad originatorId.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOriginatorId(String value) {
        this.originatorId = value;
    }

    /**
     * Obtiene el valor de la propiedad parentWo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getParentWo() {
        return parentWo;
    }

    /**
     * Define el valor de la propiedad parentWo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setParentWo(String value) {
        this.parentWo = value;
    }

    /**
     * Obtiene el valor de la propiedad planPriority.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPlanPriority() {
        return planPriority;
    }

    /**
     * Define el valor de la propiedad planPriority.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPlanPriority(String value) {
        this.planPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad planStrDateFrom.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPlanStrDateFrom() {
        return planStrDateFrom;
    }

    /**
     * Define el valor de la propiedad planStrDateFrom.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPlanStrDateFrom(String value) {
        this.planStrDateFrom = value;
    }

    /**
     * Obtiene el valor de la propiedad planStrDateTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPlanStrDateTo() {
        return planStrDateTo;
    }

    /**
     * Define el valor de la propiedad planStrDateTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPlanStrDateTo(String value) {
        this.planStrDateTo = value;
    }

    /**
     * Obtiene el valor de la propiedad prodUnit.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProdUnit() {
        return prodUnit;
    }

    /**
     * Define el valor de la propiedad prodUnit.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProdUnit(String value) {
        this.prodUnit = value;
    }

    /**
     * Obtiene el valor de la propiedad prodUnitEqNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProdUnitEqNo() {
        return prodUnitEqNo;
    }

    /**
     * Define el valor de la propiedad prodUnitEqNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProdUnitEqNo(String value) {
        this.prodUnitEqNo = value;
    }

    /**
     * Obtiene el valor de la propiedad projectNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProjectNo() {
        return projectNo;
    }

    /**
     * Define el valor de la propiedad projectNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProjectNo(String value) {
        this.projectNo = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedDateFrom.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRaisedDateFrom() {
        return raisedDateFrom;
    }

    /**
     * Define el valor de la propiedad raisedDateFrom.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRaisedDateFrom(String value) {
        this.raisedDateFrom = value;
    }

    /**
     * Obtiene el valor de la propiedad raisedDateTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRaisedDateTo() {
        return raisedDateTo;
    }

    /**
     * Define el valor de la propiedad raisedDateTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRaisedDateTo(String value) {
        this.raisedDateTo = value;
    }

    /**
     * Obtiene el valor de la propiedad relatedWo.
     *
     * @return possible
     * object is {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getRelatedWo() {
        // The stored reference is returned as it is, so changes the caller makes to the returned
        // object appear in this request.
        return relatedWo;
    }

    /**
     * Define el valor de la propiedad relatedWo.
     *
     * @param value allowed
     * object is {@link WorkOrderDTO }
     *
     */
    public void setRelatedWo(WorkOrderDTO value) {
        this.relatedWo = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByDateFr.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequiredByDateFr() {
        return requiredByDateFr;
    }

    /**
     * Define el valor de la propiedad requiredByDateFr.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequiredByDateFr(String value) {
        this.requiredByDateFr = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByDateTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequiredByDateTo() {
        return requiredByDateTo;
    }

    /**
     * Define el valor de la propiedad requiredByDateTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequiredByDateTo(String value) {
        this.requiredByDateTo = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartDateFr.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequisitionStartDateFr() {
        return requisitionStartDateFr;
    }

    /**
     * Define el valor de la propiedad requisitionStartDateFr.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequisitionStartDateFr(String value) {
        this.requisitionStartDateFr = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartDateTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRequisitionStartDateTo() {
        return requisitionStartDateTo;
    }

    /**
     * Define el valor de la propiedad requisitionStartDateTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRequisitionStartDateTo(String value) {
        this.requisitionStartDateTo = value;
    }

    /**
     * Obtiene el valor de la propiedad schdFlag.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSchdFlag() {
        return schdFlag;
    }

    /**
     * Define el valor de la propiedad schdFlag.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSchdFlag(String value) {
        this.schdFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad searchMethod.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSearchMethod() {
        return searchMethod;
    }

    /**
     * Define el valor de la propiedad searchMethod.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSearchMethod(String value) {
        this.searchMethod = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getShutdownNo() {
        return shutdownNo;
    }

    /**
     * Define el valor de la propiedad shutdownNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setShutdownNo(String value) {
        this.shutdownNo = value;
    }

    /**
     * Obtiene el valor de la propiedad shutdownType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getShutdownType() {
        return shutdownType;
    }

    /**
     * Define el valor de la propiedad shutdownType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setShutdownType(String value) {
        this.shutdownType = value;
    }

    /**
     * Obtiene el valor de la propiedad sjDistrictCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSjDistrictCode() {
        return sjDistrictCode;
    }

    /**
     * Define el valor de la propiedad sjDistrictCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSjDistrictCode(String value) {
        this.sjDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad state.
     *
     * @return possible object is {@link String }
     *
     */
    public String getState() {
        return state;
    }

    /**
     * Define el valor de la propiedad state.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setState(String value) {
        this.state = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStdJobNo() {
        return stdJobNo;
    }

    /**
     * Define el valor de la propiedad stdJobNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStdJobNo(String value) {
        this.stdJobNo = value;
    }

    /**
     * Obtiene el valor de la propiedad streetName.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStreetName() {
        return streetName;
    }

    /**
     * Define el valor de la propiedad streetName.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStreetName(String value) {
        this.streetName = value;
    }

    /**
     * Obtiene el valor de la propiedad streetNo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStreetNo() {
        return streetNo;
    }

    /**
     * Define el valor de la propiedad streetNo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStreetNo(String value) {
        this.streetNo = value;
    }

    /**
     * Obtiene el valor de la propiedad streetType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStreetType() {
        return streetType;
    }

    /**
     * Define el valor de la propiedad streetType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStreetType(String value) {
        this.streetType = value;
    }

    /**
     * Obtiene el valor de la propiedad suburb.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSuburb() {
        return suburb;
    }

    /**
     * Define el valor de la propiedad suburb.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSuburb(String value) {
        this.suburb = value;
    }

    /**
     * Obtiene el valor de la propiedad taskAPTWExistsInd.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskAPTWExistsInd() {
        return taskAPTWExistsInd;
    }

    /**
     * Define el valor de la propiedad taskAPTWExistsInd.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskAPTWExistsInd(String value) {
        this.taskAPTWExistsInd = value;
    }

    /**
     * Obtiene el valor de la propiedad taskAssign.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskAssign() {
        return taskAssign;
    }

    /**
     * Define el valor de la propiedad taskAssign.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskAssign(String value) {
        this.taskAssign = value;
    }

    /**
     * Obtiene el valor de la propiedad taskCrew.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskCrew() {
        return taskCrew;
    }

    /**
     * Define el valor de la propiedad taskCrew.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskCrew(String value) {
        this.taskCrew = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanStrFrom.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskPlanStrFrom() {
        return taskPlanStrFrom;
    }

    /**
     * Define el valor de la propiedad taskPlanStrFrom.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskPlanStrFrom(String value) {
        this.taskPlanStrFrom = value;
    }

    /**
     * Obtiene el valor de la propiedad taskPlanStrTo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskPlanStrTo() {
        return taskPlanStrTo;
    }

    /**
     * Define el valor de la propiedad taskPlanStrTo.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskPlanStrTo(String value) {
        this.taskPlanStrTo = value;
    }

    /**
     * Obtiene el valor de la propiedad taskStatus.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskStatus() {
        return taskStatus;
    }

    /**
     * Define el valor de la propiedad taskStatus.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskStatus(String value) {
        this.taskStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad taskStatusU.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskStatusU() {
        return taskStatusU;
    }

    /**
     * Define el valor de la propiedad taskStatusU.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskStatusU(String value) {
        this.taskStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad taskViewFlg.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskViewFlg() {
        return taskViewFlg;
    }

    /**
     * Define el valor de la propiedad taskViewFlg.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskViewFlg(String value) {
        this.taskViewFlg = value;
    }

    /**
     * Obtiene el valor de la propiedad taskWG.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskWG() {
        return taskWG;
    }

    /**
     * Define el valor de la propiedad taskWG.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskWG(String value) {
        this.taskWG = value;
    }

    /**
     * Obtiene el valor de la propiedad workGroup.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkGroup() {
        return workGroup;
    }

    /**
     * Define el valor de la propiedad workGroup.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkGroup(String value) {
        this.workGroup = value;
    }

    /**
     * Obtiene el valor de la propiedad workGrpSearchType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkGrpSearchType() {
        return workGrpSearchType;
    }

    /**
     * Define el valor de la propiedad workGrpSearchType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkGrpSearchType(String value) {
        this.workGrpSearchType = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible
     * object is {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
        // The stored reference is returned as it is, so changes the caller makes to the returned
        // object appear in this request.
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     *
     * @param value allowed
     * object is {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderJobCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkOrderJobCode() {
        return workOrderJobCode;
    }

    /**
     * Define el valor de la propiedad workOrderJobCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkOrderJobCode(String value) {
        this.workOrderJobCode = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusM.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkOrderStatusM() {
        return workOrderStatusM;
    }

    /**
     * Define el valor de la propiedad workOrderStatusM.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusU.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkOrderStatusU() {
        return workOrderStatusU;
    }

    /**
     * Define el valor de la propiedad workOrderStatusU.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkOrderStatusU(String value) {
        this.workOrderStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderTask.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkOrderTask() {
        return workOrderTask;
    }

    /**
     * Define el valor de la propiedad workOrderTask.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkOrderTask(String value) {
        this.workOrderTask = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderType.
     *
     * @return possible object is {@link String }
     *
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Define el valor de la propiedad workOrderType.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setWorkOrderType(String value) {
        this.workOrderType = value;
    }

    /**
     * Obtiene el valor de la propiedad zipCode.
     *
     * @return possible object is {@link String }
     *
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Define el valor de la propiedad zipCode.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setZipCode(String value) {
        this.zipCode = value;
    }

}
