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
@XmlRootElement(name = "copyTextToWO")
public class CopyTextToWO {

    // propOrder makes context the first child of copyTextToWO whatever the field order. A null
    // context goes out as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Like context, a null value is written with xsi:nil, so the service sees a present but nil
    // requestParameters element.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCopyTextToWORequestDTO requestParameters;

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
        // JAXB assigns the field directly under field access, so this setter is not part of the
        // unmarshalling path.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCopyTextToWORequestDTO }
     *     
     */
    public WorkRequestServiceCopyTextToWORequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCopyTextToWORequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceCopyTextToWORequestDTO value) {
        this.requestParameters = value;
    }

}
