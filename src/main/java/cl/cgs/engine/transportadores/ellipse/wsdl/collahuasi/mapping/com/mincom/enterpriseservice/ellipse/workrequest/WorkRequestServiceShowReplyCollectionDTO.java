package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de WorkRequestServiceShowReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkRequestServiceShowReplyCollectionDTO
        extends AbstractReplyCollectionDTO {

    // The only field is the wrapper for the array type, not a Java list, so the reply items are
    // reached through that wrapper and its element type.
    protected ArrayOfWorkRequestServiceShowReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return possible object is
     * {@link ArrayOfWorkRequestServiceShowReplyDTO }
     */
    public ArrayOfWorkRequestServiceShowReplyDTO getReplyElements() {
        // Returns null when the reply had no replyElements element, so check for null before
        // reading items.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value allowed object is
     *              {@link ArrayOfWorkRequestServiceShowReplyDTO }
     */
    public void setReplyElements(ArrayOfWorkRequestServiceShowReplyDTO value) {
        this.replyElements = value;
    }

}
