package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list of cancel replies in a single replyElements child element. Its name and position
 * are fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCancelReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceCancelReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null until set. The element is then omitted, not sent as empty.
    protected ArrayOfWorkOrderServiceCancelReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceCancelReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceCancelReplyDTO getReplyElements() {
        // Returns the live wrapper object, not a copy.
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCancelReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceCancelReplyDTO value) {
        this.replyElements = value;
    }

}
