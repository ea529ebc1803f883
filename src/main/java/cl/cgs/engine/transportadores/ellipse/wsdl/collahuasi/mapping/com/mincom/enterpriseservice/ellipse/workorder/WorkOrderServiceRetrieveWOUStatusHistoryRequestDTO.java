package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO", propOrder = {
    "woushRestart",
    "districtCode",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO
    extends AbstractDTO
{

    // The element name is upper-case WOUSHRestart, while propOrder lists the field name
    // woushRestart; the two must stay in sync separately. This value goes first in the marshalled
    // request.
    @XmlElement(name = "WOUSHRestart")
    protected String woushRestart;
    // These three fields carry no annotation, so their element names are the field names as
    // written.
    protected String districtCode;
    // The type is the matching WOUStatusHistory required-attributes class, not the general base
    // type. Only its three flags are marshalled under this element.
    protected WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO requiredAttributes;
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad woushRestart.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUSHRestart() {
        return woushRestart;
    }

    /**
     * Define el valor de la propiedad woushRestart.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUSHRestart(String value) {
        // Takes the restart value exactly as given; null leaves the element out of the request.
        this.woushRestart = value;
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
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO getRequiredAttributes() {
        // May be null when no required attributes were set.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceRetrieveWOUStatusHistoryRequiredAttributesDTO value) {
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
        // Stores the caller's WorkOrderDTO reference itself, not a copy.
        this.workOrder = value;
    }

}
