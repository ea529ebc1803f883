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
@XmlRootElement(name = "reopen")
public class Reopen {

    // Required and nillable: null is written as a nil element, first per propOrder.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // A single reopen request; null marshals as a nil element.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceReopenRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the held context object as is.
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
        // Accepts null; it marshals as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceReopenRequestDTO }
     *     
     */
    public WorkOrderServiceReopenRequestDTO getRequestParameters() {
        // Returns the held request object, not a copy.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceReopenRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceReopenRequestDTO value) {
        // Null is accepted and sent as a nil element.
        this.requestParameters = value;
    }

}
