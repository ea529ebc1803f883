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
@XmlRootElement(name = "multipleResetSLA")
public class MultipleResetSLA {

    // Written before requestParameters because propOrder says so. The element takes this field's
    // name, so a rename must be mirrored in propOrder or building the JAXB context fails.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // An array wrapper, so several reset requests travel in one call. Null is sent as a nil
    // element because the field is nillable.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceResetSLARequestDTO requestParameters;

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
        // Keeps the given reference; no copy is made.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkRequestServiceResetSLARequestDTO }
     *     
     */
    public ArrayOfWorkRequestServiceResetSLARequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceResetSLARequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceResetSLARequestDTO value) {
        this.requestParameters = value;
    }

}
