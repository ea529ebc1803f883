package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Estimates (DUL265)
 * 
 * <p>Clase Java para ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WorkOrderServiceUpdateEstimatesRequestDTO" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceUpdateEstimatesRequestDTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO", propOrder = {
    "workOrderServiceUpdateEstimatesRequestDTO"
})
public class ArrayOfWorkOrderServiceUpdateEstimatesRequestDTO {

    // Each list entry becomes one WorkOrderServiceUpdateEstimatesRequestDTO element, in list
    // order. Because the element is nillable, a null entry is written as an empty element marked
    // xsi:nil rather than being dropped, so the receiver still sees a slot for it.
    @XmlElement(name = "WorkOrderServiceUpdateEstimatesRequestDTO", nillable = true)
    protected List<WorkOrderServiceUpdateEstimatesRequestDTO> workOrderServiceUpdateEstimatesRequestDTO;

    /**
     * Gets the value of the workOrderServiceUpdateEstimatesRequestDTO property.
     * 
     * <p>
     * Esto accede a la propiedad de la lista de objetos reales. Por tanto, cualquier modificación que se realice en el objeto devuelto
     * se reflejará en la propiedad. Por ejemplo, para añadir un nuevo elemento, haga lo siguiente.
     * <pre>
     *    getWorkOrderServiceUpdateEstimatesRequestDTO().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Los objetos de los siguientes tipos son posibles para esta lista:
     * {@link WorkOrderServiceUpdateEstimatesRequestDTO }
     * 
     * 
     * @return
     *     The value of the workOrderServiceUpdateEstimatesRequestDTO property.
     */
    public List<WorkOrderServiceUpdateEstimatesRequestDTO> getWorkOrderServiceUpdateEstimatesRequestDTO() {
        // The list is created on first access because there is no setter. Callers add estimates
        // through the returned live list. With field access, JAXB fills the field directly when
        // reading, so an input with no entries can leave the field null until this getter runs.
        if (workOrderServiceUpdateEstimatesRequestDTO == null) {
            workOrderServiceUpdateEstimatesRequestDTO = new ArrayList<WorkOrderServiceUpdateEstimatesRequestDTO>();
        }
        // This returns the live list, not a copy. Anything added or removed here is what gets
        // marshalled. An empty list produces a wrapper with no child elements, which the schema
        // allows because minOccurs is 0.
        return this.workOrderServiceUpdateEstimatesRequestDTO;
    }

}
