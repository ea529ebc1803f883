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
@XmlRootElement(name = "unscheduleWorkOrder")
public class UnscheduleWorkOrder {

    // Required and nillable: null is marshalled as a nil element, so the element is never left
    // out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Must come after the context according to the propOrder; null gives a nil element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUnscheduleWorkOrderRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the reference without copying; null if unset.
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
     *     {@link WorkOrderServiceUnscheduleWorkOrderRequestDTO }
     *     
     */
    public WorkOrderServiceUnscheduleWorkOrderRequestDTO getRequestParameters() {
        // Null if the element was nil or never assigned.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUnscheduleWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceUnscheduleWorkOrderRequestDTO value) {
        this.requestParameters = value;
    }

}
