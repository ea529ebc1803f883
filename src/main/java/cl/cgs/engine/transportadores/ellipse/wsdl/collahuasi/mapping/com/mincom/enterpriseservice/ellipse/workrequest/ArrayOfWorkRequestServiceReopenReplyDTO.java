/*
 * Carries the WorkRequestServiceReopenReplyDTO entries of an
 * ArrayOfWorkRequestServiceReopenReplyDTO XML value, bound through JAXB field access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReopenReplyDTO", propOrder = {
        "workRequestServiceReopenReplyDTO"
})
public class ArrayOfWorkRequestServiceReopenReplyDTO {

    @XmlElement(name = "WorkRequestServiceReopenReplyDTO", nillable = true)
    protected List<WorkRequestServiceReopenReplyDTO> workRequestServiceReopenReplyDTO;

    // Never returns null. The list is created empty when first needed, for example when the reply
    // held no entries, and callers read or add to that same list.
    public List<WorkRequestServiceReopenReplyDTO> getWorkRequestServiceReopenReplyDTO() {
        if (workRequestServiceReopenReplyDTO == null) {
            workRequestServiceReopenReplyDTO = new ArrayList<WorkRequestServiceReopenReplyDTO>();
        }
        return this.workRequestServiceReopenReplyDTO;
    }

}
