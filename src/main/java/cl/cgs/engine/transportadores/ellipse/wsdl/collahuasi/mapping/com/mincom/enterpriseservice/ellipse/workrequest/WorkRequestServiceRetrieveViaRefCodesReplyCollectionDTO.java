package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceRetrieveViaRefCodesReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // With field access and no XmlElement, this field maps to an element named "replyElements",
    // the only entry in propOrder; renaming it changes the XML and must be matched in propOrder.
    protected ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO value) {
        // Keeps the given reference rather than copying it, so later changes to that array object
        // show up in this collection.
        this.replyElements = value;
    }

}
