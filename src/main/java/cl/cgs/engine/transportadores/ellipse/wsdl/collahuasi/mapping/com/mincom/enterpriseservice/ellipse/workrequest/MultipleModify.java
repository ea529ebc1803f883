/*
 * JAXB root element for the multipleModify request, made of an operation context and an array of
 * modify request DTOs. propOrder writes context before requestParameters. Callers set both through
 * the setters before marshalling, and JAXB reads the fields directly.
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
@XmlRootElement(name = "multipleModify")
public class MultipleModify {

    // Required and nillable, so a null context produces an xsi:nil element instead of being
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Holds every modify item for the call; null marshals as nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceModifyRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceModifyRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceModifyRequestDTO value) {
        this.requestParameters = value;
    }

}
