package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the repeated reply elements. The list is exposed live, and there is no setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceBatchCreateEstReplyDTO", propOrder = {
    "workRequestServiceBatchCreateEstReplyDTO"
})
public class ArrayOfWorkRequestServiceBatchCreateEstReplyDTO {

    // Nillable entries mean the unmarshalled list may contain null items alongside real replies.
    @XmlElement(name = "WorkRequestServiceBatchCreateEstReplyDTO", nillable = true)
    protected List<WorkRequestServiceBatchCreateEstReplyDTO> workRequestServiceBatchCreateEstReplyDTO;

    /**
     * Gets the value of the workRequestServiceBatchCreateEstReplyDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceBatchCreateEstReplyDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceBatchCreateEstReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceBatchCreateEstReplyDTO }
     * 
     * 
     */
    public List<WorkRequestServiceBatchCreateEstReplyDTO> getWorkRequestServiceBatchCreateEstReplyDTO() {
        // Initialised on first call, so a reply without entries yields an empty list, never null.
        if (workRequestServiceBatchCreateEstReplyDTO == null) {
            workRequestServiceBatchCreateEstReplyDTO = new ArrayList<WorkRequestServiceBatchCreateEstReplyDTO>();
        }
        return this.workRequestServiceBatchCreateEstReplyDTO;
    }

}
