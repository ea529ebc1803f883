package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleUpdateEstimates")
public class MultipleUpdateEstimates {

    // Both fields are required and nillable, so an unset field is still written as an element
    // marked xsi:nil rather than left out; the element order follows propOrder, context first.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Holds the whole batch of estimate updates for one call; null goes out as a nil element, not
    // as an empty array.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the field itself, so changes to the returned object show in the next marshal.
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
        // No check is made here; null is accepted and marshals as a nil context element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO getRequestParameters() {
        // Returns the held array object as is, with no copy taken.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO value) {
        // Replaces the whole batch; null marshals as a nil element.
        this.requestParameters = value;
    }

}
