package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "retrieveWOUStatusHistory")
public class RetrieveWOUStatusHistory {

    // Both fields are required and nillable, so a null value is written as an empty element marked
    // xsi:nil rather than left out. The element order follows the propOrder above.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The request parameters always follow the context on the wire because of the propOrder;
    // reordering these fields does not change that, but editing propOrder does.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO requestParameters;

    /**
     * Obtiene el valor de la propiedad context.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the stored reference as is; null when the element was nil or never set.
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
        // Stores the reference without copying, so later changes to the passed object show up when
        // it is marshalled.
        this.context = value;
    }

    /**
     * Obtiene el valor de la propiedad requestParameters.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO }
     *     
     */
    public WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO getRequestParameters() {
        // Null here means the request parameters element was nil in the unmarshalled XML, or was
        // never set.
        return requestParameters;
    }

    /**
     * Define el valor de la propiedad requestParameters.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceRetrieveWOUStatusHistoryRequestDTO value) {
        this.requestParameters = value;
    }

}
