/*
 * Carries the arguments of the detailObjectNew call as a JAXB root element of the same name. It
 * holds an OperationContext and then a request DTO, in the order that propOrder fixes. Both are
 * set through the setters before marshalling and are bound directly by field access.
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
@XmlRootElement(name = "detailObjectNew")
public class DetailObjectNew {

    // Required and nillable, so a field left null is still written, as a nil element, rather than
    // left out of the request.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDetailObjectNewRequestDTO requestParameters;

    public OperationContext getContext() {
        return context;
    }

    public void setContext(OperationContext value) {
        this.context = value;
    }

    public WorkOrderServiceDetailObjectNewRequestDTO getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(WorkOrderServiceDetailObjectNewRequestDTO value) {
        this.requestParameters = value;
    }
}
