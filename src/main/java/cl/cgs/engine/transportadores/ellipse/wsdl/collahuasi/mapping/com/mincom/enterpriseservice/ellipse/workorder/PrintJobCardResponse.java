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
@XmlRootElement(name = "printJobCardResponse")
public class PrintJobCardResponse {

    // A single reply, not a collection; null after unmarshalling a nil out element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServicePrintJobCardReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServicePrintJobCardReplyDTO }
     *     
     */
    public WorkOrderServicePrintJobCardReplyDTO getOut() {
        // May be null; callers must check.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServicePrintJobCardReplyDTO }
     *     
     */
    public void setOut(WorkOrderServicePrintJobCardReplyDTO value) {
        // Unmarshalling writes the field directly through FIELD access.
        this.out = value;
    }

}
