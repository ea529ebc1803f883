/*
 * Holds the WorkRequestServiceSetSLARequestDTO entries that JAXB writes as children of an
 * ArrayOfWorkRequestServiceSetSLARequestDTO element, one per entry and in list order.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceSetSLARequestDTO", propOrder = {
        "workRequestServiceSetSLARequestDTO"
})
public class ArrayOfWorkRequestServiceSetSLARequestDTO {

    // A null entry is sent as a nil element instead of being omitted.
    @XmlElement(name = "WorkRequestServiceSetSLARequestDTO", nillable = true)
    protected List<WorkRequestServiceSetSLARequestDTO> workRequestServiceSetSLARequestDTO;

    // Build the request by adding entries to the list returned here. The first call creates it
    // empty.
    public List<WorkRequestServiceSetSLARequestDTO> getWorkRequestServiceSetSLARequestDTO() {
        if (workRequestServiceSetSLARequestDTO == null) {
            workRequestServiceSetSLARequestDTO = new ArrayList<WorkRequestServiceSetSLARequestDTO>();
        }
        return this.workRequestServiceSetSLARequestDTO;
    }

}
