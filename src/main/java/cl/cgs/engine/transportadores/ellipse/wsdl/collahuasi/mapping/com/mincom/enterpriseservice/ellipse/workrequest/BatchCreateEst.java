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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "batchCreateEst")
public class BatchCreateEst {

    // propOrder writes context before requestParameters no matter how the fields are declared. A
    // null context is sent as an explicit nil element, not left out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Like context, this marshals as xsi:nil when null, so the element always appears in the
    // batchCreateEst message.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceBatchCreateEstRequestDTO requestParameters;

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
        // Under field access JAXB skips this setter when unmarshalling, so checks added here would
        // not run on incoming data.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceBatchCreateEstRequestDTO }
     *     
     */
    public WorkRequestServiceBatchCreateEstRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceBatchCreateEstRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceBatchCreateEstRequestDTO value) {
        this.requestParameters = value;
    }

}
