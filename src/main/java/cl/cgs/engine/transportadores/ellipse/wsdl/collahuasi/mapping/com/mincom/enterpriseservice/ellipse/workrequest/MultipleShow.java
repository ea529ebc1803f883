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
@XmlRootElement(name = "multipleShow")
public class MultipleShow {

    // Always marshalled before requestParameters, as fixed by propOrder. Renaming the field
    // renames the element and must be repeated in propOrder.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Wraps many show requests in one element. Because the field is nillable, null produces a nil
    // element instead of omitting it.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceShowRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkRequestServiceShowRequestDTO }
     *     
     */
    public ArrayOfWorkRequestServiceShowRequestDTO getRequestParameters() {
        // Hands back the stored wrapper, not a copy, so edits through it change this message.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkRequestServiceShowRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkRequestServiceShowRequestDTO value) {
        this.requestParameters = value;
    }

}
