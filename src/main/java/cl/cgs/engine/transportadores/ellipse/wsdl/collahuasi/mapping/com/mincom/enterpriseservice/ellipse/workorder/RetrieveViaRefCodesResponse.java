package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "retrieveViaRefCodesResponse")
public class RetrieveViaRefCodesResponse {

    // A reply collection; null when the out element was nil, which differs from an empty
    // collection.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO getOut() {
        // May be null; check before iterating.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceRetrieveViaRefCodesReplyCollectionDTO value) {
        // FIELD access means unmarshalling fills the field without this setter.
        this.out = value;
    }

}
