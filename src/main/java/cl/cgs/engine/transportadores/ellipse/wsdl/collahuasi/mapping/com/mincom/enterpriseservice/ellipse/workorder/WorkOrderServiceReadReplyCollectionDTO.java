package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceReadReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReadReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceReadReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The only field here, so propOrder lists just replyElements; a null value means no element is
    // written for the reply list.
    protected ArrayOfWorkOrderServiceReadReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceReadReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceReadReplyDTO getReplyElements() {
        // May return null when the reply carried no elements, so callers must check before
        // iterating.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceReadReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceReadReplyDTO value) {
        this.replyElements = value;
    }

}
