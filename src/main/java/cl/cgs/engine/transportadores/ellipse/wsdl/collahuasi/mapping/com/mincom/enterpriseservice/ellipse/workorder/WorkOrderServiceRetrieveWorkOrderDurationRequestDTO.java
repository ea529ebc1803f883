package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveWorkOrderDurationRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWorkOrderDurationRequestDTO", propOrder = {
    "districtCode",
    "durationsRestart",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceRetrieveWorkOrderDurationRequestDTO
    extends AbstractDTO
{

    // propOrder puts districtCode before durationsRestart. Reordering these fields without
    // updating propOrder leaves the two out of step.
    protected String districtCode;
    protected String durationsRestart;
    // The type must be the duration-specific required-attributes class so that only its three
    // flags are serialised.
    protected WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO requiredAttributes;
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
     * Obtiene el valor de la propiedad durationsRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurationsRestart() {
        return durationsRestart;
    }

    /**
     * Define el valor de la propiedad durationsRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurationsRestart(String value) {
        // A null value omits durationsRestart from the request.
        this.durationsRestart = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceRetrieveWorkOrderDurationRequiredAttributesDTO value) {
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
        // Keeps a reference to the caller's WorkOrderDTO, not a copy.
        this.workOrder = value;
    }

}
