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
@XmlRootElement(name = "multipleUpdateUserStatus")
public class MultipleUpdateUserStatus {

    // Required and nillable: a null context is still sent, as a nil element, ahead of
    // requestParameters as propOrder fixes.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The batch of user status updates for one call; null goes out as a nil element rather than an
    // empty array.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the held context object, not a copy.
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
        // Accepts null without checking; it marshals as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO getRequestParameters() {
        // Returns the held array object, so edits to it reach the next marshal.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO value) {
        // Replaces the whole batch; null marshals as a nil element.
        this.requestParameters = value;
    }

}
