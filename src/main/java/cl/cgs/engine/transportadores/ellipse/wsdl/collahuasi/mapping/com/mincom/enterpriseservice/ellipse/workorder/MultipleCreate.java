package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for multipleCreate. The serialized order is context then requestParameters,
 * taken from propOrder; those names must match the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleCreate")
public class MultipleCreate {

    // Required and nillable: a null context is emitted as an explicit nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // All create requests are sent in this single array wrapper; null is marshalled as nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceCreateRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkOrderServiceCreateRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceCreateRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceCreateRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceCreateRequestDTO value) {
        this.requestParameters = value;
    }

}
