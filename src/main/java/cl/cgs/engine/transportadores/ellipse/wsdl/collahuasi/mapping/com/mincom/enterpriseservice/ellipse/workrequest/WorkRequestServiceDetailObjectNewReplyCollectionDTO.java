package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This wraps the reply items for the detail-object-new operation in one replyElements child, which
 * is bound by field and listed alone in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDetailObjectNewReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceDetailObjectNewReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This stays null until it is set or unmarshalled, so callers must check it before reading any
    // items.
    protected ArrayOfWorkRequestServiceDetailObjectNewReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceDetailObjectNewReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceDetailObjectNewReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceDetailObjectNewReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceDetailObjectNewReplyDTO value) {
        this.replyElements = value;
    }

}
