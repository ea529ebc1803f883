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
 * <p>Clase Java para ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WorkOrderServiceUpdateUserStatusRequestDTO" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceUpdateUserStatusRequestDTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO", propOrder = {
    "workOrderServiceUpdateUserStatusRequestDTO"
})
public class ArrayOfWorkOrderServiceUpdateUserStatusRequestDTO {

    // Each list entry is written as one WorkOrderServiceUpdateUserStatusRequestDTO element,
    // keeping the list order. The element is nillable, so a null entry is written as an xsi:nil
    // element rather than being skipped.
    @XmlElement(name = "WorkOrderServiceUpdateUserStatusRequestDTO", nillable = true)
    protected List<WorkOrderServiceUpdateUserStatusRequestDTO> workOrderServiceUpdateUserStatusRequestDTO;

    /**
     * Gets the value of the workOrderServiceUpdateUserStatusRequestDTO property.
     * 
     * <p>
     * Esto accede a la propiedad de la lista de objetos reales. Por tanto, cualquier modificación que se realice en el objeto devuelto
     * se reflejará en la propiedad. Por ejemplo, para añadir un nuevo elemento, haga lo siguiente.
     * <pre>
     *    getWorkOrderServiceUpdateUserStatusRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Los objetos de los siguientes tipos son posibles para esta lista:
     * {@link WorkOrderServiceUpdateUserStatusRequestDTO }
     * 
     * 
     * @return
     *     The value of the workOrderServiceUpdateUserStatusRequestDTO property.
     */
    public List<WorkOrderServiceUpdateUserStatusRequestDTO> getWorkOrderServiceUpdateUserStatusRequestDTO() {
        // There is no setter, so requests are built by adding to the list this getter returns. The
        // list is created the first time it is needed. An object that is never touched marshals
        // with no child elements, which the schema allows because minOccurs is 0.
        if (workOrderServiceUpdateUserStatusRequestDTO == null) {
            workOrderServiceUpdateUserStatusRequestDTO = new ArrayList<WorkOrderServiceUpdateUserStatusRequestDTO>();
        }
        // This returns the list held in the field, not a copy. Adding to it is the only way to
        // populate the request.
        return this.workOrderServiceUpdateUserStatusRequestDTO;
    }

}
