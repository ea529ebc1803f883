package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request batch wrapper. Items are appended through the live list the getter returns, in the order
 * they will be marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceBatchCreateEstRequestDTO", propOrder = {
    "workRequestServiceBatchCreateEstRequestDTO"
})
public class ArrayOfWorkRequestServiceBatchCreateEstRequestDTO {

    // Nillable, so null items placed in the list are sent as xsi:nil elements, not dropped.
    @XmlElement(name = "WorkRequestServiceBatchCreateEstRequestDTO", nillable = true)
    protected List<WorkRequestServiceBatchCreateEstRequestDTO> workRequestServiceBatchCreateEstRequestDTO;

    /**
     * Gets the value of the workRequestServiceBatchCreateEstRequestDTO property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the workRequestServiceBatchCreateEstRequestDTO property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWorkRequestServiceBatchCreateEstRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WorkRequestServiceBatchCreateEstRequestDTO }
     * 
     * 
     */
    public List<WorkRequestServiceBatchCreateEstRequestDTO> getWorkRequestServiceBatchCreateEstRequestDTO() {
        // Lazy creation guarantees a non-null list. Repeated calls return the same instance, so
        // additions accumulate.
        if (workRequestServiceBatchCreateEstRequestDTO == null) {
            workRequestServiceBatchCreateEstRequestDTO = new ArrayList<WorkRequestServiceBatchCreateEstRequestDTO>();
        }
        return this.workRequestServiceBatchCreateEstRequestDTO;
    }

}
