package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceMergeStdJobRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMergeStdJobRequestDTO", propOrder = {
        "districtCode",
        "requiredAttributes",
        "stdJobNo",
        "workOrder"
})
public class WorkOrderServiceMergeStdJobRequestDTO
        extends AbstractDTO
{

    // The propOrder lists these four fields alphabetically. Any new field must also be placed in
    // propOrder, or the JAXB context fails to build.
    protected String districtCode;
    // The type here is specific to this operation, so a required-attributes object from another
    // service cannot be assigned to this field.
    protected WorkOrderServiceMergeStdJobRequiredAttributesDTO requiredAttributes;
    protected String stdJobNo;
    // WorkOrderDTO comes from the shared dependant package and is reused by other requests in this
    // package. A change to it affects every request that uses it.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDistrictCode() {
        // The value is null until it is set. With field access, a null value is not written to the
        // XML.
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
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkOrderServiceMergeStdJobRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceMergeStdJobRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     *              {@link WorkOrderServiceMergeStdJobRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceMergeStdJobRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad stdJobNo.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getStdJobNo() {
        return stdJobNo;
    }

    /**
     * Define el valor de la propiedad stdJobNo.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setStdJobNo(String value) {
        this.stdJobNo = value;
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
