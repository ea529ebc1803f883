/*
 * Holds the delete reply as the JAXB root element deleteResponse, with one out element that
 * carries the delete reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "deleteResponse")
public class DeleteResponse {

    // Required and nillable, so a nil out element in the reply leaves this field null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceDeleteReplyDTO out;

    public WorkOrderServiceDeleteReplyDTO getOut() {
        return out;
    }

    public void setOut(WorkOrderServiceDeleteReplyDTO value) {
        this.out = value;
    }
}
