package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WorkOrderServiceRetrieveReplyCollectionDTO complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceRetrieveReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceRetrieveReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Only the typed element list lives here. Any other collection state is kept in
    // AbstractReplyCollectionDTO.
    protected ArrayOfWorkOrderServiceRetrieveReplyDTO replyElements;

    /**
     * Gets the value of the replyElements property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceRetrieveReplyDTO }
     *
     */
    public ArrayOfWorkOrderServiceRetrieveReplyDTO getReplyElements() {
        // It is null when the reply carried no replyElements element, so callers must handle that
        // case as well as an empty array.
        return replyElements;
    }

    /**
     * Sets the value of the replyElements property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceRetrieveReplyDTO }
     *
     */
    public void setReplyElements(ArrayOfWorkOrderServiceRetrieveReplyDTO value) {
        this.replyElements = value;
    }

}
