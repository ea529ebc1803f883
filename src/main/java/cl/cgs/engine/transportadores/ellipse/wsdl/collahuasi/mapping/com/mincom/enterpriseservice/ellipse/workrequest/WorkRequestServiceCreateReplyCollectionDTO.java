package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCreateReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceCreateReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The replies sit inside a single wrapper type; null means no element was present, which
    // differs from an empty wrapper.
    protected ArrayOfWorkRequestServiceCreateReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCreateReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateReplyDTO getReplyElements() {
        // Returns the stored wrapper as is; callers must handle null.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCreateReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkRequestServiceCreateReplyDTO value) {
        this.replyElements = value;
    }

}
