package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleChangeAccount reply, with fields bound directly by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleChangeAccountResponse")
public class MultipleChangeAccountResponse {

    // Required and nillable: the out element always appears, and getOut may return null when it is
    // nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceChangeAccountReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceChangeAccountReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceChangeAccountReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceChangeAccountReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceChangeAccountReplyCollectionDTO value) {
        this.out = value;
    }

}
