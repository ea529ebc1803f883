package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceModifyReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceModifyReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceModifyReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    protected ArrayOfWorkOrderServiceModifyReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return possible object is
     * {@link ArrayOfWorkOrderServiceModifyReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceModifyReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value allowed object is
     *              {@link ArrayOfWorkOrderServiceModifyReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceModifyReplyDTO value) {
        this.replyElements = value;
    }

}
