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
@XmlRootElement(name = "finaliseResponse")
public class FinaliseResponse {

    // Marked required and nillable, so the element is always written; a null value goes out as
    // xsi:nil="true" rather than being left out. Field access means JAXB reads this field
    // directly, not through the accessors.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceFinaliseReplyDTO out;

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceFinaliseReplyDTO }
     *     
     */
    public WorkOrderServiceFinaliseReplyDTO getOut() {
        // May be null when the reply carried a nil element, so check before use.
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceFinaliseReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceFinaliseReplyDTO value) {
        this.out = value;
    }

}
