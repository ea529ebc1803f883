/*
 * JAXB root element for the multipleDetailObjectNew request, made of an operation context and an
 * array of detail-object-new request DTOs. The XML order is fixed by propOrder as context, then
 * requestParameters. Callers fill both through the setters before marshalling, and JAXB accesses
 * the fields directly.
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
@XmlRootElement(name = "multipleDetailObjectNew")
public class MultipleDetailObjectNew {

    // Required and nillable; a null context is emitted as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The batch of request items for this call; null is written as nil rather than dropped.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceDetailObjectNewRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceDetailObjectNewRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceDetailObjectNewRequestDTO value) {
        this.requestParameters = value;
    }

}
