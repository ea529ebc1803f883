package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the field directly, so the setter is never run during
 * unmarshalling and any logic added to it would be skipped. The empty type name makes this an
 * anonymous type that exists only as the resetSLAResponse root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "resetSLAResponse")
public class ResetSLAResponse {

    // Required and nillable, so the out element is always written. A null value goes out as an
    // element marked xsi:nil rather than being left out, and a reply with nil out reads back as
    // null.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceResetSLAReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceResetSLAReplyDTO }
     *     
     */
    public WorkRequestServiceResetSLAReplyDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceResetSLAReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceResetSLAReplyDTO value) {
        this.out = value;
    }

}
