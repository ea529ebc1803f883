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
@XmlRootElement(name = "reallocatePriority")
public class ReallocatePriority {

    // propOrder writes this element first. Since the element takes the field's name, renaming it
    // without updating propOrder makes building the JAXB context fail.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Holds one request, not a collection. Null is still written, as a nil element, because the
    // field is nillable.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReallocatePriorityRequestDTO requestParameters;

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
     *     {@link WorkRequestServiceReallocatePriorityRequestDTO }
     *     
     */
    public WorkRequestServiceReallocatePriorityRequestDTO getRequestParameters() {
        // Returns the stored object itself, so edits through it reach any later marshalling of
        // this message.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceReallocatePriorityRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceReallocatePriorityRequestDTO value) {
        this.requestParameters = value;
    }

}
