package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Only two elements are sent, requestId followed by requiredAttributes, in the order fixed by
 * propOrder. An unset requestId is left out rather than sent empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDeleteRequestDTO", propOrder = {
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceDeleteRequestDTO
    extends AbstractDTO
{

    protected String requestId;
    protected WorkRequestServiceDeleteRequiredAttributesDTO requiredAttributes;

    /**
     * Gets the value of the requestId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets the value of the requestId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Gets the value of the requiredAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDeleteRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceDeleteRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Sets the value of the requiredAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceDeleteRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
