/*
 * JAXB root element for the multipleFetchDefaultRisks request, made of an operation context and an
 * array of fetch-default-risks request DTOs. propOrder fixes the sequence as context, then
 * requestParameters. The same array type also backs the partial-results variant, so only the root
 * element name tells the two requests apart.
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
@XmlRootElement(name = "multipleFetchDefaultRisks")
public class MultipleFetchDefaultRisks {

    // Required and nillable, so a null context marshals as an explicit nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // The fetch-default-risks items sent together; a null value is written as nil.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO requestParameters;

    
    public OperationContext getContext() {
        return this.context;
    }

    
    public void setContext(OperationContext value) {
        this.context = value;
    }

    
    public ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO getRequestParameters() {
        return this.requestParameters;
    }

    
    public void setRequestParameters(ArrayOfWorkRequestServiceFetchDefaultRisksRequestDTO value) {
        this.requestParameters = value;
    }

}
