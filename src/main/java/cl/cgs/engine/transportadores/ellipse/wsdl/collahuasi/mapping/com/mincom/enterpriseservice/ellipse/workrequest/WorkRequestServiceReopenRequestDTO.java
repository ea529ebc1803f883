package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the accessors play no part in marshalling and the XML element
 * names come from the field names. propOrder fixes the element order on the wire, and every field
 * listed must exist under that exact name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReopenRequestDTO", propOrder = {
    "requestId",
    "requiredAttributes"
})
public class WorkRequestServiceReopenRequestDTO
    extends AbstractDTO
{

    // Left null when unset. JAXB then writes no element, so the service receives no request id at
    // all.
    protected String requestId;
    // This is the attribute object for this reopen call. It is sent in the request alongside
    // requestId and is omitted when null.
    protected WorkRequestServiceReopenRequiredAttributesDTO requiredAttributes;


    /**
     * Obtiene el valor de la propiedad requestId.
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
     * Define el valor de la propiedad requestId.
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
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReopenRequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceReopenRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReopenRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceReopenRequiredAttributesDTO value) {
        this.requiredAttributes = value;
    }

}
