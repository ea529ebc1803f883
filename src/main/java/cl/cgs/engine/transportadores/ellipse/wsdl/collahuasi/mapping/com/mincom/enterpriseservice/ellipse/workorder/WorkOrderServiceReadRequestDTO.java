package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceReadRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReadRequestDTO", propOrder = {
    "districtCode",
    "includeTasks",
    "recalcRequisitionFlag",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceReadRequestDTO
    extends AbstractDTO
{

    // All five fields are written in the propOrder sequence, which is alphabetical here rather
    // than declaration-based; adding a field means adding its name to propOrder too.
    protected String districtCode;
    // Kept as free text rather than a boolean; whatever string is set is sent as is, and null
    // omits the element.
    protected String includeTasks;
    protected String recalcRequisitionFlag;
    // A nested object is marshalled as a child element, and a null reference leaves that child out
    // entirely.
    protected WorkOrderServiceReadRequiredAttributesDTO requiredAttributes;
    // Holds a shared WorkOrderDTO reference; the setter stores the reference it is given, so later
    // changes to that object show up in this request.
    protected WorkOrderDTO workOrder;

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
     * Obtiene el valor de la propiedad includeTasks.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIncludeTasks() {
        return includeTasks;
    }

    /**
     * Define el valor de la propiedad includeTasks.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIncludeTasks(String value) {
        this.includeTasks = value;
    }

    /**
     * Obtiene el valor de la propiedad recalcRequisitionFlag.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecalcRequisitionFlag() {
        return recalcRequisitionFlag;
    }

    /**
     * Define el valor de la propiedad recalcRequisitionFlag.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecalcRequisitionFlag(String value) {
        this.recalcRequisitionFlag = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceReadRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceReadRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceReadRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceReadRequiredAttributesDTO value) {
        this.requiredAttributes = value;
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

}
