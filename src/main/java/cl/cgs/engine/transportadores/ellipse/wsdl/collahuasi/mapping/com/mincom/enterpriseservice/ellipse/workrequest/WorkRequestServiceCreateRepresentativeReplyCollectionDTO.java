package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * The Representative Reply Collection
 *
 *
 * <p>Clase Java para WorkRequestServiceCreateRepresentativeReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCreateRepresentativeReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceCreateRepresentativeReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Same wrapper pattern as the other reply collections; absent XML leaves this field null.
    protected ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO getReplyElements() {
        // Returns the stored value unchanged, which may be null.
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkRequestServiceCreateRepresentativeReplyDTO value) {
        this.replyElements = value;
    }

}
