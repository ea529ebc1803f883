/*
 * JAXB holder for a sequence of WorkRequestServiceReallocatePriorityReplyDTO elements, bound to
 * the ArrayOfWorkRequestServiceReallocatePriorityReplyDTO XML type. Code reads and fills the
 * sequence through the single list getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB fills the list field directly when unmarshalling and does not use the
 * getter. If no child element is present, the field stays null until the getter runs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReallocatePriorityReplyDTO", propOrder = {
        "workRequestServiceReallocatePriorityReplyDTO"
})
public class ArrayOfWorkRequestServiceReallocatePriorityReplyDTO {

    @XmlElement(name = "WorkRequestServiceReallocatePriorityReplyDTO", nillable = true)
    protected List<WorkRequestServiceReallocatePriorityReplyDTO> workRequestServiceReallocatePriorityReplyDTO;

    public List<WorkRequestServiceReallocatePriorityReplyDTO> getWorkRequestServiceReallocatePriorityReplyDTO() {
        if (workRequestServiceReallocatePriorityReplyDTO == null) {
            workRequestServiceReallocatePriorityReplyDTO = new ArrayList<WorkRequestServiceReallocatePriorityReplyDTO>();
        }
        return this.workRequestServiceReallocatePriorityReplyDTO;
    }

}
