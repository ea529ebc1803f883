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
@XmlRootElement(name = "autoAllocationResponse")
public class AutoAllocationResponse {

    // Since this is nillable, a null value is still written as an element marked xsi:nil rather
    // than left out. JAXB reads and writes this field directly, so the accessors are bypassed.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceAutoAllocationReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceAutoAllocationReplyDTO }
     *     
     */
    public WorkRequestServiceAutoAllocationReplyDTO getOut() {
        // This can be null after unmarshalling, from an explicit nil or from an absent element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceAutoAllocationReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceAutoAllocationReplyDTO value) {
        this.out = value;
    }

}
