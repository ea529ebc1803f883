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
@XmlRootElement(name = "retrieveWorkOrderDuration")
public class RetrieveWorkOrderDuration {

    // Required and nillable: a null context is marshalled as a nil element, not dropped, and the
    // element always comes first.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Marshalled after the context, as the propOrder requires; null gives a nil element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveWorkOrderDurationRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the field directly; null if unset or nil in the XML.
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
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationRequestDTO }
     *     
     */
    public WorkOrderServiceRetrieveWorkOrderDurationRequestDTO getRequestParameters() {
        // Null means the parameters were nil or never assigned.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWorkOrderDurationRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceRetrieveWorkOrderDurationRequestDTO value) {
        this.requestParameters = value;
    }

}
