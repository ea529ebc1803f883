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
 *         &lt;element name="out" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}WorkRequestServiceModifyReplyDTO"/>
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
@XmlRootElement(name = "modifyResponse")
public class ModifyResponse {

    // A nil out element unmarshals to null here, not to an empty reply DTO.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceModifyReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     *
     * @return
     *     possible object is
     *     {@link WorkRequestServiceModifyReplyDTO }
     *
     */
    public WorkRequestServiceModifyReplyDTO getOut() {
        // Callers must check for null, because the schema permits a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     *
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceModifyReplyDTO }
     *
     */
    public void setOut(WorkRequestServiceModifyReplyDTO value) {
        // Null is written as an explicit nil element.
        this.out = value;
    }

}
