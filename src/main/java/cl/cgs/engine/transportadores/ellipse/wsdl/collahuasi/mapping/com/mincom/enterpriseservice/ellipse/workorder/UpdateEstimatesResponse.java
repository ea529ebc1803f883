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
@XmlRootElement(name = "updateEstimatesResponse")
public class UpdateEstimatesResponse {

    // Always present in the response XML but may be nil, leaving this field null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateEstimatesReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceUpdateEstimatesReplyDTO }
     *     
     */
    public WorkOrderServiceUpdateEstimatesReplyDTO getOut() {
        // Returns null for a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateEstimatesReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceUpdateEstimatesReplyDTO value) {
        this.out = value;
    }

}
