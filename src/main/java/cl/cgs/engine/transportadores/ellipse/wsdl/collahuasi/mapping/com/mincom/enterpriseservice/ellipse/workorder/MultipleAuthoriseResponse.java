package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleAuthoriseResponse")
public class MultipleAuthoriseResponse {

    // Holds a collection of replies for the batch. It may be nil, which gives null here.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAuthoriseReplyCollectionDTO out;

    /**
     * Gets the value of the out property.
     *
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAuthoriseReplyCollectionDTO }
     *
     */
    public WorkOrderServiceAuthoriseReplyCollectionDTO getOut() {
        // May be null when the reply was nil, so check before reading the collection.
        return out;
    }

    /**
     * Sets the value of the out property.
     *
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAuthoriseReplyCollectionDTO }
     *
     */
    public void setOut(WorkOrderServiceAuthoriseReplyCollectionDTO value) {
        this.out = value;
    }

}
