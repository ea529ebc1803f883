package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 WO Cancellation (DUL015)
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
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceCancelRequestDTO" nillable="true"/>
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
@XmlRootElement(name = "cancel")
public class Cancel {

    // context is required and nillable, so it is always written, with null appearing as an xsi:nil
    // element. It precedes requestParameters in the cancel request.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is required and nillable. A cancel request with null parameters still includes the
    // element, marked nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCancelRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored reference, which may be null.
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
        // This accepts null, which becomes a nil context. The reference is kept without a copy.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCancelRequestDTO }
     *     
     */
    public WorkOrderServiceCancelRequestDTO getRequestParameters() {
        // This may be null when it was never set or when it arrived as a nil element.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCancelRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceCancelRequestDTO value) {
        // This stores the DTO reference directly. Later changes to it are what get sent.
        this.requestParameters = value;
    }

}
