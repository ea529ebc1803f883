/*
 * Binds a list of WorkRequestServiceReallocatePriorityRequestDTO entries to the
 * ArrayOfWorkRequestServiceReallocatePriorityRequestDTO XML type, and each entry becomes one
 * repeated child element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReallocatePriorityRequestDTO", propOrder = {
        "workRequestServiceReallocatePriorityRequestDTO"
})
public class ArrayOfWorkRequestServiceReallocatePriorityRequestDTO {

    // nillable lets a null list entry travel as an element marked nil instead of being left out.
    @XmlElement(name = "WorkRequestServiceReallocatePriorityRequestDTO", nillable = true)
    protected List<WorkRequestServiceReallocatePriorityRequestDTO> workRequestServiceReallocatePriorityRequestDTO;

    // Lazily creates an empty ArrayList and returns that same instance on every later call.
    // Changes made through it are what gets marshalled.
    public List<WorkRequestServiceReallocatePriorityRequestDTO> getWorkRequestServiceReallocatePriorityRequestDTO() {
        if (workRequestServiceReallocatePriorityRequestDTO == null) {
            workRequestServiceReallocatePriorityRequestDTO = new ArrayList<WorkRequestServiceReallocatePriorityRequestDTO>();
        }
        return this.workRequestServiceReallocatePriorityRequestDTO;
    }

}
