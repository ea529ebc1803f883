package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Work Order Bulk Close (DUL092)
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
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceBulkCloseWorkOrderReplyDTO" nillable="true"/>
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
@XmlRootElement(name = "bulkCloseWorkOrderResponse")
public class BulkCloseWorkOrderResponse {

    // out is nillable, so a bulk close response may carry it as nil. This field then stays null
    // and must be checked before reading results.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkCloseWorkOrderReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderReplyDTO }
     *     
     */
    public WorkOrderServiceBulkCloseWorkOrderReplyDTO getOut() {
        // This can return null when the reply element was nil.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceBulkCloseWorkOrderReplyDTO value) {
        // This stores the reference unchanged. null is written as a nil out element.
        this.out = value;
    }

}
