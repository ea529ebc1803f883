package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceFetchDefaultRisksRequestDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFetchDefaultRisksRequestDTO", propOrder = {
    "entityType",
    "equipmentNo",
    "equipmentRef",
    "maintenanceType",
    "requiredAttributes",
    "workOrderType"
})
public class WorkOrderServiceFetchDefaultRisksRequestDTO
    extends AbstractDTO
{

    // Like the other request DTOs, a null field is left out of the request, so only set fields are
    // sent as criteria.
    protected String entityType;
    protected String equipmentNo;
    protected String equipmentRef;
    protected String maintenanceType;
    // The flags in this object appear to pick which reply fields come back, since they match the
    // reply DTO's fields one for one.
    protected WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO requiredAttributes;
    protected String workOrderType;

    /**
     * Obtiene el valor de la propiedad entityType.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Define el valor de la propiedad entityType.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentNo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEquipmentNo() {
        return equipmentNo;
    }

    /**
     * Define el valor de la propiedad equipmentNo.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEquipmentNo(String value) {
        this.equipmentNo = value;
    }

    /**
     * Obtiene el valor de la propiedad equipmentRef.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEquipmentRef() {
        return equipmentRef;
    }

    /**
     * Define el valor de la propiedad equipmentRef.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEquipmentRef(String value) {
        this.equipmentRef = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceType.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMaintenanceType() {
        return maintenanceType;
    }

    /**
     * Define el valor de la propiedad maintenanceType.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMaintenanceType(String value) {
        this.maintenanceType = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO }
     *
     */
    public WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServiceFetchDefaultRisksRequiredAttributesDTO value) {
        // Passing null omits the requiredAttributes element completely from the request.
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderType.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getWorkOrderType() {
        return workOrderType;
    }

    /**
     * Define el valor de la propiedad workOrderType.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setWorkOrderType(String value) {
        this.workOrderType = value;
    }

}
