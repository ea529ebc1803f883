package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // The whole reply list sits behind this one wrapper field, so an absent replyElements element
    // leaves it null, not an empty list. Callers must null-check it before reaching the inner
    // elements.
    protected ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO getReplyElements() {
        // May return null for a reply with no replyElements element. The wrapper object itself is
        // returned, not a copy.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceRetrieveViaRefCodesReplyDTO value) {
        // Keeps the caller's wrapper instance as it is. Later changes made to that instance show
        // up in this DTO.
        this.replyElements = value;
    }

}
