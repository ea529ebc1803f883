package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and an anonymous type bound to the retrieveRepresentativeResponse root element.
 * Unmarshalling sets out directly without calling setOut.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "retrieveRepresentativeResponse")
public class RetrieveRepresentativeResponse {

    // Required and nillable. A reply whose out is marked xsi:nil unmarshals to null, so callers
    // must null-check getOut.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceRetrieveRepresentativeReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceRetrieveRepresentativeReplyDTO }
     *     
     */
    public WorkRequestServiceRetrieveRepresentativeReplyDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceRetrieveRepresentativeReplyDTO }
     *     
     */
    public void setOut(WorkRequestServiceRetrieveRepresentativeReplyDTO value) {
        this.out = value;
    }

}
