/*
 * JAXB holder that turns the repeated WorkRequestServiceShowRepresentativeReplyDTO children of an
 * ArrayOfWorkRequestServiceShowRepresentativeReplyDTO element into a list and back, in document
 * order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceShowRepresentativeReplyDTO", propOrder = {
        "workRequestServiceShowRepresentativeReplyDTO"
})
public class ArrayOfWorkRequestServiceShowRepresentativeReplyDTO {

    // Because JAXB binds the field directly, the list may still be null after unmarshalling an
    // element with no children.
    @XmlElement(name = "WorkRequestServiceShowRepresentativeReplyDTO", nillable = true)
    protected List<WorkRequestServiceShowRepresentativeReplyDTO> workRequestServiceShowRepresentativeReplyDTO;

    // Replaces that null with an empty ArrayList on the first call and returns the live list.
    public List<WorkRequestServiceShowRepresentativeReplyDTO> getWorkRequestServiceShowRepresentativeReplyDTO() {
        if (workRequestServiceShowRepresentativeReplyDTO == null) {
            workRequestServiceShowRepresentativeReplyDTO = new ArrayList<WorkRequestServiceShowRepresentativeReplyDTO>();
        }
        return this.workRequestServiceShowRepresentativeReplyDTO;
    }

}
