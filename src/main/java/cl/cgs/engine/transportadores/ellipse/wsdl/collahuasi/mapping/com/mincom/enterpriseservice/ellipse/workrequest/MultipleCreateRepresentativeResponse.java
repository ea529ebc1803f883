/*
 * JAXB root element for the multipleCreateRepresentativeResponse message, carrying one reply
 * collection as its only child "out". FIELD access lets JAXB read and write the field directly, so
 * the getter and setter only hand the same reference in and out.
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
@XmlRootElement(name = "multipleCreateRepresentativeResponse")
public class MultipleCreateRepresentativeResponse {

    // The schema requires this element but allows it to be nil; a nil element unmarshals as null,
    // so callers of getOut must expect null.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCreateRepresentativeReplyCollectionDTO out;

    
    public WorkRequestServiceCreateRepresentativeReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceCreateRepresentativeReplyCollectionDTO value) {
        this.out = value;
    }

}
