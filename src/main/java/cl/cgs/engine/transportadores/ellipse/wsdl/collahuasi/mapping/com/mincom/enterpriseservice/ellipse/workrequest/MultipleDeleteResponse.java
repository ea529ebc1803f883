/*
 * JAXB root element for the multipleDeleteResponse message, whose only child "out" is the delete
 * reply collection. The accessors read and replace the field that JAXB binds directly.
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
@XmlRootElement(name = "multipleDeleteResponse")
public class MultipleDeleteResponse {

    // Required and nillable, so a nil reply yields null here rather than an empty collection.
    @XmlElement(required = true, nillable = true)
    protected WorkRequestServiceDeleteReplyCollectionDTO out;

    
    public WorkRequestServiceDeleteReplyCollectionDTO getOut() {
        return this.out;
    }

    
    public void setOut(WorkRequestServiceDeleteReplyCollectionDTO value) {
        this.out = value;
    }

}
