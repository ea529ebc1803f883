package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the list of change-account replies in a single replyElements element, following the same
 * pattern as the cancel reply collection.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceChangeAccountReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceChangeAccountReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null until set. When null, no replyElements element is written.
    protected ArrayOfWorkOrderServiceChangeAccountReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceChangeAccountReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceChangeAccountReplyDTO getReplyElements() {
        // Returns the live wrapper object, not a copy.
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceChangeAccountReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceChangeAccountReplyDTO value) {
        this.replyElements = value;
    }

}
