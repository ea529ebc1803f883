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
@XmlRootElement(name = "modifyWorkOrderDurationResponse")
public class ModifyWorkOrderDurationResponse {

    // Required and nillable, so the element always appears but may be nil; a nil element becomes
    // null here.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceModifyWorkOrderDurationReplyDTO out;

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceModifyWorkOrderDurationReplyDTO }
     *     
     */
    public WorkOrderServiceModifyWorkOrderDurationReplyDTO getOut() {
        // May be null when the reply was nil, so callers must check before use.
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceModifyWorkOrderDurationReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceModifyWorkOrderDurationReplyDTO value) {
        this.out = value;
    }

}
