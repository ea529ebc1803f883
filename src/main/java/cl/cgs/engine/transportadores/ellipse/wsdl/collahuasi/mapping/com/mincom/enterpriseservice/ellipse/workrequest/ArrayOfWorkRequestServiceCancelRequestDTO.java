package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cancel request batch. Add items through the returned list, because no setter exists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCancelRequestDTO", propOrder = {
    "workRequestServiceCancelRequestDTO"
})
public class ArrayOfWorkRequestServiceCancelRequestDTO {

    // Nillable, so null list entries are marshalled as xsi:nil elements.
    @XmlElement(name = "WorkRequestServiceCancelRequestDTO", nillable = true)
    protected List<WorkRequestServiceCancelRequestDTO> workRequestServiceCancelRequestDTO;

    /**
     * Gets the value of the workRequestServiceCancelRequestDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceCancelRequestDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceCancelRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceCancelRequestDTO }
     * 
     * 
     */
    public List<WorkRequestServiceCancelRequestDTO> getWorkRequestServiceCancelRequestDTO() {
        // The list is created on first access. Later calls return the same instance.
        if (workRequestServiceCancelRequestDTO == null) {
            workRequestServiceCancelRequestDTO = new ArrayList<WorkRequestServiceCancelRequestDTO>();
        }
        return this.workRequestServiceCancelRequestDTO;
    }

}
