package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 WO Change Account (DUL104)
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
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceChangeAccountRequestDTO" nillable="true"/>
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
@XmlRootElement(name = "changeAccount")
public class ChangeAccount {

    // This is required and nillable, so context is always emitted, as xsi:nil when null. propOrder
    // puts it before requestParameters.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // This is required and nillable. Null parameters still produce a requestParameters element,
    // marked nil, for the account change.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceChangeAccountRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored reference, which can be null.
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
        // This accepts null, which marshals as a nil context element. No copy or check is made.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceChangeAccountRequestDTO }
     *     
     */
    public WorkOrderServiceChangeAccountRequestDTO getRequestParameters() {
        // This is null if it was never set, or if it was received as nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceChangeAccountRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceChangeAccountRequestDTO value) {
        // This keeps the given DTO reference, so later changes to it are reflected when
        // marshalling.
        this.requestParameters = value;
    }

}
