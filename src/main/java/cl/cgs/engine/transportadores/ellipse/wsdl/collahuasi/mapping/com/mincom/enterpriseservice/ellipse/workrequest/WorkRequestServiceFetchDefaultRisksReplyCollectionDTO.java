/*
 * Carries the reply elements for a fetch of default risks as a JAXB-bound type. Its XML content is
 * the single replyElements element, following whatever AbstractReplyCollectionDTO maps.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes the field directly, so marshalling skips the getter and
 * setter below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceFetchDefaultRisksReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceFetchDefaultRisksReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Stays null until it is set or unmarshalled.
    protected ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO replyElements;

    /**
     * Getter Method for the mapping.  
     * @return ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO
     * 
     */
    public ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO getReplyElements() {
        // Returns the stored reference as it is.
        return replyElements;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceFetchDefaultRisksReplyDTO value) {
        // Stores the reference given and accepts null.
        this.replyElements = value;
    }

}
