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
@XmlRootElement(name = "cancel")
public class Cancel {

    // propOrder fixes context as the first child of cancel. Moving the field declarations does not
    // change the wire order.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // A null value here is still marshalled as an element with xsi:nil, so the service receives it
    // as nil rather than as absent.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCancelRequestDTO requestParameters;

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
        // JAXB sets the field directly during unmarshalling, so logic placed in this setter only
        // runs for calls made in code.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCancelRequestDTO }
     *     
     */
    public WorkRequestServiceCancelRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCancelRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceCancelRequestDTO value) {
        this.requestParameters = value;
    }

}
