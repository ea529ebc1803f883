/*
 * Groups WorkRequestServiceReopenRequestDTO entries so JAXB can write them as the repeated
 * children of an ArrayOfWorkRequestServiceReopenRequestDTO XML element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceReopenRequestDTO", propOrder = {
        "workRequestServiceReopenRequestDTO"
})
public class ArrayOfWorkRequestServiceReopenRequestDTO {

    // Every entry uses the element name WorkRequestServiceReopenRequestDTO, and null entries are
    // kept as nil elements.
    @XmlElement(name = "WorkRequestServiceReopenRequestDTO", nillable = true)
    protected List<WorkRequestServiceReopenRequestDTO> workRequestServiceReopenRequestDTO;

    // There is no setter, so fill the request by adding to the list this returns.
    public List<WorkRequestServiceReopenRequestDTO> getWorkRequestServiceReopenRequestDTO() {
        if (workRequestServiceReopenRequestDTO == null) {
            workRequestServiceReopenRequestDTO = new ArrayList<WorkRequestServiceReopenRequestDTO>();
        }
        return this.workRequestServiceReopenRequestDTO;
    }

}
