/*
 * JAXB root element for the multipleReadResponse message, carrying the read reply collection under
 * "out". The partial-results read response reuses this same collection type.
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
@XmlRootElement(name = "multipleReadResponse")
public class MultipleReadResponse {

    // Required yet nillable, so a nil element comes back as null.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceReadReplyCollectionDTO out;

    
    public WorkRequestServiceReadReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceReadReplyCollectionDTO value) {
        this.out = value;
    }

}
