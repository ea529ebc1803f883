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
@XmlRootElement(name = "retrieveResponse")
public class RetrieveResponse {

    // Holds a reply collection; null when the response carried a nil out element, which is not the
    // same as an empty collection.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceRetrieveReplyCollectionDTO getOut() {
        // May be null; check before iterating the collection.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceRetrieveReplyCollectionDTO value) {
        // Unmarshalling writes the field directly through FIELD access.
        this.out = value;
    }

}
