/*
 * Binds the ArrayOfWorkRequestServiceShowReplyDTO XML type to a list of
 * WorkRequestServiceShowReplyDTO entries through JAXB field access.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceShowReplyDTO", propOrder = {
        "workRequestServiceShowReplyDTO"
})
public class ArrayOfWorkRequestServiceShowReplyDTO {

    // Each entry is one child element, and nil elements read back as null entries.
    @XmlElement(name = "WorkRequestServiceShowReplyDTO", nillable = true)
    protected List<WorkRequestServiceShowReplyDTO> workRequestServiceShowReplyDTO;

    // Returns the list JAXB filled, or a new empty one if none arrived. Either way, later calls
    // return that same object.
    public List<WorkRequestServiceShowReplyDTO> getWorkRequestServiceShowReplyDTO() {
        if (workRequestServiceShowReplyDTO == null) {
            workRequestServiceShowReplyDTO = new ArrayList<WorkRequestServiceShowReplyDTO>();
        }
        return this.workRequestServiceShowReplyDTO;
    }

}
