/*
 * List holder bound by JAXB to the ArrayOfWorkRequestServiceRetrieveReplyDTO XML type, with one
 * WorkRequestServiceRetrieveReplyDTO child element per entry.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceRetrieveReplyDTO", propOrder = {
        "workRequestServiceRetrieveReplyDTO"
})
public class ArrayOfWorkRequestServiceRetrieveReplyDTO {

    // Entries are nillable, so a nil child element reads back as a null list entry. Code that
    // walks the list should expect nulls.
    @XmlElement(name = "WorkRequestServiceRetrieveReplyDTO", nillable = true)
    protected List<WorkRequestServiceRetrieveReplyDTO> workRequestServiceRetrieveReplyDTO;

    // Returns the same list on every call, created empty the first time.
    public List<WorkRequestServiceRetrieveReplyDTO> getWorkRequestServiceRetrieveReplyDTO() {
        if (workRequestServiceRetrieveReplyDTO == null) {
            workRequestServiceRetrieveReplyDTO = new ArrayList<WorkRequestServiceRetrieveReplyDTO>();
        }
        return this.workRequestServiceRetrieveReplyDTO;
    }

}
