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
@XmlRootElement(name = "deleteRepresentative")
public class DeleteRepresentative {

    // The order context then requestParameters in deleteRepresentative comes from propOrder. A
    // null context is sent as an explicit nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Because this is nillable, null produces a present element marked xsi:nil, so the request
    // never lacks it.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteRepresentativeRequestDTO requestParameters;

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
        // Unmarshalling assigns the field without calling this method, because the class uses
        // field access.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceDeleteRepresentativeRequestDTO }
     *     
     */
    public WorkRequestServiceDeleteRepresentativeRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceDeleteRepresentativeRequestDTO }
     *     
     */
    public void setRequestParameters(WorkRequestServiceDeleteRepresentativeRequestDTO value) {
        this.requestParameters = value;
    }

}
