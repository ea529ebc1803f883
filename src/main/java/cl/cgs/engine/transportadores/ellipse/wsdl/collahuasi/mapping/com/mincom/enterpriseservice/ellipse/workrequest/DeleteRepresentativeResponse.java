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
@XmlRootElement(name = "deleteRepresentativeResponse")
public class DeleteRepresentativeResponse {

    // A null reply is written as an xsi:nil element rather than omitted. JAXB binds the field, so
    // the accessors below are not called during unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteRepresentativeReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDeleteRepresentativeReplyDTO }
     *     
     */
    public WorkRequestServiceDeleteRepresentativeReplyDTO getOut() {
        // This can be null when the response held a nil or missing out element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteRepresentativeReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceDeleteRepresentativeReplyDTO value) {
        this.out = value;
    }

}
