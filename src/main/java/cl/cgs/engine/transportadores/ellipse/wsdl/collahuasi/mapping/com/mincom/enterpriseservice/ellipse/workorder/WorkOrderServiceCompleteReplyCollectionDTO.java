package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCompleteReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCompleteReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceCompleteReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The reply list is wrapped in an ArrayOf type instead of a Java List, so the extra wrapper
    // element in the XML comes from that class; null omits the whole wrapper.
    protected ArrayOfWorkOrderServiceCompleteReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceCompleteReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceCompleteReplyDTO getReplyElements() {
        // The getter returns the stored wrapper itself, which may be null when the reply had no
        // elements; callers must check before reading items.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCompleteReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceCompleteReplyDTO value) {
        this.replyElements = value;
    }

}
