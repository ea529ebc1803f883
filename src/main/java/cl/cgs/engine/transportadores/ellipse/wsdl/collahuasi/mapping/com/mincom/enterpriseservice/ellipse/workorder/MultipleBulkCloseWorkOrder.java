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
@XmlRootElement(name = "multipleBulkCloseWorkOrder")
public class MultipleBulkCloseWorkOrder {

    // Required and nillable: context is always written, first in propOrder, and null goes out as
    // xsi:nil. Field access means JAXB reads this field directly.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // A wrapper around many bulk close requests for one call. A null wrapper is sent as a nil
    // element, not as an empty list.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO requestParameters;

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
     *     {@link ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO }
     *     
     */
    public ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO getRequestParameters() {
        // Returns the wrapper object itself, so changes to its contents affect the request that is
        // sent.
        return requestParameters;
    }

    /**
     * Sets the value of the requestParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO }
     *     
     */
    public void setRequestParameters(ArrayOfWorkOrderServiceBulkCloseWorkOrderRequestDTO value) {
        this.requestParameters = value;
    }

}
