package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceFetchDefaultRisksReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFetchDefaultRisksReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceFetchDefaultRisksReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This is the only element in propOrder, so any field added here must also be listed there.
    protected ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceFetchDefaultRisksReplyDTO value) {
        // The array wrapper is held by reference, and a null value omits the element on marshal.
        this.replyElements = value;
    }

}
