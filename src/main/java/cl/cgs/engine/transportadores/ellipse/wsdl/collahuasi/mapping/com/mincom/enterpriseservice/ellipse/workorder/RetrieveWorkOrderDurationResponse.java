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
@XmlRootElement(name = "retrieveWorkOrderDurationResponse")
public class RetrieveWorkOrderDurationResponse {

    // The element must appear in the response but may be nil, so this field can be null after
    // unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveWorkOrderDurationReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationReplyDTO }
     *     
     */
    public WorkOrderServiceRetrieveWorkOrderDurationReplyDTO getOut() {
        // Callers must handle null, since a nil reply is allowed.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceRetrieveWorkOrderDurationReplyDTO value) {
        this.out = value;
    }

}
