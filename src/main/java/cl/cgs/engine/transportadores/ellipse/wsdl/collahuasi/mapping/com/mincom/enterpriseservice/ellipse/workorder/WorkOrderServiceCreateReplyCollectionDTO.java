package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceCreateReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceCreateReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceCreateReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The only child is a wrapper holding the reply list rather than a java.util.List. When no
    // replyElements element was received this stays null, so callers must check it before reaching
    // into the wrapper.
    protected ArrayOfWorkOrderServiceCreateReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceCreateReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceCreateReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCreateReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceCreateReplyDTO value) {
        // The wrapper reference is stored without copying, so later changes made through the
        // caller's wrapper object show up here too.
        this.replyElements = value;
    }

}
