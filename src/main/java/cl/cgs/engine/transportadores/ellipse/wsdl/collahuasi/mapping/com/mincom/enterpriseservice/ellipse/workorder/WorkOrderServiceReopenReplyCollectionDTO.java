package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServiceReopenReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceReopenReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceReopenReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Only field of the class; null means the reply list element is absent.
    protected ArrayOfWorkOrderServiceReopenReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceReopenReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceReopenReplyDTO getReplyElements() {
        // Callers must handle a null result before reading reply items.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceReopenReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceReopenReplyDTO value) {
        this.replyElements = value;
    }

}
