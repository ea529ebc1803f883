package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Holds the wrapper of duration replies. It is null when the element is absent, so check it
    // before iterating.
    protected ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceCreateWorkOrderDurationReplyDTO value) {
        // The wrapper is stored by reference, not copied. Null is allowed and leaves the element
        // out when marshalled.
        this.replyElements = value;
    }

}
