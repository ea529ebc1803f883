/*
 * JAXB root element for the multipleReadWithPartialResultsResponse message. Its single child "out"
 * has the same read reply collection type as MultipleReadResponse, so the same consuming code can
 * handle either once unwrapped.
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
@XmlRootElement(name = "multipleReadWithPartialResultsResponse")
public class MultipleReadWithPartialResultsResponse {

    // Required and nillable: a nil reply leaves this field null after unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReadReplyCollectionDTO out;

    
    public WorkRequestServiceReadReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceReadReplyCollectionDTO value) {
        this.out = value;
    }

}
