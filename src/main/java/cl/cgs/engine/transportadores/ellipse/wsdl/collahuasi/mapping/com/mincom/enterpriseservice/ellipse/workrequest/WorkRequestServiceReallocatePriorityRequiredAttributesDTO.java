package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReallocatePriorityRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReallocatePriorityRequiredAttributesDTO", propOrder = {
    "returnPriorityCode",
    "returnPriorityCodeDescription",
    "returnPriorityValue",
    "returnRequestId"
})
public class WorkRequestServiceReallocatePriorityRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each return field pairs with a field of the same name, without the "return" prefix, in
    // WorkRequestServiceReallocatePriorityReplyDTO.
    protected String returnPriorityCode;
    protected String returnPriorityCodeDescription;
    protected String returnPriorityValue;
    // The entries follow propOrder, which sorts them alphabetically.
    protected String returnRequestId;

    /**
     * Obtiene el valor de la propiedad returnPriorityCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityCode() {
        // The getter returns null when the field was never set.
        return returnPriorityCode;
    }

    /**
     * Define el valor de la propiedad returnPriorityCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityCode(String value) {
        this.returnPriorityCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPriorityCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityCodeDescription() {
        return returnPriorityCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnPriorityCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityCodeDescription(String value) {
        this.returnPriorityCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPriorityValue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPriorityValue() {
        return returnPriorityValue;
    }

    /**
     * Define el valor de la propiedad returnPriorityValue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPriorityValue(String value) {
        this.returnPriorityValue = value;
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

}
