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
@XmlRootElement(name = "multipleSetSLAResponse")
public class MultipleSetSLAResponse {

    // Named "out" by this field under field access. It is nillable, so null is marshalled as
    // xsi:nil rather than left out.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceSetSLAReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceSetSLAReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceSetSLAReplyCollectionDTO getOut() {
        // Callers must handle null, since a nil reply element unmarshals to null here.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceSetSLAReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceSetSLAReplyCollectionDTO value) {
        this.out = value;
    }

}
