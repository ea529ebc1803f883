package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Assign (DUL402)
 * 			
 * 
 * <p>Clase Java para anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceAssignToIndividualReplyDTO" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "assignToIndividualResponse")
public class AssignToIndividualResponse {

    // The reply element is required and nillable, so a response can carry an out element marked
    // nil. In that case this field is null, and callers must check it before reading the
    // assignment result.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAssignToIndividualReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAssignToIndividualReplyDTO }
     *     
     */
    public WorkOrderServiceAssignToIndividualReplyDTO getOut() {
        // This may return null when the service sent a nil out element. Check it before
        // dereferencing.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAssignToIndividualReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceAssignToIndividualReplyDTO value) {
        // This stores the reference as given. A null marshals as a nil out element.
        this.out = value;
    }

}
