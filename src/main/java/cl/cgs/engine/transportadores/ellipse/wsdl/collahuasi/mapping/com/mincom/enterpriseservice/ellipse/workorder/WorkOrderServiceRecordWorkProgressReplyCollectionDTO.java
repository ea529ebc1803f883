package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceRecordWorkProgressReplyCollectionDTO complex
 * type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRecordWorkProgressReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceRecordWorkProgressReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // A null wrapper means the reply list element is absent rather than empty, which callers must
    // tell apart from a wrapper holding no items.
    protected ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO getReplyElements() {
        // Returns the stored wrapper directly, which may be null.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceRecordWorkProgressReplyDTO value) {
        this.replyElements = value;
    }

}
