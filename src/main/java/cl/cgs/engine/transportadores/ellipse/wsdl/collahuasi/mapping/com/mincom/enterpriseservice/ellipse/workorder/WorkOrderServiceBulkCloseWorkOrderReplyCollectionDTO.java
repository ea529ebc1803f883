package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The reply collection carries one wrapper field; the base class supplies whatever else the
 * collection holds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the reply has no element for the list, so callers must check it before iterating.
    protected ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceBulkCloseWorkOrderReplyDTO value) {
        this.replyElements = value;
    }

}
