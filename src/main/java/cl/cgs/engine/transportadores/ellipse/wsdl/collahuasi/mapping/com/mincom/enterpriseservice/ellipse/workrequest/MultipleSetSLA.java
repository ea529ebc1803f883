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
@XmlRootElement(name = "multipleSetSLA")
public class MultipleSetSLA {

    // propOrder fixes this element ahead of requestParameters in every marshalled message. The
    // field name is also the element name, so both must change together.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Carries all set requests in one wrapper. It is required in the schema, yet a null here is
    // still written, as a nil element.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceSetSLARequestDTO requestParameters;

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
     *     {@link ArrayOfWorkRequestServiceSetSLARequestDTO }
     *     
     */
    public ArrayOfWorkRequestServiceSetSLARequestDTO getRequestParameters() {
        // Null until set, or when the incoming element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceSetSLARequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceSetSLARequestDTO value) {
        this.requestParameters = value;
    }

}
