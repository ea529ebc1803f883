package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleShow".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleShow")
public class MultipleShow {

    // Context is the first child according to propOrder; a null value is written as a nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The field name must match its propOrder entry because of field access binding.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceShowRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Null when the context was nil in the message.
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
        // Null becomes a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceShowRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceShowRequestDTO getRequestParameters() {
        // May be null when the array was sent as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceShowRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceShowRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}
