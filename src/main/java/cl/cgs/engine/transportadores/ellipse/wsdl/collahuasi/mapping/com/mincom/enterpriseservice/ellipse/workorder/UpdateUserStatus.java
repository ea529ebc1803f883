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
@XmlRootElement(name = "updateUserStatus")
public class UpdateUserStatus {

    // Required and nillable: a null value yields a nil element instead of an omitted one.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Written after the context per the propOrder; null is marshalled as nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceUpdateUserStatusRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the reference directly; null if not set.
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
     *     {@link WorkOrderServiceUpdateUserStatusRequestDTO }
     *     
     */
    public WorkOrderServiceUpdateUserStatusRequestDTO getRequestParameters() {
        // Null when the parameters were nil or never assigned.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceUpdateUserStatusRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceUpdateUserStatusRequestDTO value) {
        this.requestParameters = value;
    }

}
