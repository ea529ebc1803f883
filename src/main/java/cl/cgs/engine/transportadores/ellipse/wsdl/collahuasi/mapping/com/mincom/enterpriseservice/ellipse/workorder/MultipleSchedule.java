package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Hace el mapeo del parametro "multipleSchedule".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleSchedule")
public class MultipleSchedule {

    // propOrder puts the context before the request array; a null value is written as nil, never
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Keep this name in step with propOrder, or JAXB fails when it builds the context for this
    // class.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceScheduleRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Null when the context arrived as nil.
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
        // Null is sent as a nil element.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceScheduleRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceScheduleRequestDTO getRequestParameters() {
        // Can be null if the array element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceScheduleRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceScheduleRequestDTO value) {
        // The array is stored as given, not copied.
        this.requestParameters = value;
    }

}
