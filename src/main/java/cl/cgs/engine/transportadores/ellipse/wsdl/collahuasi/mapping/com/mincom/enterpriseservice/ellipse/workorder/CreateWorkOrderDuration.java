/*
 * Wraps the request that records a work-order duration as the JAXB root element
 * createWorkOrderDuration. It holds an OperationContext and a duration request DTO, which are
 * marshalled in that order because of propOrder. The setters fill both fields before a call, and
 * unmarshalling sets them directly through field access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.ews.service.connectivity.OperationContext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"context", "requestParameters"})
@XmlRootElement(name = "createWorkOrderDuration")
public class CreateWorkOrderDuration {

    // Required and nillable: leaving either field null still produces its element, flagged as nil,
    // rather than dropping it from the XML.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCreateWorkOrderDurationRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    public void setContext(OperationContext value) {
        this.context = value;
    }

    public WorkOrderServiceCreateWorkOrderDurationRequestDTO getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(WorkOrderServiceCreateWorkOrderDurationRequestDTO value) {
        this.requestParameters = value;
    }
}
