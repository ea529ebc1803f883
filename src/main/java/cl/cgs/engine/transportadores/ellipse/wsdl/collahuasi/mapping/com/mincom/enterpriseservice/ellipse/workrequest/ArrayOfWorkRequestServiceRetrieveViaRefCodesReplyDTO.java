/*
 * Maps the ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO XML type to a list of
 * WorkRequestServiceRetrieveViaRefCodesReplyDTO objects. JAXB reads and writes the field itself,
 * and application code uses the getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO", propOrder = {
        "workRequestServiceRetrieveViaRefCodesReplyDTO"
})
public class ArrayOfWorkRequestServiceRetrieveViaRefCodesReplyDTO {

    @XmlElement(name = "WorkRequestServiceRetrieveViaRefCodesReplyDTO", nillable = true)
    protected List<WorkRequestServiceRetrieveViaRefCodesReplyDTO> workRequestServiceRetrieveViaRefCodesReplyDTO;

    // If the XML carried no entries, the field is left null, so this creates an empty list. A
    // reply with zero items then yields a list of size 0 rather than null.
    public List<WorkRequestServiceRetrieveViaRefCodesReplyDTO> getWorkRequestServiceRetrieveViaRefCodesReplyDTO() {
        if (workRequestServiceRetrieveViaRefCodesReplyDTO == null) {
            workRequestServiceRetrieveViaRefCodesReplyDTO = new ArrayList<WorkRequestServiceRetrieveViaRefCodesReplyDTO>();
        }
        return this.workRequestServiceRetrieveViaRefCodesReplyDTO;
    }

}
