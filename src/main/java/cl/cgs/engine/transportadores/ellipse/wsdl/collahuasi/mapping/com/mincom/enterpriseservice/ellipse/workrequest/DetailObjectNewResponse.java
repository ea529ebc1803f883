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
@XmlRootElement(name = "detailObjectNewResponse")
public class DetailObjectNewResponse {

    // A null out is marshalled as an xsi:nil element instead of being omitted. JAXB binds the
    // field rather than getOut or setOut.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDetailObjectNewReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDetailObjectNewReplyDTO }
     *     
     */
    public WorkRequestServiceDetailObjectNewReplyDTO getOut() {
        // This may be null if the reply's out element was nil or missing, since required is only
        // checked under schema validation.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDetailObjectNewReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceDetailObjectNewReplyDTO value) {
        this.out = value;
    }

}
