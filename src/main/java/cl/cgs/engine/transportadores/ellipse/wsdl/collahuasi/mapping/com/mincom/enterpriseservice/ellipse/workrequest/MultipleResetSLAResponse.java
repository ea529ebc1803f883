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
@XmlRootElement(name = "multipleResetSLAResponse")
public class MultipleResetSLAResponse {

    // Bound through the field, not the accessors, so the getter and setter can change without
    // affecting the XML. Null marshals as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceResetSLAReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceResetSLAReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceResetSLAReplyCollectionDTO getOut() {
        // Returns null when the reply element was nil.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceResetSLAReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceResetSLAReplyCollectionDTO value) {
        // Null is accepted.
        this.out = value;
    }

}
