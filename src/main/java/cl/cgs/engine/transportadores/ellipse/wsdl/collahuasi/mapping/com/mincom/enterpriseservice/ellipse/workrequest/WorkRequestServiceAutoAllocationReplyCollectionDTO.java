package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the fields inherited from AbstractReplyCollectionDTO before replyElements, which is
 * listed in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceAutoAllocationReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceAutoAllocationReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Has no @XmlElement, so the element is optional. A null value is left out of the XML rather
    // than sent as nil, and a missing element reads back as null rather than an empty array.
    protected ArrayOfWorkRequestServiceAutoAllocationReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceAutoAllocationReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceAutoAllocationReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceAutoAllocationReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceAutoAllocationReplyDTO value) {
        this.replyElements = value;
    }

}
