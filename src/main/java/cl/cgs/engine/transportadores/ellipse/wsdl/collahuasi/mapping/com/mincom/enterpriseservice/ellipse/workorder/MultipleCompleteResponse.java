package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleComplete reply, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleCompleteResponse")
public class MultipleCompleteResponse {

    // Required and nillable: the element is present but may be nil, so getOut can return null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCompleteReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCompleteReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceCompleteReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCompleteReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceCompleteReplyCollectionDTO value) {
        this.out = value;
    }

}
