package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCopyTextToWORequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCopyTextToWORequiredAttributesDTO", propOrder = {
    "returnExtendedDesc",
    "returnExtendedDescExists",
    "returnRequestId",
    "returnWorkOrder"
})
public class WorkRequestServiceCopyTextToWORequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each return field is a String, carried as given with no parsing; their order on the wire
    // follows propOrder.
    protected String returnExtendedDesc;
    protected String returnExtendedDescExists;
    protected String returnRequestId;
    // returnWorkOrder is a String here, while the reply carries the work order as a nested object.
    protected String returnWorkOrder;

    /**
     * Obtiene el valor de la propiedad returnExtendedDesc.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedDesc() {
        // Returns null when the element was absent.
        return returnExtendedDesc;
    }

    /**
     * Define el valor de la propiedad returnExtendedDesc.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedDesc(String value) {
        this.returnExtendedDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad returnExtendedDescExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnExtendedDescExists() {
        return returnExtendedDescExists;
    }

    /**
     * Define el valor de la propiedad returnExtendedDescExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnExtendedDescExists(String value) {
        this.returnExtendedDescExists = value;
    }

    /**
     * Obtiene el valor de la propiedad returnRequestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnRequestId() {
        return returnRequestId;
    }

    /**
     * Define el valor de la propiedad returnRequestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnRequestId(String value) {
        this.returnRequestId = value;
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

}
