package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDetailObjectNewRequestDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDetailObjectNewRequestDTO", propOrder = {
    "compCode",
    "compModCode",
    "copyDistrictCode",
    "copyWorkOrder",
    "equipmentNo",
    "equipmentRef",
    "location",
    "locationFr",
    "origPriority",
    "originatorId",
    "requestId",
    "requiredAttributes",
    "requiredByDate",
    "requiredByTime",
    "requisitionStartDate",
    "requisitionStartTime",
    "sjDistrictCode",
    "stdJobNo",
    "workGroup",
    "workOrderDesc",
    "workOrderType"
})
public class WorkOrderServiceDetailObjectNewRequestDTO
    extends AbstractDTO
{

    // Fields are bound directly because of XmlAccessType.FIELD, so renaming a field renames its
    // XML element and must be matched in propOrder, or the JAXB context fails to build.
    protected String compCode;
    protected String compModCode;
    protected String copyDistrictCode;
    // The WorkOrderDTO is held by reference. Changing it after setting still changes what gets
    // marshalled.
    protected WorkOrderDTO copyWorkOrder;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String location;
    protected String locationFr;
    protected String origPriority;
    protected String originatorId;
    protected String requestId;
    // The RequiredAttributesDTO subtype adds no fields, so only what AbstractRequiredAttributesDTO
    // holds is sent.
    protected WorkOrderServiceDetailObjectNewRequiredAttributesDTO requiredAttributes;
    // The date and time values are kept as raw strings, and this class never checks or converts
    // their format.
    protected String requiredByDate;
    protected String requiredByTime;
    protected String requisitionStartDate;
    protected String requisitionStartTime;
    protected String sjDistrictCode;
    protected String stdJobNo;
    protected String workGroup;
    protected String workOrderDesc;
    protected String workOrderType;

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
        // The setter stores the value exactly as given, with no trimming or validation, and null
        // clears the element.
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
     * Obtiene el valor de la propiedad copyDistrictCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCopyDistrictCode() {
        return copyDistrictCode;
    }

    /**
     * Define el valor de la propiedad copyDistrictCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCopyDistrictCode(String value) {
        this.copyDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad copyWorkOrder.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getCopyWorkOrder() {
        return copyWorkOrder;
    }

    /**
     * Define el valor de la propiedad copyWorkOrder.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *
     */
    public void setCopyWorkOrder(WorkOrderDTO value) {
        // The value is stored by reference, not copied, so the caller and this request share one
        // WorkOrderDTO.
        this.copyWorkOrder = value;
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
     *     {@link WorkOrderServiceDetailObjectNewRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceDetailObjectNewRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceDetailObjectNewRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceDetailObjectNewRequiredAttributesDTO value) {
        // Setting null omits the requiredAttributes element entirely from the marshalled request.
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRequiredByDate() {
        return requiredByDate;
    }

    /**
     * Define el valor de la propiedad requiredByDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequiredByDate(String value) {
        this.requiredByDate = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredByTime.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRequiredByTime() {
        return requiredByTime;
    }

    /**
     * Define el valor de la propiedad requiredByTime.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequiredByTime(String value) {
        this.requiredByTime = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRequisitionStartDate() {
        return requisitionStartDate;
    }

    /**
     * Define el valor de la propiedad requisitionStartDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequisitionStartDate(String value) {
        this.requisitionStartDate = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionStartTime.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRequisitionStartTime() {
        return requisitionStartTime;
    }

    /**
     * Define el valor de la propiedad requisitionStartTime.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequisitionStartTime(String value) {
        this.requisitionStartTime = value;
    }

    /**
     * Obtiene el valor de la propiedad sjDistrictCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSjDistrictCode() {
        return sjDistrictCode;
    }

    /**
     * Define el valor de la propiedad sjDistrictCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSjDistrictCode(String value) {
        this.sjDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobNo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStdJobNo() {
        return stdJobNo;
    }

    /**
     * Define el valor de la propiedad stdJobNo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStdJobNo(String value) {
        this.stdJobNo = value;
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
     * Obtiene el valor de la propiedad workOrderDesc.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkOrderDesc() {
        return workOrderDesc;
    }

    /**
     * Define el valor de la propiedad workOrderDesc.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkOrderDesc(String value) {
        this.workOrderDesc = value;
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
