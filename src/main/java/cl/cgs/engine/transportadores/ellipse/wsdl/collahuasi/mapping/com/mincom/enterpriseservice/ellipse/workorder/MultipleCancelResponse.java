package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleCancel reply, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleCancelResponse")
public class MultipleCancelResponse {

    // Required and nillable: the element is always present, but its value may be nil, so getOut
    // can return null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCancelReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCancelReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceCancelReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCancelReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceCancelReplyCollectionDTO value) {
        this.out = value;
    }

}
