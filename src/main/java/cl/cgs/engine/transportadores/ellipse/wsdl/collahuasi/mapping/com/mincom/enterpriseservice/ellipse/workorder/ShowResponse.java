package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "showResponse")
public class ShowResponse {

    // Present in every response but may be nil, which leaves this field null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceShowReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceShowReplyDTO }
     *     
     */
    public WorkOrderServiceShowReplyDTO getOut() {
        // Can be null for a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceShowReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceShowReplyDTO value) {
        this.out = value;
    }

}
