package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Work Order Bulk Close (DUL092)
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
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceBulkCloseWorkOrderRequestDTO" nillable="true"/>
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
@XmlRootElement(name = "bulkCloseWorkOrder")
public class BulkCloseWorkOrder {

    // context is required and nillable, so it is always emitted, and a null is written as xsi:nil.
    // It comes before requestParameters, as set by propOrder.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is required and nillable. A null still produces a requestParameters element, marked
    // nil, for the bulk close call.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkCloseWorkOrderRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored context reference, which can be null.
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
        // This accepts null, which becomes a nil context element. No validation or copying is
        // done.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderRequestDTO }
     *     
     */
    public WorkOrderServiceBulkCloseWorkOrderRequestDTO getRequestParameters() {
        // This may be null when it was never set or when it was received as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceBulkCloseWorkOrderRequestDTO value) {
        // This keeps the given reference. Later changes to the DTO are what get marshalled.
        this.requestParameters = value;
    }

}
