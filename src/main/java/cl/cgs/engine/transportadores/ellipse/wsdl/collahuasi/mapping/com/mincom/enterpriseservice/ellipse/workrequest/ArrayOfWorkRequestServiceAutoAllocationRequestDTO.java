package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for a repeated request element with no setter. Callers build the batch by adding to the
 * list the getter returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceAutoAllocationRequestDTO", propOrder = {
    "workRequestServiceAutoAllocationRequestDTO"
})
public class ArrayOfWorkRequestServiceAutoAllocationRequestDTO {

    // Marked nillable, so a null entry added to this list is written as an xsi:nil element rather
    // than skipped.
    @XmlElement(name = "WorkRequestServiceAutoAllocationRequestDTO", nillable = true)
    protected List<WorkRequestServiceAutoAllocationRequestDTO> workRequestServiceAutoAllocationRequestDTO;

    /**
     * Gets the value of the workRequestServiceAutoAllocationRequestDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceAutoAllocationRequestDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceAutoAllocationRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceAutoAllocationRequestDTO }
     * 
     * 
     */
    public List<WorkRequestServiceAutoAllocationRequestDTO> getWorkRequestServiceAutoAllocationRequestDTO() {
        // Lazily created on first access. Merely calling the getter leaves an empty list in place,
        // and the getter never returns null.
        if (workRequestServiceAutoAllocationRequestDTO == null) {
            workRequestServiceAutoAllocationRequestDTO = new ArrayList<WorkRequestServiceAutoAllocationRequestDTO>();
        }
        return this.workRequestServiceAutoAllocationRequestDTO;
    }

}
