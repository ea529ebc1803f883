/*
 * Receives the fetchDefaultRisks reply as the JAXB root element fetchDefaultRisksResponse, whose
 * single out element holds the reply DTO.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "fetchDefaultRisksResponse")
public class FetchDefaultRisksResponse {

    // Required but nillable, so a nil out element in the reply leaves this field, and therefore
    // getOut, null.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceFetchDefaultRisksReplyDTO out;

    public WorkOrderServiceFetchDefaultRisksReplyDTO getOut() {
        return out;
    }
    
    public void setOut(WorkOrderServiceFetchDefaultRisksReplyDTO value) {
        this.out = value;
    }
}
