/*
 * Holds a list of WorkRequestServiceReadRequestDTO entries that JAXB maps to and from the
 * ArrayOfWorkRequestServiceReadRequestDTO XML type, with one repeated element per entry.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReadRequestDTO", propOrder = {
        "workRequestServiceReadRequestDTO"
})
public class ArrayOfWorkRequestServiceReadRequestDTO {

    // A null entry is marshalled as a nil element instead of being skipped.
    @XmlElement(name = "WorkRequestServiceReadRequestDTO", nillable = true)
    protected List<WorkRequestServiceReadRequestDTO> workRequestServiceReadRequestDTO;

    // Creates the list empty on the first call and returns the live list. Callers add entries
    // through it, because there is no setter.
    public List<WorkRequestServiceReadRequestDTO> getWorkRequestServiceReadRequestDTO() {
        if (workRequestServiceReadRequestDTO == null) {
            workRequestServiceReadRequestDTO = new ArrayList<WorkRequestServiceReadRequestDTO>();
        }
        return this.workRequestServiceReadRequestDTO;
    }

}
