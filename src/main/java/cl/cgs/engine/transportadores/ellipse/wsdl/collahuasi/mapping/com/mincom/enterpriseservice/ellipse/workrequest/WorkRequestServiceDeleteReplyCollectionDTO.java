package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This class wraps the reply items for a delete operation in a single replyElements child, which
 * is bound by field and is the only entry in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDeleteReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceDeleteReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This stays null until it is set or unmarshalled, so callers must check it before reading any
    // items.
    protected ArrayOfWorkRequestServiceDeleteReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceDeleteReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceDeleteReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceDeleteReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceDeleteReplyDTO value) {
        this.replyElements = value;
    }

}
