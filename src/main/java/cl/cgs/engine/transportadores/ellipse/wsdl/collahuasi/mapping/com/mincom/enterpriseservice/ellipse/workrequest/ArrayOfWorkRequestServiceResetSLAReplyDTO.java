/*
 * JAXB mapping of the ArrayOfWorkRequestServiceResetSLAReplyDTO XML type as a list of
 * WorkRequestServiceResetSLAReplyDTO items, with one child element per item in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceResetSLAReplyDTO", propOrder = {
        "workRequestServiceResetSLAReplyDTO"
})
public class ArrayOfWorkRequestServiceResetSLAReplyDTO {

    // JAXB writes this field directly, so it stays null after unmarshalling when no item element
    // arrives. The getter covers that case.
    @XmlElement(name = "WorkRequestServiceResetSLAReplyDTO", nillable = true)
    protected List<WorkRequestServiceResetSLAReplyDTO> workRequestServiceResetSLAReplyDTO;

    // Returns the stored list, creating an empty one first if needed.
    public List<WorkRequestServiceResetSLAReplyDTO> getWorkRequestServiceResetSLAReplyDTO() {
        if (workRequestServiceResetSLAReplyDTO == null) {
            workRequestServiceResetSLAReplyDTO = new ArrayList<WorkRequestServiceResetSLAReplyDTO>();
        }
        return this.workRequestServiceResetSLAReplyDTO;
    }

}
