package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds by field, not by getter, so JAXB reads and writes replyElements directly. Its single
 * element follows whatever the superclass contributes to the XML content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateUserStatusReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceUpdateUserStatusReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Stays null when the reply carries no replyElements element. Callers must check before
    // iterating, because nothing here creates an empty array.
    protected ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO replyElements;

    /**
     * Obtiene el valor de la propiedad replyElements.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO }
     *     
     */
    public ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Define el valor de la propiedad replyElements.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO value) {
        this.replyElements = value;
    }

}
