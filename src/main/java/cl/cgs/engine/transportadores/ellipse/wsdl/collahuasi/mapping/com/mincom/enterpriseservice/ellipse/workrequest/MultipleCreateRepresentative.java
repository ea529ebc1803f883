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
 *         &lt;element name="requestParameters" type="{http://workrequest.ellipse.enterpriseservice.mincom.com}ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO"/>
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
@XmlRootElement(name = "multipleCreateRepresentative")
public class MultipleCreateRepresentative {

    // FIELD access means JAXB uses this field and ignores the accessors. Being required and
    // nillable, a null context is sent as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is an array wrapper, and it must follow context as fixed by propOrder. A null wrapper
    // is sent as nil, and an empty one sends zero items.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO requestParameters;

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
        // Accepts null, which is marshalled as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO }
     *
     */
    public ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO getRequestParameters() {
        // May be null, or an empty wrapper, depending on the incoming XML.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO }
     *
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceCreateRepresentativeRequestDTO value) {
        // Stored by reference, so items added later to the wrapper are also sent.
        this.requestParameters = value;
    }

}
