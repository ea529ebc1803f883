package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for multipleCreateWorkOrderDuration. The element order is context then
 * requestParameters, per propOrder; changing a field name without updating propOrder breaks the
 * JAXB binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleCreateWorkOrderDuration")
public class MultipleCreateWorkOrderDuration {

    // Required and nillable: a null context is written as xsi:nil instead of being dropped.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // One array wrapper holds every duration request in the batch; null becomes a nil element.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceCreateWorkOrderDurationRequestDTO value) {
        this.requestParameters = value;
    }

}
