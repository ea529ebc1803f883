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
@XmlRootElement(name = "deleteResponse")
public class DeleteResponse {

    // Because this is nillable, null marshals as an element marked xsi:nil. JAXB reads and writes
    // the field directly.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDeleteReplyDTO }
     *     
     */
    public WorkRequestServiceDeleteReplyDTO getOut() {
        // This can return null after unmarshalling, from an explicit nil or an absent element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceDeleteReplyDTO value) {
        this.out = value;
    }

}
