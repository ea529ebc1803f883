package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Serialized by field access, so JAXB reads and writes the protected fields directly and the
 * accessors below are bypassed; any logic added to a getter or setter will not run during
 * marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAutoRequisitionRequestDTO", propOrder = {
    "delivInstrA",
    "delivInstrB",
    "delivLocation",
    "districtCode",
    "priorityCode",
    "purchaseRequisitionExpenseElement",
    "requiredAttributes",
    "requisitionSeqNo",
    "warehouseId",
    "workOrder",
    "workOrderTask"
})
public class WorkOrderServiceAutoRequisitionRequestDTO
    extends AbstractDTO
{

    // All fields default to null, and a null field is left out of the marshalled XML rather than
    // sent as an empty element, so unset values are simply absent from the request.
    protected String delivInstrA;
    protected String delivInstrB;
    protected String delivLocation;
    protected String districtCode;
    protected String priorityCode;
    protected String purchaseRequisitionExpenseElement;
    // Holds the per-field flags for this operation, a separate type whose fields mirror the names
    // of the values that can be asked for back.
    protected WorkOrderServiceAutoRequisitionRequiredAttributesDTO requiredAttributes;
    // A wrapper type rather than a Java list, so the XML keeps the wrapper element around the
    // repeated strings; null means the whole element is omitted.
    protected ArrayOfString requisitionSeqNo;
    protected String warehouseId;
    // Shared work order type from the dependant package, also used by the bulk close request and
    // replies, so a change to it affects all of them.
    protected WorkOrderDTO workOrder;
    protected String workOrderTask;

    /**
     * Obtiene el valor de la propiedad delivInstrA.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelivInstrA() {
        return delivInstrA;
    }

    /**
     * Define el valor de la propiedad delivInstrA.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelivInstrA(String value) {
        this.delivInstrA = value;
    }

    /**
     * Obtiene el valor de la propiedad delivInstrB.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelivInstrB() {
        return delivInstrB;
    }

    /**
     * Define el valor de la propiedad delivInstrB.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelivInstrB(String value) {
        this.delivInstrB = value;
    }

    /**
     * Obtiene el valor de la propiedad delivLocation.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelivLocation() {
        return delivLocation;
    }

    /**
     * Define el valor de la propiedad delivLocation.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelivLocation(String value) {
        this.delivLocation = value;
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
     * Obtiene el valor de la propiedad priorityCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPriorityCode() {
        return priorityCode;
    }

    /**
     * Define el valor de la propiedad priorityCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPriorityCode(String value) {
        this.priorityCode = value;
    }

    /**
     * Obtiene el valor de la propiedad purchaseRequisitionExpenseElement.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurchaseRequisitionExpenseElement() {
        return purchaseRequisitionExpenseElement;
    }

    /**
     * Define el valor de la propiedad purchaseRequisitionExpenseElement.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurchaseRequisitionExpenseElement(String value) {
        this.purchaseRequisitionExpenseElement = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAutoRequisitionRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceAutoRequisitionRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAutoRequisitionRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceAutoRequisitionRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad requisitionSeqNo.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfString }
     *     
     */
    public ArrayOfString getRequisitionSeqNo() {
        return requisitionSeqNo;
    }

    /**
     * Define el valor de la propiedad requisitionSeqNo.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfString }
     *     
     */
    public void setRequisitionSeqNo(ArrayOfString value) {
        this.requisitionSeqNo = value;
    }

    /**
     * Obtiene el valor de la propiedad warehouseId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWarehouseId() {
        return warehouseId;
    }

    /**
     * Define el valor de la propiedad warehouseId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWarehouseId(String value) {
        this.warehouseId = value;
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
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderTask.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderTask() {
        return workOrderTask;
    }

    /**
     * Define el valor de la propiedad workOrderTask.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderTask(String value) {
        this.workOrderTask = value;
    }

}
