package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServicePrintJobCardReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServicePrintJobCardReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServicePrintJobCardReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    // The items are nested inside the replyElements wrapper of the ArrayOf type, not placed
    // directly under the collection.
    protected ArrayOfWorkOrderServicePrintJobCardReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return possible object is
     * {@link ArrayOfWorkOrderServicePrintJobCardReplyDTO }
     *
     */
    public ArrayOfWorkOrderServicePrintJobCardReplyDTO getReplyElements() {
        // The value may be null if the reply carried no replyElements.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value allowed object is
     *              {@link ArrayOfWorkOrderServicePrintJobCardReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServicePrintJobCardReplyDTO value) {
        this.replyElements = value;
    }

}
