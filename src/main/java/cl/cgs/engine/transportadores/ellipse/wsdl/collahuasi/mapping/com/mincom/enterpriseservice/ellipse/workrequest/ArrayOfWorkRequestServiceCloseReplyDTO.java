package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Close reply wrapper. The list reflects the entries exactly as unmarshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCloseReplyDTO", propOrder = {
    "workRequestServiceCloseReplyDTO"
})
public class ArrayOfWorkRequestServiceCloseReplyDTO {

    // Entries may be null for nil elements in the reply.
    @XmlElement(name = "WorkRequestServiceCloseReplyDTO", nillable = true)
    protected List<WorkRequestServiceCloseReplyDTO> workRequestServiceCloseReplyDTO;

    /**
     * Gets the value of the workRequestServiceCloseReplyDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceCloseReplyDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceCloseReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceCloseReplyDTO }
     * 
     * 
     */
    public List<WorkRequestServiceCloseReplyDTO> getWorkRequestServiceCloseReplyDTO() {
        // Lazy initialisation guarantees a non-null list even for an empty reply.
        if (workRequestServiceCloseReplyDTO == null) {
            workRequestServiceCloseReplyDTO = new ArrayList<WorkRequestServiceCloseReplyDTO>();
        }
        return this.workRequestServiceCloseReplyDTO;
    }

}
