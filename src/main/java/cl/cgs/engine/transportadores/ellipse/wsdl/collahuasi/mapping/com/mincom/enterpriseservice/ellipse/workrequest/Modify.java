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
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}WorkRequestServiceModifyRequestDTO"/>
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
@XmlRootElement(name = "modify")
public class Modify {

    // FIELD access means JAXB uses this field directly. Being required and nillable, a null
    // context still produces an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Must come after context, as fixed by propOrder. A null value is sent as a nil element, not
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceModifyRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     *
     * @return
     *     possible object is
     *     {@link OperationContext }
     *
     */
    public OperationContext getContext() {
        // Returns null when the context element arrived as nil.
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
        // No validation is done here, and null becomes a nil element on output.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link WorkRequestServiceModifyRequestDTO }
     *
     */
    public WorkRequestServiceModifyRequestDTO getRequestParameters() {
        // May be null if the request element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceModifyRequestDTO }
     *
     */
    public void setRequestParameters(WorkRequestServiceModifyRequestDTO value) {
        // Stored by reference, so later changes to the DTO affect what gets marshalled.
        this.requestParameters = value;
    }

}
