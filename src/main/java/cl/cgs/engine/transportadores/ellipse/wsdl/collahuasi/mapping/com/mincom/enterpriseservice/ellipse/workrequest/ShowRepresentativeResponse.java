package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for showRepresentativeResponse. It uses field access, so the setter is skipped on
 * unmarshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "showRepresentativeResponse")
public class ShowRepresentativeResponse {

    // Required and nillable. getOut returns null when the service sends a nil reply.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceShowRepresentativeReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceShowRepresentativeReplyDTO }
     *     
     */
    public WorkRequestServiceShowRepresentativeReplyDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowRepresentativeReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceShowRepresentativeReplyDTO value) {
        this.out = value;
    }

}
