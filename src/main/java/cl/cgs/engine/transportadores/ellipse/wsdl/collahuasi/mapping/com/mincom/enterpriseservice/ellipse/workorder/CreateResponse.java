/*
 * Receives the result of the create call as the JAXB root element createResponse, which has a
 * single out element holding the create reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "createResponse")
public class CreateResponse {

    // Required and nillable, so this field is null whenever the reply marks out as nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCreateReplyDTO out;

    public WorkOrderServiceCreateReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceCreateReplyDTO value) {
        this.out = value;
    }
}
