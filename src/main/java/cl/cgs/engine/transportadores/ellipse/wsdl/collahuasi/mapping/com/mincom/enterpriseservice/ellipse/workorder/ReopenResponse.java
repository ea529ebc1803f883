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
@XmlRootElement(name = "reopenResponse")
public class ReopenResponse {

    // A single reply; null when the response held a nil out element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceReopenReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceReopenReplyDTO }
     *     
     */
    public WorkOrderServiceReopenReplyDTO getOut() {
        // May be null; check before use.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceReopenReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceReopenReplyDTO value) {
        // Unmarshalling writes the field directly, not through this setter.
        this.out = value;
    }

}
