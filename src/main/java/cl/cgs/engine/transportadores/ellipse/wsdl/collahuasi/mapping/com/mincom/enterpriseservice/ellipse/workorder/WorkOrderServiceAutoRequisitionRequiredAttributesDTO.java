package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and a fixed propOrder apply here too: any new flag must be added both as a field
 * and in this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAutoRequisitionRequiredAttributesDTO", propOrder = {
    "returnDistrictCode",
    "returnRequisitionSeqNo",
    "returnWorkOrder",
    "returnWorkOrderTask"
})
public class WorkOrderServiceAutoRequisitionRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each field is named return plus a capitalised request or reply property, so
    // returnWorkOrderTask pairs with workOrderTask; keep that pairing when adding fields.
    protected String returnDistrictCode;
    protected String returnRequisitionSeqNo;
    protected String returnWorkOrder;
    // Flags are plain strings rather than booleans, so their accepted values are fixed by the
    // service, not checked here.
    protected String returnWorkOrderTask;

    /**
     * Obtiene el valor de la propiedad returnDistrictCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Define el valor de la propiedad returnDistrictCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequisitionSeqNo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequisitionSeqNo() {
        return returnRequisitionSeqNo;
    }

    /**
     * Define el valor de la propiedad returnRequisitionSeqNo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequisitionSeqNo(String value) {
        this.returnRequisitionSeqNo = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrder.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnWorkOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderTask.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderTask() {
        return returnWorkOrderTask;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderTask.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderTask(String value) {
        this.returnWorkOrderTask = value;
    }

}
