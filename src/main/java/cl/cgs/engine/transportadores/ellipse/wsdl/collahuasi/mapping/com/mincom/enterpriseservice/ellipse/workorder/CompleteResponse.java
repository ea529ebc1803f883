/*
 * Holds the reply of the complete call as the JAXB root element completeResponse, whose single out
 * element carries the completion reply DTO.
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
@XmlRootElement(name = "completeResponse")
public class CompleteResponse {

    // Required but nillable, so a reply with no DTO arrives as a nil out element and getOut then
    // returns null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCompleteReplyDTO out;

    
    public WorkOrderServiceCompleteReplyDTO getOut() {
        return out;
    }

    
    public void setOut(WorkOrderServiceCompleteReplyDTO value) {
        this.out = value;
    }
}
