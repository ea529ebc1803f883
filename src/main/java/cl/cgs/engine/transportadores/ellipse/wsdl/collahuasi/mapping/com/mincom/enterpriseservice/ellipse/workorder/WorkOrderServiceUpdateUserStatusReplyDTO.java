package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes the propOrder names match the Java fields, not the getters. The getters use
 * an upper-case WO prefix that JAXB would not map to these fields under property access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateUserStatusReplyDTO", propOrder = {
    "woUserStatDate",
    "woUserStatTime",
    "woUserStatUser",
    "lastModDate",
    "lastModTime",
    "lastModUser",
    "workOrder",
    "workOrderStatusU",
    "workOrderStatusUDescription"
})
public class WorkOrderServiceUpdateUserStatusReplyDTO
    extends AbstractReplyDTO
{

    // The XML element name keeps the upper-case WO prefix. Renaming the field leaves the wire name
    // unchanged, but the propOrder entry above must be updated to the new field name.
    @XmlElement(name = "WOUserStatDate")
    protected String woUserStatDate;
    @XmlElement(name = "WOUserStatTime")
    protected String woUserStatTime;
    @XmlElement(name = "WOUserStatUser")
    protected String woUserStatUser;
    // These carry no @XmlElement, so the element name is the field name itself. Renaming one of
    // them changes the XML the service must send.
    protected String lastModDate;
    protected String lastModTime;
    protected String lastModUser;
    // Nested structure, unmarshalled as a whole WorkOrderDTO. It is null if the element is absent
    // from the reply.
    protected WorkOrderDTO workOrder;
    // The reply's user status code. Its companion description follows it in propOrder and is bound
    // separately, so either may be absent independently.
    protected String workOrderStatusU;
    protected String workOrderStatusUDescription;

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
     * Obtiene el valor de la propiedad lastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModDate() {
        return lastModDate;
    }

    /**
     * Define el valor de la propiedad lastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModDate(String value) {
        this.lastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModTime() {
        return lastModTime;
    }

    /**
     * Define el valor de la propiedad lastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModTime(String value) {
        this.lastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad lastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastModUser() {
        return lastModUser;
    }

    /**
     * Define el valor de la propiedad lastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastModUser(String value) {
        this.lastModUser = value;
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

    /**
     * Obtiene el valor de la propiedad workOrderStatusUDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusUDescription() {
        return workOrderStatusUDescription;
    }

    /**
     * Define el valor de la propiedad workOrderStatusUDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusUDescription(String value) {
        this.workOrderStatusUDescription = value;
    }

}
