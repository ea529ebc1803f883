package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.ArrayOfDurationsDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceModifyWorkOrderDurationRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyWorkOrderDurationRequestDTO", propOrder = {
        "districtCode",
        "durations",
        "requiredAttributes",
        "workOrder"
})
public class WorkOrderServiceModifyWorkOrderDurationRequestDTO
        extends AbstractDTO
{

    // The propOrder lists these fields alphabetically. It must name exactly the declared fields,
    // or building the JAXB context fails.
    protected String districtCode;
    // The durations list shares its type with the reply's durations field.
    protected ArrayOfDurationsDTO durations;
    // The type is specific to this operation. Its return flags line up one for one with the
    // reply's fields: actualDurationsHrs, durations and durationsActualCount.
    protected WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO requiredAttributes;
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad durations.
     *
     * @return possible object is
     * {@link ArrayOfDurationsDTO }
     *
     */
    public ArrayOfDurationsDTO getDurations() {
        return durations;
    }

    /**
     * Define el valor de la propiedad durations.
     *
     * @param value allowed object is
     *              {@link ArrayOfDurationsDTO }
     *
     */
    public void setDurations(ArrayOfDurationsDTO value) {
        this.durations = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     *              {@link WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceModifyWorkOrderDurationRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

}
