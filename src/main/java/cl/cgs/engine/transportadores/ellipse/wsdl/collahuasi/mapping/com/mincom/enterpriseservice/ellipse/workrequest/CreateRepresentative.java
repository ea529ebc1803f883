package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "createRepresentative")
public class CreateRepresentative {

    // context is written first in createRepresentative because of propOrder, not because of
    // declaration order. A null value is emitted as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Nillable means a null here still produces the element, marked xsi:nil, so it always appears
    // in the request.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCreateRepresentativeRequestDTO requestParameters;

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
        // JAXB writes this field directly during unmarshalling, so anything added to this setter
        // would not see incoming values.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCreateRepresentativeRequestDTO }
     *     
     */
    public WorkRequestServiceCreateRepresentativeRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCreateRepresentativeRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceCreateRepresentativeRequestDTO value) {
        this.requestParameters = value;
    }

}
