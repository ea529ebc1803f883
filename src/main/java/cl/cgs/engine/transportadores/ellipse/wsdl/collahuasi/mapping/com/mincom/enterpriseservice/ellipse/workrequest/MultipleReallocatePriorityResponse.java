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
@XmlRootElement(name = "multipleReallocatePriorityResponse")
public class MultipleReallocatePriorityResponse {

    // With field access and no explicit name, this field's name becomes the element name "out".
    // Because it is nillable, a null value is written as an element marked xsi:nil instead of
    // being left out.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReallocatePriorityReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReallocatePriorityReplyCollectionDTO }
     *     
     */
    public WorkRequestServiceReallocatePriorityReplyCollectionDTO getOut() {
        // Null if the reply carried a nil element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReallocatePriorityReplyCollectionDTO }
     *     
     */
    public void setOut(WorkRequestServiceReallocatePriorityReplyCollectionDTO value) {
        this.out = value;
    }

}
