package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceChangeAccountRequestDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceChangeAccountRequestDTO", propOrder = {
    "accountCode",
    "districtCode",
    "reallocationIndWo",
    "requiredAttributes",
    "workOrder",
    "workOrderAutoRealloc"
})
public class WorkOrderServiceChangeAccountRequestDTO
    extends AbstractDTO
{

    // Each field is bound directly by JAXB because access type is FIELD, so a field's name is its
    // XML element name and renaming one changes the wire format unless an annotation restores the
    // name.
    protected String accountCode;
    // The propOrder list on the class must name every bound field exactly once; adding, removing
    // or renaming a field here without updating propOrder makes the JAXB context fail to build.
    protected String districtCode;
    protected String reallocationIndWo;
    // This nested object is serialized as its own complex element; when it is null JAXB omits the
    // element instead of writing an empty one.
    protected WorkOrderServiceChangeAccountRequiredAttributesDTO requiredAttributes;
    // The work order is carried as a nested WorkOrderDTO, not a plain string, so it marshals as a
    // child element with its own structure.
    protected WorkOrderDTO workOrder;
    protected String workOrderAutoRealloc;

    /**
     * Obtiene el valor de la propiedad accountCode.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAccountCode() {
        return accountCode;
    }

    /**
     * Define el valor de la propiedad accountCode.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAccountCode(String value) {
        // The setter stores the reference as given, with no trimming or validation, so null simply
        // clears the element from the marshalled output.
        this.accountCode = value;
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
     * Obtiene el valor de la propiedad reallocationIndWo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReallocationIndWo() {
        return reallocationIndWo;
    }

    /**
     * Define el valor de la propiedad reallocationIndWo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReallocationIndWo(String value) {
        this.reallocationIndWo = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderServiceChangeAccountRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceChangeAccountRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceChangeAccountRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceChangeAccountRequiredAttributesDTO value) {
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

    /**
     * Obtiene el valor de la propiedad workOrderAutoRealloc.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkOrderAutoRealloc() {
        return workOrderAutoRealloc;
    }

    /**
     * Define el valor de la propiedad workOrderAutoRealloc.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkOrderAutoRealloc(String value) {
        this.workOrderAutoRealloc = value;
    }

}
