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
@XmlRootElement(name = "scheduleResponse")
public class ScheduleResponse {

    // Required but nillable: the response element is always present, yet it may hold no reply
    // object.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceScheduleReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceScheduleReplyDTO }
     *     
     */
    public WorkOrderServiceScheduleReplyDTO getOut() {
        // Returns null for a nil reply, so check before use.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceScheduleReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceScheduleReplyDTO value) {
        this.out = value;
    }

}
