package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceRecordWorkProgressRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRecordWorkProgressRequestDTO", propOrder = {
    "districtCode",
    "pcComplete",
    "requiredAttributes",
    "unitsComplete",
    "unitsRequired",
    "workOrder"
})
public class WorkOrderServiceRecordWorkProgressRequestDTO
    extends AbstractDTO
{

    // Element order on the wire follows propOrder, which places requiredAttributes between
    // pcComplete and unitsComplete; reordering the fields does not change this.
    protected String districtCode;
    // Sent as text; the class does not check it against unitsComplete and unitsRequired, so these
    // three may disagree.
    protected String pcComplete;
    // When null, the requiredAttributes child element is omitted from the request.
    protected WorkOrderServiceRecordWorkProgressRequiredAttributesDTO requiredAttributes;
    protected String unitsComplete;
    protected String unitsRequired;
    // The setter stores the given reference without copying, so the caller and this request share
    // one WorkOrderDTO.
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
        // Accessors do no validation; null is accepted and returned for every property.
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
     * Obtiene el valor de la propiedad pcComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPcComplete() {
        return pcComplete;
    }

    /**
     * Define el valor de la propiedad pcComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPcComplete(String value) {
        this.pcComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRecordWorkProgressRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceRecordWorkProgressRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRecordWorkProgressRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceRecordWorkProgressRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

    /**
     * Obtiene el valor de la propiedad unitsComplete.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsComplete() {
        return unitsComplete;
    }

    /**
     * Define el valor de la propiedad unitsComplete.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsComplete(String value) {
        this.unitsComplete = value;
    }

    /**
     * Obtiene el valor de la propiedad unitsRequired.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitsRequired() {
        return unitsRequired;
    }

    /**
     * Define el valor de la propiedad unitsRequired.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitsRequired(String value) {
        this.unitsRequired = value;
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
