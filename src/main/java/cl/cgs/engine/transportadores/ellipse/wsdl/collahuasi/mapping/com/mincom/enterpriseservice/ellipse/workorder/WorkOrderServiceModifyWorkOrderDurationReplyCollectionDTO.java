package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceModifyWorkOrderDurationReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    protected ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return possible object is
     * {@link ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value allowed object is
     *              {@link ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceModifyWorkOrderDurationReplyDTO value) {
        this.replyElements = value;
    }

}
