/*
 * JAXB root element for the multipleModifyResponse message, with the modify reply collection as
 * its only child "out". The accessors just read and replace the field that JAXB binds.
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
@XmlRootElement(name = "multipleModifyResponse")
public class MultipleModifyResponse {

    // The element must be present but may be nil, which leaves out null after unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceModifyReplyCollectionDTO out;

    
    public WorkRequestServiceModifyReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceModifyReplyCollectionDTO value) {
        this.out = value;
    }

}
