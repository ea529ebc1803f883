package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the collection wrapper for retrieve replies. It holds only replyElements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceRetrieveReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the reply carries no replyElements element.
    protected ArrayOfWorkRequestServiceRetrieveReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceRetrieveReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceRetrieveReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceRetrieveReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceRetrieveReplyDTO value) {
        this.replyElements = value;
    }

}
