/*
 * Holds the reply to the detailObjectNew call as the JAXB root element detailObjectNewResponse,
 * with one out element carrying the reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "detailObjectNewResponse")
public class DetailObjectNewResponse {

    // Required but nillable, so this field is null when the reply marks out as nil.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDetailObjectNewReplyDTO out;

    public WorkOrderServiceDetailObjectNewReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceDetailObjectNewReplyDTO value) {
        this.out = value;
    }
}
