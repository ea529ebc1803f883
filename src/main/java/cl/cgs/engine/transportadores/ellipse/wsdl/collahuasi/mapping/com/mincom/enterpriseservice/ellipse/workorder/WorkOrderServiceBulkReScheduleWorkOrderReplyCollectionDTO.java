package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Collection wrapper for bulk reschedule replies, built the same way as the bulk close one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceBulkReScheduleWorkOrderReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the response has no list element; check it before reading.
    protected ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceBulkReScheduleWorkOrderReplyDTO value) {
        this.replyElements = value;
    }

}
