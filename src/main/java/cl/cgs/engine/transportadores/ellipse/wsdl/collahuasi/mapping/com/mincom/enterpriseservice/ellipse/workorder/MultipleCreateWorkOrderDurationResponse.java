package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleCreateWorkOrderDuration reply, bound by field access, so the accessors
 * are bypassed during binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleCreateWorkOrderDurationResponse")
public class MultipleCreateWorkOrderDurationResponse {

    // Required and nillable: the element always appears, but its value may be nil, so getOut can
    // return null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceCreateWorkOrderDurationReplyCollectionDTO value) {
        this.out = value;
    }

}
