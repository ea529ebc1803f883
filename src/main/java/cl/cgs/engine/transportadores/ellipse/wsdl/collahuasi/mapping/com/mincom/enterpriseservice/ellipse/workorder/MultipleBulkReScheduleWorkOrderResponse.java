package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the bulk reschedule reply. JAXB uses field access, so any logic added to the
 * accessors is skipped during binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleBulkReScheduleWorkOrderResponse")
public class MultipleBulkReScheduleWorkOrderResponse {

    // Required and nillable: the out element is always present on the wire, but its content may be
    // nil, so callers must check getOut for null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO value) {
        this.out = value;
    }

}
