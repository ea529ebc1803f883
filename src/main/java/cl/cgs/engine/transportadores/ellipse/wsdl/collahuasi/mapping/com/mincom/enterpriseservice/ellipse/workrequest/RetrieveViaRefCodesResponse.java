package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for retrieveViaRefCodesResponse. It uses field access, and its single out element is
 * placed according to propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "retrieveViaRefCodesResponse")
public class RetrieveViaRefCodesResponse {

    // Required and nillable. A nil reply gives null here instead of an empty collection DTO.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO value) {
        this.out = value;
    }

}
