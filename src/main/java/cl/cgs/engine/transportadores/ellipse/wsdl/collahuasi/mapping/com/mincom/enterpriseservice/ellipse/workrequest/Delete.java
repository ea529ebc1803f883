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
@XmlRootElement(name = "delete")
public class Delete {

    // propOrder puts context first within delete. Only editing that list, not the field order,
    // changes the message layout.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // When null, this is marshalled as an xsi:nil element rather than omitted, so the delete
    // request always contains it.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteRequestDTO requestParameters;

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
        // JAXB sets the field directly, so this setter does not run during unmarshalling and
        // cannot validate incoming data.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDeleteRequestDTO }
     *     
     */
    public WorkRequestServiceDeleteRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceDeleteRequestDTO value) {
        this.requestParameters = value;
    }

}
