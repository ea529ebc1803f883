/*
 * JAXB root element for the multipleFetchDefaultRisksWithPartialResults request. It has the same
 * shape and the same request array type as MultipleFetchDefaultRisks, so identical parameters can
 * be sent under either root name. Fields are written as context, then requestParameters, and JAXB
 * binds them directly.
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
@XmlRootElement(name = "multipleFetchDefaultRisksWithPartialResults")
public class MultipleFetchDefaultRisksWithPartialResults {

    // Required and nillable; if left null, the context is marshalled as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected OperationContext context;
    // Shares its element type with the plain fetch-default-risks request; a null value is written
    // as nil.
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
