/*
 * JAXB wrapper for the repeated WorkRequestServiceSetSLAReplyDTO elements of an
 * ArrayOfWorkRequestServiceSetSLAReplyDTO value.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceSetSLAReplyDTO", propOrder = {
        "workRequestServiceSetSLAReplyDTO"
})
public class ArrayOfWorkRequestServiceSetSLAReplyDTO {

    // Entries keep their document order, and a nil element becomes a null entry.
    @XmlElement(name = "WorkRequestServiceSetSLAReplyDTO", nillable = true)
    protected List<WorkRequestServiceSetSLAReplyDTO> workRequestServiceSetSLAReplyDTO;

    // Creates the list on demand and hands back the live instance. Entries are added or removed
    // through it rather than through a setter.
    public List<WorkRequestServiceSetSLAReplyDTO> getWorkRequestServiceSetSLAReplyDTO() {
        if (workRequestServiceSetSLAReplyDTO == null) {
            workRequestServiceSetSLAReplyDTO = new ArrayList<WorkRequestServiceSetSLAReplyDTO>();
        }
        return this.workRequestServiceSetSLAReplyDTO;
    }

}
