package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleRead".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleRead")
public class MultipleRead {

    // propOrder fixes context as the first child; the element is always written and is marked nil
    // when null.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The request array is bound by field access, and its name must stay in step with propOrder.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceReadRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Null when the incoming context was nil.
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
        // Null values are sent as a nil element rather than dropped.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceReadRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceReadRequestDTO getRequestParameters() {
        // May be null when the array element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceReadRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceReadRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}
