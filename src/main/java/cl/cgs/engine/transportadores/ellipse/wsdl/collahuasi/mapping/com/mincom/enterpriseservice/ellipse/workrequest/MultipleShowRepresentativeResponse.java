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
@XmlRootElement(name = "multipleShowRepresentativeResponse")
public class MultipleShowRepresentativeResponse {

    // JAXB reads and writes this field directly. Its name gives the element "out", and a null
    // travels as an element marked xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceShowRepresentativeReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceShowRepresentativeReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceShowRepresentativeReplyCollectionDTO getOut() {
        // May be null if the reply element was nil.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowRepresentativeReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceShowRepresentativeReplyCollectionDTO value) {
        // Null is allowed.
        this.out = value;
    }

}
