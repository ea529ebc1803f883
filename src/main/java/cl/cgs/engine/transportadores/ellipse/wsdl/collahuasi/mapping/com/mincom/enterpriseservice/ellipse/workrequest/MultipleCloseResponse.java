package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="out" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}WorkRequestServiceCloseReplyCollectionDTO"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleCloseResponse")
public class MultipleCloseResponse {

    // A nil reply collection unmarshals to null here.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCloseReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     *
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCloseReplyCollectionDTO }
     *
     */
    public WorkRequestServiceCloseReplyCollectionDTO getOut() {
        // Callers must handle null before iterating the replies.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     *
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCloseReplyCollectionDTO }
     *
     */
    public void setOut(WorkRequestServiceCloseReplyCollectionDTO value) {
        // Null is marshalled as an explicit nil element.
        this.out = value;
    }

}
