package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReadReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReadReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceReadReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This wrapper holds the reply list for read operations. A null value means no replyElements
    // element was present in the XML.
    protected ArrayOfWorkRequestServiceReadReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceReadReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceReadReplyDTO getReplyElements() {
        // The returned wrapper may be null, so callers should check it before reading the elements
        // inside.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceReadReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceReadReplyDTO value) {
        this.replyElements = value;
    }

}
