package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeferReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeferReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceDeferReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Holds the wrapper of defer replies. It is null when the element was not received, so callers
    // check it before use.
    protected ArrayOfWorkOrderServiceDeferReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceDeferReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceDeferReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceDeferReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceDeferReplyDTO value) {
        // The value is stored as given, by reference. Null is accepted and leaves the element out
        // when marshalled.
        this.replyElements = value;
    }

}
