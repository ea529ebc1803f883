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
@XmlRootElement(name = "modifyWorkOrderDuration")
public class ModifyWorkOrderDuration {

    // Required and nillable: context is always written, first in propOrder, and null goes out as
    // xsi:nil. Field access means JAXB reads this field directly.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Parameters for the duration change; a null value is written as a nil element, not left out.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceModifyWorkOrderDurationRequestDTO requestParameters;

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
     *     {@link WorkOrderServiceModifyWorkOrderDurationRequestDTO }
     *     
     */
    public WorkOrderServiceModifyWorkOrderDurationRequestDTO getRequestParameters() {
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceModifyWorkOrderDurationRequestDTO }
     *     
     */
    public void setRequestParameters(WorkOrderServiceModifyWorkOrderDurationRequestDTO value) {
        this.requestParameters = value;
    }

}
