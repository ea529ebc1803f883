/*
 * JAXB root element for the multipleReallocatePriority request, made of an operation context and
 * an array of reallocate-priority request DTOs. propOrder fixes the sequence as context, then
 * requestParameters. Callers fill both through the setters before marshalling, and JAXB binds the
 * fields directly.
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
@XmlRootElement(name = "multipleReallocatePriority")
public class MultipleReallocatePriority {

    // Required and nillable, so a null context marshals as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Every reallocate-priority item for the call; a null value is written as nil rather than
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceReallocatePriorityRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceReallocatePriorityRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceReallocatePriorityRequestDTO value) {
        this.requestParameters = value;
    }

}
