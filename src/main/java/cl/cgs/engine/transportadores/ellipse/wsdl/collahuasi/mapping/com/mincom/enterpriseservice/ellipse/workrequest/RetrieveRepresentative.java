package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper for the retrieveRepresentative operation. propOrder sends context
 * before requestParameters, and the service expects them in that order, so do not reorder the list
 * or rename a field without updating it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "retrieveRepresentative")
public class RetrieveRepresentative {

    // Always written. If context is null, it is sent as an element marked xsi:nil rather than
    // being dropped.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Always written. A null value is sent as nil, so the request is still well-formed but carries
    // no parameters.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceRetrieveRepresentativeRequestDTO requestParameters;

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
     *     {@link WorkRequestServiceRetrieveRepresentativeRequestDTO }
     *     
     */
    public WorkRequestServiceRetrieveRepresentativeRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceRetrieveRepresentativeRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceRetrieveRepresentativeRequestDTO value) {
        this.requestParameters = value;
    }

}
