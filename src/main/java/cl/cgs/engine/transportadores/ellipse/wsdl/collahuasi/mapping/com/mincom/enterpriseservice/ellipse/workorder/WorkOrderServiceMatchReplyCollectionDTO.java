package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceMatchReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMatchReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceMatchReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    // Holds the list of match replies as one wrapper object. It is null when the element is
    // absent, so callers must check it before reading entries.
    protected ArrayOfWorkOrderServiceMatchReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceMatchReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceMatchReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceMatchReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceMatchReplyDTO value) {
        // The wrapper is stored by reference and is not copied.
        this.replyElements = value;
    }

}
