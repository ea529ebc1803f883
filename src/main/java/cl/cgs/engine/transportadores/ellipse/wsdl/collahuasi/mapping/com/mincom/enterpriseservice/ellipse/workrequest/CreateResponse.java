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
@XmlRootElement(name = "createResponse")
public class CreateResponse {

    // Because this is nillable, a null value is written as an xsi:nil element. Field access makes
    // JAXB ignore getOut and setOut.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCreateReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCreateReplyDTO }
     *     
     */
    public WorkRequestServiceCreateReplyDTO getOut() {
        // This may return null if the reply carried a nil or absent out element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCreateReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceCreateReplyDTO value) {
        this.out = value;
    }

}
