package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceFinaliseReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceFinaliseReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceFinaliseReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This is the only bound element, so it must stay the sole entry in propOrder.
    protected ArrayOfWorkOrderServiceFinaliseReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceFinaliseReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceFinaliseReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceFinaliseReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceFinaliseReplyDTO value) {
        // The wrapper is stored by reference with no copy.
        this.replyElements = value;
    }

}
