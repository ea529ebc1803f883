package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleCreate reply, with fields bound directly by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleCreateResponse")
public class MultipleCreateResponse {

    // Required and nillable: the out element is always present, but getOut may return null when it
    // is nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCreateReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCreateReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceCreateReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCreateReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceCreateReplyCollectionDTO value) {
        this.out = value;
    }

}
