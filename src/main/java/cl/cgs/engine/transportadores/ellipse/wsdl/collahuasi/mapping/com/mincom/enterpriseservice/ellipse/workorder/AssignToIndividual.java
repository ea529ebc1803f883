package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Assign (DUL402)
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
 *         &lt;element name="requestParameters" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceAssignToIndividualRequestDTO" nillable="true"/>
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
@XmlRootElement(name = "assignToIndividual")
public class AssignToIndividual {

    // The element is required and nillable, so a context is always written. If it is left null, it
    // is written as an xsi:nil element instead of being left out. Any check the service applies to
    // an empty context happens on the service side.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The element is required and nillable like context. Leaving the parameters null still
    // produces a requestParameters element, marked nil. propOrder puts it after context in the
    // request.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAssignToIndividualRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // This returns the stored context reference unchanged. Changing it afterwards affects this
        // request.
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
        // Passing null is allowed and marshals as a nil context element. Nothing is checked or
        // copied here.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAssignToIndividualRequestDTO }
     *     
     */
    public WorkOrderServiceAssignToIndividualRequestDTO getRequestParameters() {
        // This can return null, both before the parameters are set and when an incoming message
        // marked them nil.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAssignToIndividualRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceAssignToIndividualRequestDTO value) {
        // No validation is done here. The DTO reference is kept as given, so changes made to it
        // before marshalling are sent.
        this.requestParameters = value;
    }

}
