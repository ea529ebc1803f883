package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes both the bound fields and their XML sequence. It must list every field below,
 * spelled exactly as the field is.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveTaskResourcesRequestDTO", propOrder = {
    "districtCode",
    "requiredAttributes",
    "taskResRestart",
    "workGroup",
    "workOrder"
})
public class WorkOrderServiceRetrieveTaskResourcesRequestDTO extends AbstractDTO {

    protected String districtCode;
    // This is a nested element of its own DTO type. When it is null, the element is left out of
    // the request.
    protected WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO requiredAttributes;
    // Same element name as the restart value in the reply, so a value from one reply can be set
    // here for the next call.
    protected String taskResRestart;
    protected String workGroup;
    // This is a nested WorkOrderDTO structure rather than a string. When it is null, the element
    // is left out of the request.
    protected WorkOrderDTO workOrder;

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
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible
     * object is {@link WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed
     * object is {@link WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceRetrieveTaskResourcesRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad taskResRestart.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTaskResRestart() {
        return taskResRestart;
    }

    /**
     * Define el valor de la propiedad taskResRestart.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTaskResRestart(String value) {
        this.taskResRestart = value;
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
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible
     * object is {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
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

}
