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
@XmlRootElement(name = "readResponse")
public class ReadResponse {

    // A single reply object; null when the response carried a nil out element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceReadReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceReadReplyDTO }
     *     
     */
    public WorkOrderServiceReadReplyDTO getOut() {
        // May be null; check before use.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceReadReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceReadReplyDTO value) {
        // Unmarshalling sets the field directly, bypassing this setter.
        this.out = value;
    }

}
