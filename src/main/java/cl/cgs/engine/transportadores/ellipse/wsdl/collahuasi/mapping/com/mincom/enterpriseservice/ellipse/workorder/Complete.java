/*
 * Wraps the arguments of the work-order complete call as the JAXB root element complete, which
 * pairs an OperationContext with a completion request DTO. A caller fills both fields through the
 * setters before marshalling, and unmarshalling fills them straight from the XML because field
 * access is used.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the protected fields directly and never calls these
 * accessors, while propOrder puts context before requestParameters in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"context", "requestParameters"})
@XmlRootElement(name = "complete")
public class Complete {

    // Required and nillable, so a null value still writes the element, marked as nil, rather than
    // leaving it out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCompleteRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public WorkOrderServiceCompleteRequestDTO getRequestParameters() {
        return requestParameters;
    }

    
    public void setRequestParameters(WorkOrderServiceCompleteRequestDTO value) {
        this.requestParameters = value;
    }
}
