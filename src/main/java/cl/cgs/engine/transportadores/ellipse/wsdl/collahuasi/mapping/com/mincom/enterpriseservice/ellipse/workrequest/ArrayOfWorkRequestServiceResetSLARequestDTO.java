/*
 * Holds the WorkRequestServiceResetSLARequestDTO entries of an
 * ArrayOfWorkRequestServiceResetSLARequestDTO value. JAXB serialises the list field directly, and
 * callers reach it through one getter.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceResetSLARequestDTO", propOrder = {
        "workRequestServiceResetSLARequestDTO"
})
public class ArrayOfWorkRequestServiceResetSLARequestDTO {

    @XmlElement(name = "WorkRequestServiceResetSLARequestDTO", nillable = true)
    protected List<WorkRequestServiceResetSLARequestDTO> workRequestServiceResetSLARequestDTO;

    // An untouched holder marshals with no child elements. The first call turns the null field
    // into an empty list, and later calls return that same list.
    public List<WorkRequestServiceResetSLARequestDTO> getWorkRequestServiceResetSLARequestDTO() {
        if (workRequestServiceResetSLARequestDTO == null) {
            workRequestServiceResetSLARequestDTO = new ArrayList<WorkRequestServiceResetSLARequestDTO>();
        }
        return this.workRequestServiceResetSLARequestDTO;
    }

}
