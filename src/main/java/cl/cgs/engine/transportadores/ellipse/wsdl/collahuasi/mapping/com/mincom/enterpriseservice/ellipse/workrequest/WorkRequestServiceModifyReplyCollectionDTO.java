/*
 * Wraps the reply elements of a work request modify call in a JAXB-bound collection type. It adds
 * one replyElements element after the content inherited from AbstractReplyCollectionDTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding goes through fields, so a renamed field must also be renamed in propOrder, since JAXB
 * checks that list against the mapped properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceModifyReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkRequestServiceModifyReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null when the reply had no element of this name.
    protected ArrayOfWorkRequestServiceModifyReplyDTO replyElements;

    /**
     * Getter Method for the mapping.  
     * @return ArrayOfWorkRequestServiceModifyReplyDTO
     * 
     */
    public ArrayOfWorkRequestServiceModifyReplyDTO getReplyElements() {
        // Hands back the same reference it holds.
        return replyElements;
    }

    /**
     * Setter Method for the mapping.  
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceModifyReplyDTO }
     *     
     */
    public void setReplyElements(ArrayOfWorkRequestServiceModifyReplyDTO value) {
        // Overwrites any earlier value, including with null.
        this.replyElements = value;
    }

}
