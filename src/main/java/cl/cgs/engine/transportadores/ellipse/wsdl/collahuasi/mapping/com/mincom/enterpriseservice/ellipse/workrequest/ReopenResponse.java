package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonimo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "reopenResponse")
public class ReopenResponse {

    // This field is bound directly as element "out", and the accessors play no part in the XML.
    // Null is written as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReopenReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReopenReplyDTO }
     *     
     */
    public WorkRequestServiceReopenReplyDTO getOut() {
        // Null for a nil reply element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReopenReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceReopenReplyDTO value) {
        this.out = value;
    }

}
