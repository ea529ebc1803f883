package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "context",
    "requestParameters"
})
@XmlRootElement(name = "generateBPU")
public class GenerateBPU {

    // Both fields are required and nillable: each element is always written, and a null goes out
    // as xsi:nil. The propOrder above fixes context before requestParameters on the wire.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Holds the operation parameters; a null here is sent as a nil element, not left out.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceGenerateBPURequestDTO requestParameters;

    /**
     * Gets the value of the context property.
     * 
     * @return
     *     possible object is
     *     {@link OperationContext }
     *     
     */
    public OperationContext getContext() {
        // Returns the same context object that was set, with no copy made.
        return context;
    }

    /**
     * Sets the value of the context property.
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
     * Gets the value of the requestParameters property.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceGenerateBPURequestDTO }
     *     
     */
    public WorkOrderServiceGenerateBPURequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceGenerateBPURequestDTO }
     *
     */
    public void setRequestParameters(WorkOrderServiceGenerateBPURequestDTO value) {
        this.requestParameters = value;
    }

}
