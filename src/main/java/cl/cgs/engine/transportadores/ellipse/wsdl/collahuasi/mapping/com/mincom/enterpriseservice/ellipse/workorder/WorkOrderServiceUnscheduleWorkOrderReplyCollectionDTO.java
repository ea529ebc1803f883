/*
 * Wraps one replyElements value of type ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO as the
 * sole child element, bound by field and exposed through a plain getter and setter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO", propOrder = {
    "replyElements"
})
public class WorkOrderServiceUnscheduleWorkOrderReplyCollectionDTO
    extends AbstractReplyCollectionDTO
{

    // Null until it is set or unmarshalled, and no replyElements element is written while it is
    // null. The setter stores the reference itself, so later changes to that object show through.
    protected ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO replyElements;

    public ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO getReplyElements() {
        return replyElements;
    }

    public void setReplyElements(ArrayOfWorkOrderServiceUnscheduleWorkOrderReplyDTO value) {
        this.replyElements = value;
    }

}
