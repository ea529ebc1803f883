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
@XmlRootElement(name = "resetSLA")
public class ResetSLA {

    // Written first per propOrder. The element name is the field name, so a rename must be copied
    // into propOrder or JAXB rejects the class.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // One reset request rather than an array wrapper. A null here marshals as a nil element, not
    // an omitted one.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceResetSLARequestDTO requestParameters;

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
     *     {@link WorkRequestServiceResetSLARequestDTO }
     *     
     */
    public WorkRequestServiceResetSLARequestDTO getRequestParameters() {
        // Returns the stored object, not a copy.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceResetSLARequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceResetSLARequestDTO value) {
        this.requestParameters = value;
    }

}
