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
@XmlRootElement(name = "retrieveWOUStatusHistoryResponse")
public class RetrieveWOUStatusHistoryResponse {

    // The reply is required and nillable, so the element is always present in the XML, but it can
    // be nil; callers must check for null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO }
     *     
     */
    public WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO getOut() {
        // Can return null when the service sent a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceRetrieveWOUStatusHistoryReplyDTO value) {
        this.out = value;
    }

}
