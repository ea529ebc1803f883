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
@XmlRootElement(name = "multipleShowResponse")
public class MultipleShowResponse {

    // Field access binds this field as element "out". Being nillable, null is sent as xsi:nil, not
    // dropped.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceShowReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceShowReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceShowReplyCollectionDTO getOut() {
        // Null when the reply carried a nil element or no value was set.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceShowReplyCollectionDTO value) {
        this.out = value;
    }

}
