package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for the repeated cancel reply elements. It is read only through the live list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCancelReplyDTO", propOrder = {
    "workRequestServiceCancelReplyDTO"
})
public class ArrayOfWorkRequestServiceCancelReplyDTO {

    // Entries can be null when the XML marks them nil, so check each item.
    @XmlElement(name = "WorkRequestServiceCancelReplyDTO", nillable = true)
    protected List<WorkRequestServiceCancelReplyDTO> workRequestServiceCancelReplyDTO;

    /**
     * Gets the value of the workRequestServiceCancelReplyDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceCancelReplyDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceCancelReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceCancelReplyDTO }
     * 
     * 
     */
    public List<WorkRequestServiceCancelReplyDTO> getWorkRequestServiceCancelReplyDTO() {
        // Never returns null. An absent or empty element gives an empty list.
        if (workRequestServiceCancelReplyDTO == null) {
            workRequestServiceCancelReplyDTO = new ArrayList<WorkRequestServiceCancelReplyDTO>();
        }
        return this.workRequestServiceCancelReplyDTO;
    }

}
