package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceGenerateBPURequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceGenerateBPURequestDTO", propOrder = {
        "districtCode",
        "requiredAttributes",
        "workOrder"
})
public class WorkOrderServiceGenerateBPURequestDTO
        extends AbstractDTO
{

    // There are only three elements, and JAXB writes them in propOrder order: districtCode,
    // requiredAttributes, workOrder. Adding a field means adding its name to propOrder as well.
    protected String districtCode;
    // The bound class declares no fields of its own, so any flags it carries come only from
    // AbstractRequiredAttributesDTO.
    protected WorkOrderServiceGenerateBPURequiredAttributesDTO requiredAttributes;
    // The nested WorkOrderDTO is stored and sent by reference. It is null unless it has been set.
    protected WorkOrderDTO workOrder;

    /**
     * Gets the value of the districtCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrictCode() {
        // Returns null until it is set. A null value means the element is left out of the request.
        return districtCode;
    }

    /**
     * Sets the value of the districtCode property.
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
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceGenerateBPURequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceGenerateBPURequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceGenerateBPURequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceGenerateBPURequiredAttributesDTO value) {
        // The object is stored by reference and is not copied.
        this.requiredAttributes = value;
    }

    /**
     * Gets the value of the workOrder property.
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
     * Sets the value of the workOrder property.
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
