package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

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
 *         &lt;element name="context" type="{http://ews.mincom.com/service/connectivity}OperationContext"/>
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}WorkRequestServiceFetchDefaultRisksRequestDTO"/>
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
    "context",
    "requestParameters"
})
@XmlRootElement(name = "fetchDefaultRisks")
public class FetchDefaultRisks {

    // With FIELD access, JAXB binds these fields directly and ignores the accessors. Because the
    // element is required and nillable, a null context is still written, as an xsi:nil element,
    // not left out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // propOrder fixes this element to come after context on the wire. A null value is sent as an
    // explicit nil element, which the service may reject.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceFetchDefaultRisksRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     *
     * @return
     *     possible object is
     *     {@link OperationContext }
     *
     */
    public OperationContext getContext() {
        // May return null after unmarshalling if the incoming element was nil.
        return context;
    }

    /**
     * Define el valor de la propiedad context.
     *
     * @param value
     *     allowed object is
     *     {@link OperationContext }
     *
     */
    public void setContext(OperationContext value) {
        // No validation is done here. Null is accepted and becomes a nil element when marshalled.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link WorkRequestServiceFetchDefaultRisksRequestDTO }
     *
     */
    public WorkRequestServiceFetchDefaultRisksRequestDTO getRequestParameters() {
        // May return null if the element arrived as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceFetchDefaultRisksRequestDTO }
     *
     */
    public void setRequestParameters(WorkRequestServiceFetchDefaultRisksRequestDTO value) {
        // Stored as given. Later changes made to the same DTO instance show up when the request is
        // marshalled.
        this.requestParameters = value;
    }

}
