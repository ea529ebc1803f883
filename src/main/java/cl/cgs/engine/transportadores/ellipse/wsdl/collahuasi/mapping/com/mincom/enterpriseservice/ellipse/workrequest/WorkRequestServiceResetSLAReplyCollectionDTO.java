package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the collection wrapper for reset-SLA replies. It holds only the array of replies in
 * replyElements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceResetSLAReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceResetSLAReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the reply carries no replyElements element. Callers must check for null before
    // reading the array.
    protected ArrayOfWorkRequestServiceResetSLAReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceResetSLAReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceResetSLAReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceResetSLAReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceResetSLAReplyDTO value) {
        this.replyElements = value;
    }

}
