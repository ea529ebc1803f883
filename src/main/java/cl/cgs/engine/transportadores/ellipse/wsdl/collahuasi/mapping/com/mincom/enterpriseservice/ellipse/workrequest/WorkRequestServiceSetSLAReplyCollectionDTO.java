package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This DTO wraps a single replyElements child element whose type is
 * ArrayOfWorkRequestServiceSetSLAReplyDTO. Because access is by field, the name replyElements is
 * also the name of the XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceSetSLAReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceSetSLAReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This is null when the reply contains no replyElements element. Callers must check for null
    // before reading the items.
    protected ArrayOfWorkRequestServiceSetSLAReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceSetSLAReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceSetSLAReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceSetSLAReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceSetSLAReplyDTO value) {
        this.replyElements = value;
    }

}
