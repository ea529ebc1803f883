package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workrequest;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkRequestServiceCopyTextToWORequestDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkRequestServiceCopyTextToWORequestDTO", propOrder = {
    "requestId",
    "requiredAttributes",
    "workOrder"
})
public class WorkRequestServiceCopyTextToWORequestDTO
    extends AbstractDTO
{

    // Field names and their propOrder entries must match exactly; a rename in one place only
    // breaks JAXB binding.
    protected String requestId;
    // The required-attributes object is optional in this class; left null, it is not written to
    // the request.
    protected WorkRequestServiceCopyTextToWORequiredAttributesDTO requiredAttributes;
    // Holds the nested work order as given; this class adds no checks or defaults.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad requestId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestId() {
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
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkRequestServiceCopyTextToWORequiredAttributesDTO }
     *     
     */
    public WorkRequestServiceCopyTextToWORequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkRequestServiceCopyTextToWORequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkRequestServiceCopyTextToWORequiredAttributesDTO value) {
        this.requiredAttributes = value;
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
