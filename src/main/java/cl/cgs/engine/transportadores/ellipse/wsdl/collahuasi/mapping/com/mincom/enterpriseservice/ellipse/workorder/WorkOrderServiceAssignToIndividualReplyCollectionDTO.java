package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceAssignToIndividualReplyCollectionDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceAssignToIndividualReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceAssignToIndividualReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Not marked as an element with required set, so this field may be missing and stay null,
    // which differs from the request and response wrappers.
    protected ArrayOfWorkOrderServiceAssignToIndividualReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceAssignToIndividualReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceAssignToIndividualReplyDTO getReplyElements() {
        // Returns null when no reply elements were unmarshalled.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceAssignToIndividualReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceAssignToIndividualReplyDTO value) {
        this.replyElements = value;
    }

}
