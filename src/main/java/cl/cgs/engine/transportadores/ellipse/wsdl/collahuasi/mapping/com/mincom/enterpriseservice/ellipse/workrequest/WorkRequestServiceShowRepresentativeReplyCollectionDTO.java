package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Collection wrapper for the show representative replies. Its only child element is replyElements,
 * which holds the array wrapper type rather than a java.util.List.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceShowRepresentativeReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceShowRepresentativeReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the reply carries no replyElements element. Callers must check for null before
    // walking the array.
    protected ArrayOfWorkRequestServiceShowRepresentativeReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceShowRepresentativeReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceShowRepresentativeReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceShowRepresentativeReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceShowRepresentativeReplyDTO value) {
        this.replyElements = value;
    }

}
