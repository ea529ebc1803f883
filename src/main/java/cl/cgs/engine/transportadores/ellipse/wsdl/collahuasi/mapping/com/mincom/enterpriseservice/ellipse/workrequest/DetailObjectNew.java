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
@XmlRootElement(name = "detailObjectNew")
public class DetailObjectNew {

    // propOrder fixes context as the first child of detailObjectNew regardless of the field order.
    // A null value is written as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Like context, a null value goes out as an explicit nil element, so the service always
    // receives this element.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDetailObjectNewRequestDTO requestParameters;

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
        // JAXB uses the field directly under field access, so this setter is skipped when messages
        // are unmarshalled.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDetailObjectNewRequestDTO }
     *     
     */
    public WorkRequestServiceDetailObjectNewRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDetailObjectNewRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceDetailObjectNewRequestDTO value) {
        this.requestParameters = value;
    }

}
