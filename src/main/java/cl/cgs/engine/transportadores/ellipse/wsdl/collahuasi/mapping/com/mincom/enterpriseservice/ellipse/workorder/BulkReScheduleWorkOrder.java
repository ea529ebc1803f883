package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Work Order Bulk Reschedule (DUL093)
 * 			
 * 
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="context" type="{http://connectivity.ews.mincom.com}operationContext" nillable="true"/>
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceBulkReScheduleWorkOrderRequestDTO" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "bulkReScheduleWorkOrder")
public class BulkReScheduleWorkOrder {

    // This is required and nillable, so the context element is always present, written as xsi:nil
    // when the field is null. Per propOrder, it is written before requestParameters.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is required and nillable. A null field still sends requestParameters for the bulk
    // reschedule, marked nil, after context.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkReScheduleWorkOrderRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored reference as is, and it may be null.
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
        // This accepts null, which marshals as a nil context element. The reference is not copied.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderRequestDTO }
     *     
     */
    public WorkOrderServiceBulkReScheduleWorkOrderRequestDTO getRequestParameters() {
        // This is null until set, or when the received element was nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceBulkReScheduleWorkOrderRequestDTO value) {
        // The DTO reference is stored directly, so changes made to it later still affect the
        // outgoing request.
        this.requestParameters = value;
    }

}
