package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 auto Requisition (DUL053)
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
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceAutoRequisitionRequestDTO" nillable="true"/>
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
@XmlRootElement(name = "autoRequisition")
public class AutoRequisition {

    // The element is required and nillable, so it is always written, and a null context becomes an
    // xsi:nil element. propOrder puts context before requestParameters.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is required and nillable. Leaving it null still sends the requestParameters element,
    // marked nil, in the second position.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAutoRequisitionRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored reference as is, possibly null.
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
        // This accepts null, which marshals as a nil context. No copy is made.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAutoRequisitionRequestDTO }
     *     
     */
    public WorkOrderServiceAutoRequisitionRequestDTO getRequestParameters() {
        // This is null until set, or when the incoming message carried a nil element.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAutoRequisitionRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceAutoRequisitionRequestDTO value) {
        // The reference is kept as given. Changing the DTO afterwards changes the request that is
        // sent.
        this.requestParameters = value;
    }

}
