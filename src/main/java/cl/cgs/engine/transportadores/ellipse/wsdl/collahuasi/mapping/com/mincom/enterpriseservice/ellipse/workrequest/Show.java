package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the show operation. Elements are emitted as context, then requestParameters,
 * as fixed by propOrder, and each propOrder entry must match a field name exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "show")
public class Show {

    // Required and nillable. A null context is still written, as an element marked xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Required and nillable. Leaving this null sends a nil requestParameters element rather than
    // omitting it.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceShowRequestDTO requestParameters;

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
     *     {@link WorkRequestServiceShowRequestDTO }
     *     
     */
    public WorkRequestServiceShowRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceShowRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceShowRequestDTO value) {
        this.requestParameters = value;
    }

}
