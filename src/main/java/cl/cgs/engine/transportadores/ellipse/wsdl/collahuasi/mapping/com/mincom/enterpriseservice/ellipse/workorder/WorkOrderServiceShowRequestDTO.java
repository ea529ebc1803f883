package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request DTO bound by fields for the same show operation. Its propOrder must stay in step with
 * the fields declared below and with the element order in the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceShowRequestDTO", propOrder = {
    "accountCode",
    "assignPerson",
    "authsdBy",
    "compCode",
    "compModCode",
    "completedBy",
    "completedCode",
    "crew",
    "districtCode",
    "equipmentLocation",
    "equipmentNo",
    "equipmentRef",
    "equipmentStatus",
    "failurePart",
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
    "maintenanceType",
    "msssStatusInd",
    "origDocType",
    "origPriority",
    "originatorId",
    "parentWo",
    "planPriority",
    "projectNo",
    "relatedWo",
    "requestId",
    "requiredAttributes",
    "unitOfWork",
    "workGroup",
    "workOrder",
    "workOrderStatusM",
    "workOrderStatusU",
    "workOrderType"
})
public class WorkOrderServiceShowRequestDTO
    extends AbstractDTO
{

    // A field left null is written with no element for it, so only the fields that were set are
    // sent.
    protected String accountCode;
    protected String assignPerson;
    protected String authsdBy;
    protected String compCode;
    protected String compModCode;
    protected String completedBy;
    protected String completedCode;
    protected String crew;
    // districtCode and failurePart appear only on the request. The reply has no field that echoes
    // them back.
    protected String districtCode;
    protected String equipmentLocation;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String equipmentStatus;
    protected String failurePart;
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
    protected String maintenanceType;
    protected String msssStatusInd;
    protected String origDocType;
    protected String origPriority;
    protected String originatorId;
    protected String parentWo;
    protected String planPriority;
    protected String projectNo;
    // relatedWo and workOrder are both WorkOrderDTO objects. They are held and sent by reference,
    // with no copy taken.
    protected WorkOrderDTO relatedWo;
    protected String requestId;
    // This is a nested DTO, marshalled as a child element. Leaving it null means the
    // requiredAttributes element is left out of the request entirely.
    protected WorkOrderServiceShowRequiredAttributesDTO requiredAttributes;
    protected String unitOfWork;
    protected String workGroup;
    // workOrder is the only WorkOrderDTO-typed key on the request that has no counterpart field in
    // the reply.
    protected WorkOrderDTO workOrder;
    protected String workOrderStatusM;
    protected String workOrderStatusU;
    protected String workOrderType;

    /**
     * Obtiene el valor de la propiedad accountCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Define el valor de la propiedad accountCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountCode(String value) {
        this.accountCode = value;
    }

    /**
     * Obtiene el valor de la propiedad assignPerson.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssignPerson() {
        return assignPerson;
    }

    /**
     * Define el valor de la propiedad assignPerson.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssignPerson(String value) {
        this.assignPerson = value;
    }

    /**
     * Obtiene el valor de la propiedad authsdBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthsdBy() {
        return authsdBy;
    }

    /**
     * Define el valor de la propiedad authsdBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthsdBy(String value) {
        this.authsdBy = value;
    }

    /**
     * Obtiene el valor de la propiedad compCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompCode() {
        return compCode;
    }

    /**
     * Define el valor de la propiedad compCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompCode(String value) {
        this.compCode = value;
    }

    /**
     * Obtiene el valor de la propiedad compModCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompModCode() {
        return compModCode;
    }

    /**
     * Define el valor de la propiedad compModCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompModCode(String value) {
        this.compModCode = value;
    }

    /**
     * Obtiene el valor de la propiedad completedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Define el valor de la propiedad completedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Define el valor de la propiedad completedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad crew.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrew() {
        return crew;
    }

    /**
     * Define el valor de la propiedad crew.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrew(String value) {
        this.crew = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentLocation.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentLocation() {
        return equipmentLocation;
    }

    /**
     * Define el valor de la propiedad equipmentLocation.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentLocation(String value) {
        this.equipmentLocation = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define el valor de la propiedad equipmentNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentRef.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define el valor de la propiedad equipmentRef.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentStatus.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEquipmentStatus() {
        return equipmentStatus;
    }

    /**
     * Define el valor de la propiedad equipmentStatus.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEquipmentStatus(String value) {
        this.equipmentStatus = value;
    }

    /**
     * Obtiene el valor de la propiedad failurePart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFailurePart() {
        return failurePart;
    }

    /**
     * Define el valor de la propiedad failurePart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFailurePart(String value) {
        this.failurePart = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode1.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode1() {
        return jobCode1;
    }

    /**
     * Define el valor de la propiedad jobCode1.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode1(String value) {
        this.jobCode1 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode10.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode10() {
        return jobCode10;
    }

    /**
     * Define el valor de la propiedad jobCode10.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode10(String value) {
        this.jobCode10 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode2.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode2() {
        return jobCode2;
    }

    /**
     * Define el valor de la propiedad jobCode2.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode2(String value) {
        this.jobCode2 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode3.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode3() {
        return jobCode3;
    }

    /**
     * Define el valor de la propiedad jobCode3.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode3(String value) {
        this.jobCode3 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode4.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode4() {
        return jobCode4;
    }

    /**
     * Define el valor de la propiedad jobCode4.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode4(String value) {
        this.jobCode4 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode5.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode5() {
        return jobCode5;
    }

    /**
     * Define el valor de la propiedad jobCode5.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode5(String value) {
        this.jobCode5 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode6.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode6() {
        return jobCode6;
    }

    /**
     * Define el valor de la propiedad jobCode6.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode6(String value) {
        this.jobCode6 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode7.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode7() {
        return jobCode7;
    }

    /**
     * Define el valor de la propiedad jobCode7.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode7(String value) {
        this.jobCode7 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode8.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode8() {
        return jobCode8;
    }

    /**
     * Define el valor de la propiedad jobCode8.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode8(String value) {
        this.jobCode8 = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCode9.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobCode9() {
        return jobCode9;
    }

    /**
     * Define el valor de la propiedad jobCode9.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobCode9(String value) {
        this.jobCode9 = value;
    }

    /**
     * Obtiene el valor de la propiedad location.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Define el valor de la propiedad location.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Obtiene el valor de la propiedad locationFr.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocationFr() {
        return locationFr;
    }

    /**
     * Define el valor de la propiedad locationFr.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocationFr(String value) {
        this.locationFr = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaintenanceType() {
        return maintenanceType;
    }

    /**
     * Define el valor de la propiedad maintenanceType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaintenanceType(String value) {
        this.maintenanceType = value;
    }

    /**
     * Obtiene el valor de la propiedad msssStatusInd.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsssStatusInd() {
        return msssStatusInd;
    }

    /**
     * Define el valor de la propiedad msssStatusInd.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsssStatusInd(String value) {
        this.msssStatusInd = value;
    }

    /**
     * Obtiene el valor de la propiedad origDocType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigDocType() {
        return origDocType;
    }

    /**
     * Define el valor de la propiedad origDocType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigDocType(String value) {
        this.origDocType = value;
    }

    /**
     * Obtiene el valor de la propiedad origPriority.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrigPriority() {
        return origPriority;
    }

    /**
     * Define el valor de la propiedad origPriority.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigPriority(String value) {
        this.origPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad originatorId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginatorId() {
        return originatorId;
    }

    /**
     * Define el valor de la propiedad originatorId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginatorId(String value) {
        this.originatorId = value;
    }

    /**
     * Obtiene el valor de la propiedad parentWo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentWo() {
        return parentWo;
    }

    /**
     * Define el valor de la propiedad parentWo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentWo(String value) {
        this.parentWo = value;
    }

    /**
     * Obtiene el valor de la propiedad planPriority.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanPriority() {
        return planPriority;
    }

    /**
     * Define el valor de la propiedad planPriority.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanPriority(String value) {
        this.planPriority = value;
    }

    /**
     * Obtiene el valor de la propiedad projectNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectNo() {
        return projectNo;
    }

    /**
     * Define el valor de la propiedad projectNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectNo(String value) {
        this.projectNo = value;
    }

    /**
     * Obtiene el valor de la propiedad relatedWo.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getRelatedWo() {
        return relatedWo;
    }

    /**
     * Define el valor de la propiedad relatedWo.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setRelatedWo(WorkOrderDTO value) {
        // Stores the caller's instance, so changing it after the call changes what gets
        // marshalled.
        this.relatedWo = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceShowRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceShowRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceShowRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceShowRequiredAttributesDTO value) {
        // Passing null removes the requiredAttributes element from the marshalled request.
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad unitOfWork.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfWork() {
        return unitOfWork;
    }

    /**
     * Define el valor de la propiedad unitOfWork.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfWork(String value) {
        this.unitOfWork = value;
    }

    /**
     * Obtiene el valor de la propiedad workGroup.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkGroup() {
        return workGroup;
    }

    /**
     * Define el valor de la propiedad workGroup.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkGroup(String value) {
        this.workGroup = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setWorkOrder(WorkOrderDTO value) {
        // Keeps the reference without copying it, so the caller and this request share the same
        // object.
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusM.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusM() {
        return workOrderStatusM;
    }

    /**
     * Define el valor de la propiedad workOrderStatusM.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusU.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusU() {
        return workOrderStatusU;
    }

    /**
     * Define el valor de la propiedad workOrderStatusU.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusU(String value) {
        this.workOrderStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderType.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Define el valor de la propiedad workOrderType.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderType(String value) {
        this.workOrderType = value;
    }

}
