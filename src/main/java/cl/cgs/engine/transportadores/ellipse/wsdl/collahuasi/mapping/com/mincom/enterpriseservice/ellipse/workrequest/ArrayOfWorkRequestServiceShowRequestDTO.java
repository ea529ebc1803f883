/*
 * Holds the WorkRequestServiceShowRequestDTO entries of an ArrayOfWorkRequestServiceShowRequestDTO
 * XML value, and JAXB binds the field directly.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkRequestServiceShowRequestDTO", propOrder = {
        "workRequestServiceShowRequestDTO"
})
public class ArrayOfWorkRequestServiceShowRequestDTO {

    @XmlElement(name = "WorkRequestServiceShowRequestDTO", nillable = true)
    protected List<WorkRequestServiceShowRequestDTO> workRequestServiceShowRequestDTO;

    // Creates the list on the first call, so a new holder gives an empty list to add to, and
    // returns that same list afterwards. For example, adding three entries marshals three child
    // elements in that order.
    public List<WorkRequestServiceShowRequestDTO> getWorkRequestServiceShowRequestDTO() {
        if (workRequestServiceShowRequestDTO == null) {
            workRequestServiceShowRequestDTO = new ArrayList<WorkRequestServiceShowRequestDTO>();
        }
        return this.workRequestServiceShowRequestDTO;
    }

}
