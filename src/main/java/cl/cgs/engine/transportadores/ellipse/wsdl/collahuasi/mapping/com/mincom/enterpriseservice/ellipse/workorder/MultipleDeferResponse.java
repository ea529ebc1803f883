package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the multipleDefer reply, with fields bound directly by JAXB.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleDeferResponse")
public class MultipleDeferResponse {

    // Required and nillable: the out element is always present and may be nil, so getOut can
    // return null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeferReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceDeferReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceDeferReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceDeferReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceDeferReplyCollectionDTO value) {
        this.out = value;
    }

}
