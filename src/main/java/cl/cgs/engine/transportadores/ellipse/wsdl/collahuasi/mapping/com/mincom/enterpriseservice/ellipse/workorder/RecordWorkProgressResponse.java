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
@XmlRootElement(name = "recordWorkProgressResponse")
public class RecordWorkProgressResponse {

    // A single reply; null after unmarshalling a nil out element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRecordWorkProgressReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRecordWorkProgressReplyDTO }
     *     
     */
    public WorkOrderServiceRecordWorkProgressReplyDTO getOut() {
        // May be null; callers must check.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRecordWorkProgressReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceRecordWorkProgressReplyDTO value) {
        // FIELD access means unmarshalling fills the field without calling this.
        this.out = value;
    }

}
