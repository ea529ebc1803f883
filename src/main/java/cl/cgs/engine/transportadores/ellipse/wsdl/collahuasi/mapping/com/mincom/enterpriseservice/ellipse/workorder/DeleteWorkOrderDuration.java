/*
 * Wraps the request that removes a work-order duration as the JAXB root element
 * deleteWorkOrderDuration. It pairs an OperationContext with a duration-delete request DTO, which
 * propOrder writes in that order. Callers set both fields through the setters, and unmarshalling
 * fills them directly because field access is used.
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
@XmlRootElement(name = "deleteWorkOrderDuration")
public class DeleteWorkOrderDuration {

    // Both elements are required yet nillable: a null field still appears in the XML, marked as
    // nil, instead of being skipped.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeleteWorkOrderDurationRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    public void setContext(OperationContext value) {
        this.context = value;
    }

    public WorkOrderServiceDeleteWorkOrderDurationRequestDTO getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(WorkOrderServiceDeleteWorkOrderDurationRequestDTO value) {
        this.requestParameters = value;
    }
}
