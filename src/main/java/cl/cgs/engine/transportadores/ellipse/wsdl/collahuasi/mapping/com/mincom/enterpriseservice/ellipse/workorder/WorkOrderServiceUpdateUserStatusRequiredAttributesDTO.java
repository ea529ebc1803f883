package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Each field mirrors one reply field, with a return prefix. The propOrder here is alphabetical,
 * not the order of the reply DTO, so keep the two lists independent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateUserStatusRequiredAttributesDTO", propOrder = {
    "returnLastModDate",
    "returnLastModTime",
    "returnLastModUser",
    "returnWOUserStatDate",
    "returnWOUserStatTime",
    "returnWOUserStatUser",
    "returnWorkOrder",
    "returnWorkOrderStatusU",
    "returnWorkOrderStatusUDescription"
})
public class WorkOrderServiceUpdateUserStatusRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Typed as String, not boolean, so any text the service accepts passes through unchecked. Null
    // omits the element.
    protected String returnLastModDate;
    protected String returnLastModTime;
    protected String returnLastModUser;
    protected String returnWOUserStatDate;
    protected String returnWOUserStatTime;
    // Element names follow the field names exactly, including the upper-case WO. There is no
    // @XmlElement override, unlike the WOUserStat fields in the request and reply.
    protected String returnWOUserStatUser;
    // Asks for the nested work order in the reply, which corresponds to the WorkOrderDTO field
    // there.
    protected String returnWorkOrder;
    protected String returnWorkOrderStatusU;
    protected String returnWorkOrderStatusUDescription;

    /**
     * Obtiene el valor de la propiedad returnLastModDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModDate() {
        return returnLastModDate;
    }

    /**
     * Define el valor de la propiedad returnLastModDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModDate(String value) {
        this.returnLastModDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModTime() {
        return returnLastModTime;
    }

    /**
     * Define el valor de la propiedad returnLastModTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModTime(String value) {
        this.returnLastModTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnLastModUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnLastModUser() {
        return returnLastModUser;
    }

    /**
     * Define el valor de la propiedad returnLastModUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnLastModUser(String value) {
        this.returnLastModUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWOUserStatDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUserStatDate() {
        return returnWOUserStatDate;
    }

    /**
     * Define el valor de la propiedad returnWOUserStatDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUserStatDate(String value) {
        this.returnWOUserStatDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWOUserStatTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUserStatTime() {
        return returnWOUserStatTime;
    }

    /**
     * Define el valor de la propiedad returnWOUserStatTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUserStatTime(String value) {
        this.returnWOUserStatTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWOUserStatUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWOUserStatUser() {
        return returnWOUserStatUser;
    }

    /**
     * Define el valor de la propiedad returnWOUserStatUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWOUserStatUser(String value) {
        this.returnWOUserStatUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrder.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnWorkOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusU.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusU() {
        return returnWorkOrderStatusU;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusU.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusU(String value) {
        this.returnWorkOrderStatusU = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusUDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusUDescription() {
        return returnWorkOrderStatusUDescription;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusUDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusUDescription(String value) {
        this.returnWorkOrderStatusUDescription = value;
    }

}
