/*
 * Holds one update-estimates reply collection: a single field of the update-estimates reply array
 * type, which JAXB reads and writes directly by field access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyCollectionDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceUpdateEstimatesReplyCollectionDTO", propOrder = {
        "replyElements"
})
public class WorkOrderServiceUpdateEstimatesReplyCollectionDTO
        extends AbstractReplyCollectionDTO
{

    // If this is left null, JAXB writes no replyElements element, since the field has no nillable
    // mapping.
    protected ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO replyElements;

    public ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO getReplyElements() {
        return replyElements;
    }

    public void setReplyElements(ArrayOfWorkOrderServiceUpdateEstimatesReplyDTO value) {
        this.replyElements = value;
    }

}
