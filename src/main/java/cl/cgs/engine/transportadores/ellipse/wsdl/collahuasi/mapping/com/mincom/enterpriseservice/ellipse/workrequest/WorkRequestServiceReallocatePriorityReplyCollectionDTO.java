package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceReallocatePriorityReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceReallocatePriorityReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceReallocatePriorityReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This wrapper holds the replies for reallocate priority. A null value means the replyElements
    // element was absent.
    protected ArrayOfWorkRequestServiceReallocatePriorityReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceReallocatePriorityReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceReallocatePriorityReplyDTO getReplyElements() {
        // Callers should null-check this result before iterating over its contents.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceReallocatePriorityReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceReallocatePriorityReplyDTO value) {
        this.replyElements = value;
    }

}
