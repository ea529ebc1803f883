/*
 * Receives the reply to the delete-duration call as the JAXB root element
 * deleteWorkOrderDurationResponse, whose single out element holds the reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "deleteWorkOrderDurationResponse")
public class DeleteWorkOrderDurationResponse {

    // Because out is nillable, a nil element in the reply sets this field to null, so callers
    // should check getOut before using it.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeleteWorkOrderDurationReplyDTO out;

    public WorkOrderServiceDeleteWorkOrderDurationReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceDeleteWorkOrderDurationReplyDTO value) {
        this.out = value;
    }
}
