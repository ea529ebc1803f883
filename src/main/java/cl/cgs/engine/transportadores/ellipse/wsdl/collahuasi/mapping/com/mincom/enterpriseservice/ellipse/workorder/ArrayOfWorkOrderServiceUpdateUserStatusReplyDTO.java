package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Work Order User Status (DUL044)
 * 
 * <p>Clase Java para ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WorkOrderServiceUpdateUserStatusReplyDTO" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceUpdateUserStatusReplyDTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO", propOrder = {
    "workOrderServiceUpdateUserStatusReplyDTO"
})
public class ArrayOfWorkOrderServiceUpdateUserStatusReplyDTO {

    // Each list entry maps to one WorkOrderServiceUpdateUserStatusReplyDTO element, in order. The
    // element is nillable, so a null entry read from a reply stays as a null in the list. Code
    // walking the replies has to check each item for null.
    @XmlElement(name = "WorkOrderServiceUpdateUserStatusReplyDTO", nillable = true)
    protected List<WorkOrderServiceUpdateUserStatusReplyDTO> workOrderServiceUpdateUserStatusReplyDTO;

    /**
     * Gets the value of the workOrderServiceUpdateUserStatusReplyDTO property.
     * 
     * <p>
     * Esto accede a la propiedad de la lista de objetos reales. Por tanto, cualquier modificación que se realice en el objeto devuelto
     * se reflejará en la propiedad. Por ejemplo, para añadir un nuevo elemento, haga lo siguiente.
     * <pre>
     *    getWorkOrderServiceUpdateUserStatusReplyDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Los objetos de los siguientes tipos son posibles para esta lista:
     * {@link WorkOrderServiceUpdateUserStatusReplyDTO }
     * 
     * 
     * @return
     *     The value of the workOrderServiceUpdateUserStatusReplyDTO property.
     */
    public List<WorkOrderServiceUpdateUserStatusReplyDTO> getWorkOrderServiceUpdateUserStatusReplyDTO() {
        // JAXB sets this field directly during unmarshalling, so a reply with no status entries
        // can leave it null. Creating the list here means callers always get a list, possibly
        // empty, and never null.
        if (workOrderServiceUpdateUserStatusReplyDTO == null) {
            workOrderServiceUpdateUserStatusReplyDTO = new ArrayList<WorkOrderServiceUpdateUserStatusReplyDTO>();
        }
        // This returns the live backing list. Changes made through it are visible to later reads
        // and to any re-marshalling of this object.
        return this.workOrderServiceUpdateUserStatusReplyDTO;
    }

}
