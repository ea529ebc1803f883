package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "updateEstimates")
public class UpdateEstimates {

    // A null context is still written, as a nil element, because the field is required and
    // nillable.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Marshalled second, after the context; null is sent as nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateEstimatesRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the field as stored; null when unset.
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
     *     {@link WorkOrderServiceUpdateEstimatesRequestDTO }
     *     
     */
    public WorkOrderServiceUpdateEstimatesRequestDTO getRequestParameters() {
        // May be null when the element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateEstimatesRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceUpdateEstimatesRequestDTO value) {
        this.requestParameters = value;
    }

}
