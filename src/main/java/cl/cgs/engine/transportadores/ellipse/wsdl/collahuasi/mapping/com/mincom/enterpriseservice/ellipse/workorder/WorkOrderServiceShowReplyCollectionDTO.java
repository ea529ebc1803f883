package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Only replyElements is bound by this class. Any other members inherited from the parent are
 * mapped by the parent's own annotations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceShowReplyCollectionDTO", propOrder = { "replyElements" })

/**
 * Reply collection from the Work Order Service Show operation.
 */
public class WorkOrderServiceShowReplyCollectionDTO extends AbstractReplyCollectionDTO {

    // This holds the wrapper type around the list of show replies, not a plain Java list. It is
    // null when the reply carried no such element.
    protected ArrayOfWorkOrderServiceShowReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceShowReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceShowReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceShowReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceShowReplyDTO value) {
        this.replyElements = value;
    }

}
