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
@XmlRootElement(name = "batchCreateEstResponse")
public class BatchCreateEstResponse {

    // Required and nillable means a null reply is written as an xsi:nil element. JAXB fills this
    // field directly rather than through setOut.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceBatchCreateEstReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceBatchCreateEstReplyDTO }
     *     
     */
    public WorkRequestServiceBatchCreateEstReplyDTO getOut() {
        // This can be null when the reply element was nil or missing, since required is not
        // checked unless schema validation is on.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceBatchCreateEstReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceBatchCreateEstReplyDTO value) {
        this.out = value;
    }

}
