package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceMergeStdJobReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceMergeStdJobReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceMergeStdJobReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    // The single replyElements element wraps the array type, so the reply items sit one level
    // below this element rather than directly under the collection.
    protected ArrayOfWorkOrderServiceMergeStdJobReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return possible object is
     * {@link ArrayOfWorkOrderServiceMergeStdJobReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceMergeStdJobReplyDTO getReplyElements() {
        // The value is null when the reply has no replyElements element. Callers must check for
        // null before walking the items.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value allowed object is
     *              {@link ArrayOfWorkOrderServiceMergeStdJobReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceMergeStdJobReplyDTO value) {
        this.replyElements = value;
    }

}
