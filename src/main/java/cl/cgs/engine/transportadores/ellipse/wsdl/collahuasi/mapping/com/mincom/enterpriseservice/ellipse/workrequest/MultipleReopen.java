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
@XmlRootElement(name = "multipleReopen")
public class MultipleReopen {

    // propOrder puts this element before requestParameters. The field name is the element name, so
    // renaming it also requires updating propOrder, or JAXB rejects the class when building its
    // context.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // One wrapper holds the whole batch of reopen requests. A null value marshals as a nil
    // element, not a missing one.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceReopenRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkRequestServiceReopenRequestDTO }
     *     
     */
    public ArrayOfWorkRequestServiceReopenRequestDTO getRequestParameters() {
        // Returns the stored wrapper itself, so changes made through it reach the message when it
        // is marshalled.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceReopenRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceReopenRequestDTO value) {
        this.requestParameters = value;
    }

}
