/*
 * JAXB root element for the multipleDelete request, made of an operation context and an array of
 * delete request DTOs. propOrder fixes the XML order as context, then requestParameters. Callers
 * set both through the setters before marshalling, and JAXB reads the fields directly.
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
@XmlRootElement(name = "multipleDelete")
public class MultipleDelete {

    // Required and nillable, so a null context is marshalled as an xsi:nil element instead of
    // being left out.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The batch of delete items sent in one call; a null value is likewise written as nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceDeleteRequestDTO requestParameters;
    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceDeleteRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceDeleteRequestDTO value) {
        this.requestParameters = value;
    }

}
