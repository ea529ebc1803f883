package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCopyTextToWOReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCopyTextToWOReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceCopyTextToWOReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // One wrapper object holds the reply elements rather than a Java list. A null value here drops
    // the element from the XML, so callers must check for null before reading the entries.
    protected ArrayOfWorkRequestServiceCopyTextToWOReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCopyTextToWOReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCopyTextToWOReplyDTO getReplyElements() {
        // Returns the wrapper exactly as stored, which may be null after unmarshalling.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCopyTextToWOReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkRequestServiceCopyTextToWOReplyDTO value) {
        this.replyElements = value;
    }

}
