package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleModifyWorkOrderDuration".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleModifyWorkOrderDuration")
public class MultipleModifyWorkOrderDuration {

    // The context element must come first, as fixed by propOrder; because it is required and
    // nillable, a null value is sent as a nil element, never omitted.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The request array follows the context in the order fixed by propOrder; renaming this field
    // means updating propOrder too, or JAXB rejects the class.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns whatever was set or unmarshalled, which can be null when the element arrived as
        // nil.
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
        // Null is accepted and marshals as an element marked xsi:nil.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO getRequestParameters() {
        // Can be null if the request array was sent as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceModifyWorkOrderDurationRequestDTO value) {
        // The array object is stored as given, so later changes made through it show up in this
        // request.
        this.requestParameters = value;
    }

}
