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
@XmlRootElement(name = "unscheduleWorkOrderResponse")
public class UnscheduleWorkOrderResponse {

    // The element must be present but may be nil, so this field can be null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUnscheduleWorkOrderReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceUnscheduleWorkOrderReplyDTO }
     *     
     */
    public WorkOrderServiceUnscheduleWorkOrderReplyDTO getOut() {
        // Check for null, since a nil reply is allowed.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUnscheduleWorkOrderReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceUnscheduleWorkOrderReplyDTO value) {
        this.out = value;
    }

}
