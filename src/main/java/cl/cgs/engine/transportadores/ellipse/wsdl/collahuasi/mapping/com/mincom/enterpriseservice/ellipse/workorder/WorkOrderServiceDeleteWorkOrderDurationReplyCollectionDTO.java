package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceDeleteWorkOrderDurationReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This follows the same wrapper pattern as the other reply collections. The replies live
    // inside the Array type, and the field is null when the response contained none.
    protected ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO getReplyElements() {
        // Returns null, not an empty wrapper, when the reply had no elements.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceDeleteWorkOrderDurationReplyDTO value) {
        this.replyElements = value;
    }

}
