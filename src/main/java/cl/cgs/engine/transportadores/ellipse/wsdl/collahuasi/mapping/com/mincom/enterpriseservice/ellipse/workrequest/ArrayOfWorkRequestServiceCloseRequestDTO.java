package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Close request batch. Items are added through the live list returned by the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceCloseRequestDTO", propOrder = {
    "workRequestServiceCloseRequestDTO"
})
public class ArrayOfWorkRequestServiceCloseRequestDTO {

    // Nillable, so a null entry is written as an xsi:nil element.
    @XmlElement(name = "WorkRequestServiceCloseRequestDTO", nillable = true)
    protected List<WorkRequestServiceCloseRequestDTO> workRequestServiceCloseRequestDTO;

    /**
     * Gets the value of the workRequestServiceCloseRequestDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceCloseRequestDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceCloseRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceCloseRequestDTO }
     * 
     * 
     */
    public List<WorkRequestServiceCloseRequestDTO> getWorkRequestServiceCloseRequestDTO() {
        // Created once on first access and shared afterwards, so additions persist.
        if (workRequestServiceCloseRequestDTO == null) {
            workRequestServiceCloseRequestDTO = new ArrayList<WorkRequestServiceCloseRequestDTO>();
        }
        return this.workRequestServiceCloseRequestDTO;
    }

}
