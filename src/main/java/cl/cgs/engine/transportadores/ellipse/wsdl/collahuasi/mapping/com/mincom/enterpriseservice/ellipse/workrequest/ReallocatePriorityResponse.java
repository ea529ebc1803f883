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
@XmlRootElement(name = "reallocatePriorityResponse")
public class ReallocatePriorityResponse {

    // Bound by field access under the name "out". It is nillable, so null becomes an xsi:nil
    // element rather than a missing one.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReallocatePriorityReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReallocatePriorityReplyDTO }
     *     
     */
    public WorkRequestServiceReallocatePriorityReplyDTO getOut() {
        // Null when the reply element was nil or nothing was set.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReallocatePriorityReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceReallocatePriorityReplyDTO value) {
        this.out = value;
    }

}
