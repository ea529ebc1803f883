package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 auto Requisition (DUL053)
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
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceAutoRequisitionReplyDTO" nillable="true"/>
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
@XmlRootElement(name = "autoRequisitionResponse")
public class AutoRequisitionResponse {

    // The nillable out element means a requisition response can hold null here even though the
    // element is required. Callers must null-check it.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceAutoRequisitionReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceAutoRequisitionReplyDTO }
     *     
     */
    public WorkOrderServiceAutoRequisitionReplyDTO getOut() {
        // This may return null when the reply element was nil.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceAutoRequisitionReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceAutoRequisitionReplyDTO value) {
        // This stores the value directly. null marshals as an xsi:nil out element.
        this.out = value;
    }

}
