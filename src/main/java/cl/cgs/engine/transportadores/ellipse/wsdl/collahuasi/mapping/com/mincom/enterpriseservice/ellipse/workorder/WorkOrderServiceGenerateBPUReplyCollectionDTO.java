package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceGenerateBPUReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceGenerateBPUReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceGenerateBPUReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    // Holds the whole list in one wrapper object, and this is the only element this class adds. It
    // is null when the reply carries no replyElements, so callers must check it before iterating.
    protected ArrayOfWorkOrderServiceGenerateBPUReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceGenerateBPUReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceGenerateBPUReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceGenerateBPUReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceGenerateBPUReplyDTO value) {
        // The wrapper is stored by reference and is not copied.
        this.replyElements = value;
    }

}
