package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonimo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleReopenResponse")
public class MultipleReopenResponse {

    // The element name "out" comes from this field under field access. Because it is nillable, a
    // null is carried as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReopenReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReopenReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceReopenReplyCollectionDTO getOut() {
        // Null when the service answered with a nil element or nothing was unmarshalled into it.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReopenReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceReopenReplyCollectionDTO value) {
        this.out = value;
    }

}
