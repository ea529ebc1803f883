/*
 * Wraps the arguments of the fetchDefaultRisks call as a JAXB root element of that name, which
 * pairs an OperationContext with a request DTO in the order that propOrder sets. The setters fill
 * both fields before marshalling, and field access lets unmarshalling set them directly.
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
@XmlRootElement(name = "fetchDefaultRisks")
public class FetchDefaultRisks {

    // Both elements are required and nillable: a null here is written as a nil element, not
    // omitted, so set both fields before the call.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceFetchDefaultRisksRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    public void setContext(OperationContext value) {
        this.context = value;
    }

    public WorkOrderServiceFetchDefaultRisksRequestDTO getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(WorkOrderServiceFetchDefaultRisksRequestDTO value) {
        this.requestParameters = value;
    }
}
