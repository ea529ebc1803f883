package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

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
    "context",
    "requestParameters"
})
@XmlRootElement(name = "read")
public class Read {

    // Ordered before requestParameters by propOrder. The element name comes from the field, so a
    // rename has to be matched there.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // A single request object, not an array wrapper as in the multiple-request classes. Null
    // marshals as a nil element.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReadRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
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
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceReadRequestDTO }
     *     
     */
    public WorkRequestServiceReadRequestDTO getRequestParameters() {
        // Null until set, or when the incoming element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReadRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceReadRequestDTO value) {
        this.requestParameters = value;
    }

}
