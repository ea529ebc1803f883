/*
 * Request wrapper that JAXB marshals as the root element autoAllocation. It carries an
 * OperationContext and a WorkRequestServiceAutoAllocationRequestDTO as the child elements context
 * and requestParameters, in that order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "context",
        "requestParameters"
})
@XmlRootElement(name = "autoAllocation")
public class AutoAllocation {

    // Both elements are required in the schema but nillable, so an unset field is written as a nil
    // element rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceAutoAllocationRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    // The setters store the reference as given, with no copying or validation.
    public void setContext(OperationContext value) {
        this.context = value;
    }

    public WorkRequestServiceAutoAllocationRequestDTO getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(WorkRequestServiceAutoAllocationRequestDTO value) {
        this.requestParameters = value;
    }

}
