package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the retrieveResponse root element. The reply is a collection DTO, not a single item,
 * and JAXB fills the field directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "retrieveResponse")
public class RetrieveResponse {

    // Required and nillable. A nil out reads back as null, not as an empty collection, so check
    // for null before reading the elements.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceRetrieveReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceRetrieveReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceRetrieveReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceRetrieveReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceRetrieveReplyCollectionDTO value) {
        this.out = value;
    }

}
