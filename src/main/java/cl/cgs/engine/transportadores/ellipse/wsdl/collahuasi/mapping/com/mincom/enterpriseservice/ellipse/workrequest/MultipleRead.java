/*
 * JAXB root element for the multipleRead request, made of an operation context and an array of
 * read request DTOs. The XML order is fixed as context, then requestParameters. Callers set both
 * fields before marshalling, and the accessors only store and return the references.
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
@XmlRootElement(name = "multipleRead")
public class MultipleRead {

    // Required and nillable; a null context is written as an explicit nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The batch of read items sent in one call; null is written as nil rather than dropped.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceReadRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceReadRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceReadRequestDTO value) {
        this.requestParameters = value;
    }

}
