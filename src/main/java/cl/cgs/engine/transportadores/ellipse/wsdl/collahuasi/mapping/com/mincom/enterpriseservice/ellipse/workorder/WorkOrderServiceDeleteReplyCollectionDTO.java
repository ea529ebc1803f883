package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeleteReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeleteReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceDeleteReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // A single wrapper object holds the list of replies instead of a Java List field, so the
    // element nesting comes from that wrapper's own mapping. Null means the response carried no
    // reply elements.
    protected ArrayOfWorkOrderServiceDeleteReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceDeleteReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceDeleteReplyDTO getReplyElements() {
        // May be null when the service returned no elements, so check it before iterating.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceDeleteReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceDeleteReplyDTO value) {
        this.replyElements = value;
    }

}
