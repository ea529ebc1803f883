package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This wraps the reply items for deleting a representative. Its single replyElements field is the
 * only entry in propOrder, so a new field has to be added to both the class and the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceDeleteRepresentativeReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceDeleteRepresentativeReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // This stays null when no replies are present, so callers should check it before iterating.
    protected ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO }
     *     
     */
    public ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO getReplyElements() {
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceDeleteRepresentativeReplyDTO value) {
        this.replyElements = value;
    }

}
