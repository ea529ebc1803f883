package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "copyTextToWOResponse")
public class CopyTextToWOResponse {

    // Required plus nillable means null is marshalled as an xsi:nil element. JAXB uses the field
    // directly.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCopyTextToWOReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCopyTextToWOReplyDTO }
     *     
     */
    public WorkRequestServiceCopyTextToWOReplyDTO getOut() {
        // This can return null when the incoming reply had a nil or missing out, because required
        // is not enforced unless schema validation is enabled.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCopyTextToWOReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceCopyTextToWOReplyDTO value) {
        this.out = value;
    }

}
