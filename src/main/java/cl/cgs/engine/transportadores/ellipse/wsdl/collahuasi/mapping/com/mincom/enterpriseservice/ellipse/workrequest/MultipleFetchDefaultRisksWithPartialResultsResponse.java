/*
 * JAXB root element for the multipleFetchDefaultRisksWithPartialResultsResponse message. Its
 * single child "out" uses the same reply collection type as MultipleFetchDefaultRisksResponse, so
 * code reading replies can treat both alike once unwrapped.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "out"
})
@XmlRootElement(name = "multipleFetchDefaultRisksWithPartialResultsResponse")
public class MultipleFetchDefaultRisksWithPartialResultsResponse {

    // Required and nillable: a nil reply unmarshals as null rather than an empty collection.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceFetchDefaultRisksReplyCollectionDTO out;

    
    public WorkRequestServiceFetchDefaultRisksReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceFetchDefaultRisksReplyCollectionDTO value) {
        this.out = value;
    }

}
