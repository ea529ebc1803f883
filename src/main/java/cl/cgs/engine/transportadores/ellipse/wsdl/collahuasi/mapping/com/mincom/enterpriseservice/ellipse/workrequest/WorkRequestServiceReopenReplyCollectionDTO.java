package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReopenReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReopenReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceReopenReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This wrapper holds the replies for reopen. A null value means the replyElements element was
    // absent from the XML.
    protected ArrayOfWorkRequestServiceReopenReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceReopenReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceReopenReplyDTO getReplyElements() {
        // Callers should null-check this result before reading the elements.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceReopenReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceReopenReplyDTO value) {
        this.replyElements = value;
    }

}
