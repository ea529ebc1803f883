package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper root element for the multipleBulkCloseWorkOrder operation's reply; JAXB binds the fields
 * directly, so the getter and setter are not used when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "multipleBulkCloseWorkOrderResponse")
public class MultipleBulkCloseWorkOrderResponse {

    // Required and nillable: the element must appear, but it may carry xsi:nil, so getOut can
    // return null after unmarshalling.
    @XmlElement(required = true, nillable = true)
    protected WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO out;

    /**
     * Obtiene el valor de la propiedad out.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO }
     *     
     */
    public WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO getOut() {
        return out;
    }

    /**
     * Define el valor de la propiedad out.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO }
     *     
     */
    public void setOut(WorkOrderServiceBulkCloseWorkOrderReplyCollectionDTO value) {
        this.out = value;
    }

}
