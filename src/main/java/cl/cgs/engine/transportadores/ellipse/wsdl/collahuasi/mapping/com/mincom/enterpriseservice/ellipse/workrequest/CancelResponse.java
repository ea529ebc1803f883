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
@XmlRootElement(name = "cancelResponse")
public class CancelResponse {

    // Nillable and required together make a null reply marshal as an xsi:nil element. Field access
    // means JAXB ignores the accessors.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCancelReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCancelReplyDTO }
     *     
     */
    public WorkRequestServiceCancelReplyDTO getOut() {
        // This can return null if the response carried a nil or missing out element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCancelReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceCancelReplyDTO value) {
        this.out = value;
    }

}
