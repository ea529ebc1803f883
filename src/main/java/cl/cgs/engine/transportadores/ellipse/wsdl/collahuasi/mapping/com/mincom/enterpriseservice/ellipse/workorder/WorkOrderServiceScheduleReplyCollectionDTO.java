package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceScheduleReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceScheduleReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceScheduleReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The element is wrapped in its own array type, so an absent element gives null here rather
    // than an empty collection.
    protected ArrayOfWorkOrderServiceScheduleReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceScheduleReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceScheduleReplyDTO getReplyElements() {
        // May return null.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceScheduleReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceScheduleReplyDTO value) {
        // The given wrapper is kept by reference.
        this.replyElements = value;
    }

}
