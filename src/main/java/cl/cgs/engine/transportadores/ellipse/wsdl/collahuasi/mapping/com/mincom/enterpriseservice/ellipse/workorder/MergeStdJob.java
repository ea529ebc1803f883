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
@XmlRootElement(name = "mergeStdJob")
public class MergeStdJob {

    // Required and nillable: context is always written, before requestParameters as propOrder sets
    // it, and null is sent as xsi:nil.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Parameters for the merge; a null value is written as a nil element, not left out.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceMergeStdJobRequestDTO requestParameters;

    /**
     * Gets the value of the context property.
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
     *     {@link WorkOrderServiceMergeStdJobRequestDTO }
     *     
     */
    public WorkOrderServiceMergeStdJobRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceMergeStdJobRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceMergeStdJobRequestDTO value) {
        this.requestParameters = value;
    }

}
