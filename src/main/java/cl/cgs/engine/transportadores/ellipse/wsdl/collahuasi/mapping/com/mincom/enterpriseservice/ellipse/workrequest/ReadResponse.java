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
@XmlRootElement(name = "readResponse")
public class ReadResponse {

    // The element name "out" comes from this field. A null value is written as xsi:nil because the
    // element is nillable.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReadReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReadReplyDTO }
     *     
     */
    public WorkRequestServiceReadReplyDTO getOut() {
        // May be null for a nil reply element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReadReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceReadReplyDTO value) {
        this.out = value;
    }

}
