package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous type for the setSLAResponse root element. Because JAXB uses field access, setOut is
 * bypassed on unmarshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "setSLAResponse")
public class SetSLAResponse {

    // Always present in the XML. A null value means the reply element was marked xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceSetSLAReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceSetSLAReplyDTO }
     *     
     */
    public WorkRequestServiceSetSLAReplyDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceSetSLAReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceSetSLAReplyDTO value) {
        this.out = value;
    }

}
