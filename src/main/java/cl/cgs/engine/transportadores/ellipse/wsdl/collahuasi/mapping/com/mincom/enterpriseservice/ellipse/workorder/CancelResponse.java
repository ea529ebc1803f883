package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 WO Cancellation (DUL015)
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
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceCancelReplyDTO" nillable="true"/>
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
@XmlRootElement(name = "cancelResponse")
public class CancelResponse {

    // out is nillable, so a cancel response may carry a nil element, leaving this field null.
    // Callers must null-check it.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceCancelReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceCancelReplyDTO }
     *     
     */
    public WorkOrderServiceCancelReplyDTO getOut() {
        // This can return null for a nil reply.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceCancelReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceCancelReplyDTO value) {
        // This stores the reference. A null value marshals as a nil out element.
        this.out = value;
    }

}
