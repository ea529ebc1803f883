package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDetailObjectNewReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDetailObjectNewReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceDetailObjectNewReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Replies arrive wrapped in ArrayOfWorkOrderServiceDetailObjectNewReplyDTO. Each element type
    // adds no fields of its own, so any data comes only from AbstractReplyDTO.
    protected ArrayOfWorkOrderServiceDetailObjectNewReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceDetailObjectNewReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceDetailObjectNewReplyDTO getReplyElements() {
        // Null when the response held no reply elements, so check it before use.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceDetailObjectNewReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceDetailObjectNewReplyDTO value) {
        this.replyElements = value;
    }

}
