/*
 * JAXB root element for the multipleDetailObjectNewResponse message, carrying the matching reply
 * collection as its single child "out". JAXB binds the field, and the getter and setter pass the
 * reference through unchanged.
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
@XmlRootElement(name = "multipleDetailObjectNewResponse")
public class MultipleDetailObjectNewResponse {

    // The schema requires this element but allows it to be nil; a nil element unmarshals to null.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDetailObjectNewReplyCollectionDTO out;

    
    public WorkRequestServiceDetailObjectNewReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceDetailObjectNewReplyCollectionDTO value) {
        this.out = value;
    }

}
