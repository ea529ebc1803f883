package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "createRepresentativeResponse")
public class CreateRepresentativeResponse {

    // A null reply marshals as an element with xsi:nil instead of being left out. JAXB accesses
    // the field itself, not these methods.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCreateRepresentativeReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCreateRepresentativeReplyDTO }
     *     
     */
    public WorkRequestServiceCreateRepresentativeReplyDTO getOut() {
        // This can be null after unmarshalling when the out element was nil or missing from the
        // response.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCreateRepresentativeReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceCreateRepresentativeReplyDTO value) {
        this.out = value;
    }

}
