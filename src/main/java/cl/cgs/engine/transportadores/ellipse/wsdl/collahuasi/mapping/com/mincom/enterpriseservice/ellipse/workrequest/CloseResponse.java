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
@XmlRootElement(name = "closeResponse")
public class CloseResponse {

    // A null out marshals as xsi:nil, not as a missing element. JAXB binds the field, not getOut
    // or setOut.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCloseReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCloseReplyDTO }
     *     
     */
    public WorkRequestServiceCloseReplyDTO getOut() {
        // This may be null after unmarshalling if the reply element was nil or absent.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCloseReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceCloseReplyDTO value) {
        this.out = value;
    }

}
