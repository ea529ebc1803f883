/*
 * JAXB root element for the multipleFetchDefaultRisksResponse message, whose only child "out" is
 * the fetch-default-risks reply collection. The partial-results response uses this same collection
 * type under a different root name.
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
@XmlRootElement(name = "multipleFetchDefaultRisksResponse")
public class MultipleFetchDefaultRisksResponse {

    // Required yet nillable: a nil element comes back as null, so callers must allow for it.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceFetchDefaultRisksReplyCollectionDTO out;

    
    public WorkRequestServiceFetchDefaultRisksReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceFetchDefaultRisksReplyCollectionDTO value) {
        this.out = value;
    }

}
