package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeferRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeferRequestDTO", propOrder = {
    "closedDate",
    "closedTime",
    "completedBy",
    "completedCode",
    "districtCode",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceDeferRequestDTO
    extends AbstractDTO
{

    // The date and time travel as two separate plain strings, and nothing here checks their format
    // or that both are present together. Whatever format the service expects must be produced by
    // the caller.
    protected String closedDate;
    protected String closedTime;
    protected String completedBy;
    protected String completedCode;
    protected String districtCode;
    // The type here must be the Defer variant of the required-attributes DTO, since the field's
    // declared type fixes which schema type JAXB writes for this element.
    protected WorkOrderServiceDeferRequiredAttributesDTO requiredAttributes;
    // The work order is held by reference, not copied, so changes to that object after it is set
    // still reach the outgoing request.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad closedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedDate() {
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedDate(String value) {
        // Stored verbatim, so a null leaves the closed date out of the marshalled request.
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * Define el valor de la propiedad closedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedTime(String value) {
        this.closedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad completedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Define el valor de la propiedad completedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Define el valor de la propiedad completedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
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
     *     {@link WorkOrderServiceDeferRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceDeferRequiredAttributesDTO getRequiredAttributes() {
        // Null unless the caller set it; nothing in this class creates a default instance.
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceDeferRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceDeferRequiredAttributesDTO value) {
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
