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
@XmlRootElement(name = "generateBPUResponse")
public class GenerateBPUResponse {

    // Required and nillable, so the reply element is always present, but it may be nil; a nil
    // element becomes null here.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceGenerateBPUReplyDTO out;

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceGenerateBPUReplyDTO }
     *     
     */
    public WorkOrderServiceGenerateBPUReplyDTO getOut() {
        // May be null when the element was nil, so check before use.
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceGenerateBPUReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceGenerateBPUReplyDTO value) {
        this.out = value;
    }

}
