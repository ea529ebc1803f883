package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCopyTextToWOReplyDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCopyTextToWOReplyDTO", propOrder = {
    "extendedDesc",
    "extendedDescExists",
    "requestId",
    "workOrder"
})
public class WorkRequestServiceCopyTextToWOReplyDTO
    extends AbstractReplyDTO
{

    // Text fields stay as strings; extendedDescExists is a String, not a boolean, so compare its
    // content, not its truth value.
    protected String extendedDesc;
    protected String extendedDescExists;
    protected String requestId;
    // The work order is a nested complex type; null means the element was absent from the reply.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad extendedDesc.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedDesc() {
        // Plain field read; returns null when the element was absent.
        return extendedDesc;
    }

    /**
     * Define el valor de la propiedad extendedDesc.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedDesc(String value) {
        this.extendedDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad extendedDescExists.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtendedDescExists() {
        return extendedDescExists;
    }

    /**
     * Define el valor de la propiedad extendedDescExists.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtendedDescExists(String value) {
        this.extendedDescExists = value;
    }

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
        // Returns null when the reply carried no request id.
        return requestId;
    }

    /**
     * Define el valor de la propiedad requestId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestId(String value) {
        this.requestId = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderDTO }
     *     
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderDTO }
     *     
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

}
