/*
 * JAXB root element for the multipleDeleteRepresentativeResponse message, holding one reply
 * collection under "out". With FIELD access, JAXB fills the field during unmarshalling, and getOut
 * returns that same reference.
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
@XmlRootElement(name = "multipleDeleteRepresentativeResponse")
public class MultipleDeleteRepresentativeResponse {

    // The element must be present but may be nil, in which case out is null after unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteRepresentativeReplyCollectionDTO out;

    
    public WorkRequestServiceDeleteRepresentativeReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceDeleteRepresentativeReplyCollectionDTO value) {
        this.out = value;
    }

}
