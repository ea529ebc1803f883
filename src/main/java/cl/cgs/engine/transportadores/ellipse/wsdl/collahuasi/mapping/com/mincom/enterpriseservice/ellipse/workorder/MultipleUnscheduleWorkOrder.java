package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleUnscheduleWorkOrder".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleUnscheduleWorkOrder")
public class MultipleUnscheduleWorkOrder {

    // propOrder fixes the context as the first element; it is required, so null is sent as nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Renaming this field requires the same change in propOrder, or JAXB rejects the class.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns null when the incoming context was nil.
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
        // Null marshals as xsi:nil.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO getRequestParameters() {
        // Null when the array element arrived as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceUnscheduleWorkOrderRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}
