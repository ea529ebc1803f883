package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleDelete reply, bound by field access.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleDeleteResponse")
public class MultipleDeleteResponse {

    // Required and nillable: the element is always present, but it may be nil, so callers should
    // check getOut for null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeleteReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceDeleteReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceDeleteReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceDeleteReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceDeleteReplyCollectionDTO value) {
        this.out = value;
    }

}
