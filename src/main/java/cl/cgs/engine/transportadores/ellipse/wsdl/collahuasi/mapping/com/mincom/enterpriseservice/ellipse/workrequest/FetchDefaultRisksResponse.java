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
 *         &lt;element name="out" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}WorkRequestServiceFetchDefaultRisksReplyDTO"/>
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
@XmlRootElement(name = "fetchDefaultRisksResponse")
public class FetchDefaultRisksResponse {

    // This is the only child of the response element. Because it is required and nillable, a nil
    // reply unmarshals to null here, not to an empty DTO.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceFetchDefaultRisksReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     *
     * @return
     *     possible object is
     *     {@link WorkRequestServiceFetchDefaultRisksReplyDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksReplyDTO getOut() {
        // Callers must check for null, since a nil out element is allowed by the schema.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     *
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceFetchDefaultRisksReplyDTO }
     *
     */
    public void setOut(WorkRequestServiceFetchDefaultRisksReplyDTO value) {
        // Null is marshalled as an explicit nil element, so the element is never left out.
        this.out = value;
    }

}
