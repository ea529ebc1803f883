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
@XmlRootElement(name = "multipleCreateResponse")
public class MultipleCreateResponse {

    // Required yet nillable: the element is always written, and a nil value comes back as null
    // rather than as an empty collection.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceCreateReplyCollectionDTO out;

    
    public WorkRequestServiceCreateReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceCreateReplyCollectionDTO value) {
        this.out = value;
    }

}
