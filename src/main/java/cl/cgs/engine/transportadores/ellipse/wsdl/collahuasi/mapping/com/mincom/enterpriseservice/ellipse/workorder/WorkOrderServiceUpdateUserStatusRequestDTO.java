package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request sent to update a work order's user status. Elements are written in propOrder sequence,
 * and reordering the list changes the XML the service receives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateUserStatusRequestDTO", propOrder = {
    "woUserStatDate",
    "woUserStatTime",
    "woUserStatUser",
    "districtCode",
    "requiredAttributes",
    "workOrder",
    "workOrderStatusU"
})
public class WorkOrderServiceUpdateUserStatusRequestDTO
    extends AbstractDTO
{

    // Explicit names keep the upper-case WO prefix on the wire while the field stays camel case.
    // These three come first in propOrder.
    @XmlElement(name = "WOUserStatDate")
    protected String woUserStatDate;
    @XmlElement(name = "WOUserStatTime")
    protected String woUserStatTime;
    @XmlElement(name = "WOUserStatUser")
    protected String woUserStatUser;
    // Fields left null are omitted from the marshalled request, because none of these elements is
    // declared nillable.
    protected String districtCode;
    // Holds the return flags that select which reply fields the service fills in. If null, the
    // element is not sent.
    protected WorkOrderServiceUpdateUserStatusRequiredAttributesDTO requiredAttributes;
    protected WorkOrderDTO workOrder;
    protected String workOrderStatusU;

    /**
     * Obtiene el valor de la propiedad woUserStatDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUserStatDate() {
        return woUserStatDate;
    }

    /**
     * Define el valor de la propiedad woUserStatDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUserStatDate(String value) {
        this.woUserStatDate = value;
    }

    /**
     * Obtiene el valor de la propiedad woUserStatTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUserStatTime() {
        return woUserStatTime;
    }

    /**
     * Define el valor de la propiedad woUserStatTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUserStatTime(String value) {
        this.woUserStatTime = value;
    }

    /**
     * Obtiene el valor de la propiedad woUserStatUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWOUserStatUser() {
        return woUserStatUser;
    }

    /**
     * Define el valor de la propiedad woUserStatUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWOUserStatUser(String value) {
        this.woUserStatUser = value;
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
     *     {@link WorkOrderServiceUpdateUserStatusRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceUpdateUserStatusRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateUserStatusRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceUpdateUserStatusRequiredAttributesDTO value) {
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
     * Obtiene el valor de la propiedad workOrderStatusU.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusU() {
        return workOrderStatusU;
    }

    /**
     * Define el valor de la propiedad workOrderStatusU.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusU(String value) {
        this.workOrderStatusU = value;
    }

}
