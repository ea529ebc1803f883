package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCreateWorkOrderDurationRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateWorkOrderDurationRequestDTO", propOrder = {
    "districtCode",
    "durations",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceCreateWorkOrderDurationRequestDTO
    extends AbstractDTO
{

    // Under field access these four fields are marshalled in propOrder: districtCode, durations,
    // requiredAttributes, workOrder. Renaming one requires the same change in propOrder.
    protected String districtCode;
    protected ArrayOfDurationsDTO durations;
    // When left null, the requiredAttributes element is omitted from the request. Its return flags
    // are strings whose accepted content is not checked here.
    protected WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO requiredAttributes;
    // The work order is held by reference. Changes made to the WorkOrderDTO after it is set are
    // included when the request is marshalled.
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
     * Obtiene el valor de la propiedad durations.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDurationsDTO }
     *     
     */
    public ArrayOfDurationsDTO getDurations() {
        return durations;
    }

    /**
     * Define el valor de la propiedad durations.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDurationsDTO }
     *     
     */
    public void setDurations(ArrayOfDurationsDTO value) {
        this.durations = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceCreateWorkOrderDurationRequiredAttributesDTO value) {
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
