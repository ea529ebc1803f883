package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for a repeated element of the service schema. It exposes only a live list and no setter,
 * so JAXB fills the list through the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceAutoAllocationReplyDTO", propOrder = {
    "workRequestServiceAutoAllocationReplyDTO"
})
public class ArrayOfWorkRequestServiceAutoAllocationReplyDTO {

    // Marked nillable, so list entries may be null when the XML carries an xsi:nil element.
    // Iterate with a null check.
    @XmlElement(name = "WorkRequestServiceAutoAllocationReplyDTO", nillable = true)
    protected List<WorkRequestServiceAutoAllocationReplyDTO> workRequestServiceAutoAllocationReplyDTO;

    /**
     * Gets the value of the workRequestServiceAutoAllocationReplyDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceAutoAllocationReplyDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceAutoAllocationReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceAutoAllocationReplyDTO }
     * 
     * 
     */
    public List<WorkRequestServiceAutoAllocationReplyDTO> getWorkRequestServiceAutoAllocationReplyDTO() {
        // Created lazily, so the getter never returns null, even when the XML had no entries. An
        // empty list then marshals to no child elements.
        if (workRequestServiceAutoAllocationReplyDTO == null) {
            workRequestServiceAutoAllocationReplyDTO = new ArrayList<WorkRequestServiceAutoAllocationReplyDTO>();
        }
        return this.workRequestServiceAutoAllocationReplyDTO;
    }

}
