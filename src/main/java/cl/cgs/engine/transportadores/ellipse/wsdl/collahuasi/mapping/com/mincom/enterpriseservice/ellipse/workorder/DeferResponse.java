/*
 * Receives the defer reply as the JAXB root element deferResponse, whose only element, out, holds
 * the defer reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "deferResponse")
public class DeferResponse {

    // Required but nillable, so this field is left null when the reply sends out as nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeferReplyDTO out;

    public WorkOrderServiceDeferReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceDeferReplyDTO value) {
        this.out = value;
    }
}
