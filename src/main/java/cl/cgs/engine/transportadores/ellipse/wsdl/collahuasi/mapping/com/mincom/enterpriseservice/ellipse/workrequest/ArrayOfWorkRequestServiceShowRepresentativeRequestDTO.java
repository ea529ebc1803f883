/*
 * Groups WorkRequestServiceShowRepresentativeRequestDTO entries for JAXB, which writes each one as
 * a child of an ArrayOfWorkRequestServiceShowRepresentativeRequestDTO element.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceShowRepresentativeRequestDTO", propOrder = {
        "workRequestServiceShowRepresentativeRequestDTO"
})
public class ArrayOfWorkRequestServiceShowRepresentativeRequestDTO {

    // nillable lets a null entry go out as a nil child element, so the receiver sees as many
    // entries as the list holds.
    @XmlElement(name = "WorkRequestServiceShowRepresentativeRequestDTO", nillable = true)
    protected List<WorkRequestServiceShowRepresentativeRequestDTO> workRequestServiceShowRepresentativeRequestDTO;

    // There is no setter. Callers add entries to the list returned here, which is created empty on
    // first use.
    public List<WorkRequestServiceShowRepresentativeRequestDTO> getWorkRequestServiceShowRepresentativeRequestDTO() {
        if (workRequestServiceShowRepresentativeRequestDTO == null) {
            workRequestServiceShowRepresentativeRequestDTO = new ArrayList<WorkRequestServiceShowRepresentativeRequestDTO>();
        }
        return this.workRequestServiceShowRepresentativeRequestDTO;
    }

}
