package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for multipleBulkReScheduleWorkOrder. The propOrder fixes the marshalled element
 * order as context, then requestParameters; reordering the fields has no effect on that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "multipleBulkReScheduleWorkOrder")
public class MultipleBulkReScheduleWorkOrder {

    // Required and nillable: a null context is still written, as an element with xsi:nil, rather
    // than being left out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // A single wrapper holds the whole batch of reschedule requests; a null value is marshalled as
    // a nil element, not as an empty list.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO requestParameters;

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
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceBulkReScheduleWorkOrderRequestDTO value) {
        this.requestParameters = value;
    }

}
