package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 				 Work Order Bulk Reschedule (DUL093)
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
 *         &lt;element name="out" type="{http://service.ellipse.enterpriseservice.mincom.com/workOrder}workOrderServiceBulkReScheduleWorkOrderReplyDTO" nillable="true"/>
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
@XmlRootElement(name = "bulkReScheduleWorkOrderResponse")
public class BulkReScheduleWorkOrderResponse {

    // The out element is nillable, so a bulk reschedule response can leave this field null even
    // though the element is present. Check for null before use.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkReScheduleWorkOrderReplyDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderReplyDTO }
     *     
     */
    public WorkOrderServiceBulkReScheduleWorkOrderReplyDTO getOut() {
        // This may return null for a nil reply element.
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkReScheduleWorkOrderReplyDTO }
     *     
     */
    public void setOut(WorkOrderServiceBulkReScheduleWorkOrderReplyDTO value) {
        // This stores the reference as given. null marshals as xsi:nil.
        this.out = value;
    }

}
