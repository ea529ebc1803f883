package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the repeated copy-text reply elements. There is no setter, and the list is live.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCopyTextToWOReplyDTO", propOrder = {
    "workRequestServiceCopyTextToWOReplyDTO"
})
public class ArrayOfWorkRequestServiceCopyTextToWOReplyDTO {

    // Nillable, so the unmarshalled list may hold null entries for nil elements.
    @XmlElement(name = "WorkRequestServiceCopyTextToWOReplyDTO", nillable = true)
    protected List<WorkRequestServiceCopyTextToWOReplyDTO> workRequestServiceCopyTextToWOReplyDTO;

    /**
     * Gets the value of the workRequestServiceCopyTextToWOReplyDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceCopyTextToWOReplyDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceCopyTextToWOReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceCopyTextToWOReplyDTO }
     * 
     * 
     */
    public List<WorkRequestServiceCopyTextToWOReplyDTO> getWorkRequestServiceCopyTextToWOReplyDTO() {
        // Never returns null. An empty list stands in when the reply has no entries.
        if (workRequestServiceCopyTextToWOReplyDTO == null) {
            workRequestServiceCopyTextToWOReplyDTO = new ArrayList<WorkRequestServiceCopyTextToWOReplyDTO>();
        }
        return this.workRequestServiceCopyTextToWOReplyDTO;
    }

}
