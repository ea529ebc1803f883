/*
 * Holds the reply to the create-duration call as the JAXB root element
 * createWorkOrderDurationResponse, with one out element that carries the duration reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "createWorkOrderDurationResponse")
public class CreateWorkOrderDurationResponse {

    // Because out is nillable, a nil element in the reply leaves this field null, so callers
    // should check getOut before using it.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCreateWorkOrderDurationReplyDTO out;

    public WorkOrderServiceCreateWorkOrderDurationReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceCreateWorkOrderDurationReplyDTO value) {
        this.out = value;
    }
}
