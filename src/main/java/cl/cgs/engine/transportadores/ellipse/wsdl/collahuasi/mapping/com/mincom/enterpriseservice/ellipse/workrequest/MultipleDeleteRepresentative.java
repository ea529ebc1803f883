/*
 * JAXB root element for the multipleDeleteRepresentative request. It pairs an operation context
 * with an array of delete-representative request DTOs, written in propOrder sequence: context
 * first, then requestParameters. Callers set both before marshalling; the accessors only store and
 * return the references.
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
@XmlRootElement(name = "multipleDeleteRepresentative")
public class MultipleDeleteRepresentative {

    // Required and nillable: leaving it null produces an explicit nil element, not a missing one.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Holds every delete-representative item for the call; null marshals as nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceDeleteRepresentativeRequestDTO value) {
        this.requestParameters = value;
    }

}
