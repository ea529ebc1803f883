package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and a fixed element order apply; the order here differs from the reply type because
 * the description fields are absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkCloseWorkOrderRequestDTO", propOrder = {
    "closedDate",
    "closedTime",
    "completedBy",
    "completedCode",
    "crteInsitu",
    "districtCode",
    "requiredAttributes",
    "workOrder"
})
public class WorkOrderServiceBulkCloseWorkOrderRequestDTO
    extends AbstractDTO
{

    // Sent unparsed; the format the service accepts is not checked in this type.
    protected String closedDate;
    protected String closedTime;
    protected String completedBy;
    protected String completedCode;
    protected String crteInsitu;
    protected String districtCode;
    // Decides which reply fields come back, through the matching returnX flags.
    protected WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO requiredAttributes;
    // The only non-string value the request carries apart from requiredAttributes.
    protected WorkOrderDTO workOrder;

    /**
     * Obtiene el valor de la propiedad closedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedDate() {
        return closedDate;
    }

    /**
     * Define el valor de la propiedad closedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedDate(String value) {
        this.closedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad closedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClosedTime() {
        return closedTime;
    }

    /**
     * Define el valor de la propiedad closedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClosedTime(String value) {
        this.closedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad completedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        return completedBy;
    }

    /**
     * Define el valor de la propiedad completedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedBy(String value) {
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCode() {
        return completedCode;
    }

    /**
     * Define el valor de la propiedad completedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCode(String value) {
        this.completedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad crteInsitu.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCrteInsitu() {
        return crteInsitu;
    }

    /**
     * Define el valor de la propiedad crteInsitu.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCrteInsitu(String value) {
        this.crteInsitu = value;
    }

    /**
     * Obtiene el valor de la propiedad districtCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
    }

    /**
     * Obtiene el valor de la propiedad requiredAttributes.
     * 
     * @return
     *     possible object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO }
     *     
     */
    public WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     * 
     * @param value
     *     allowed object is
     *     {@link WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO }
     *     
     */
    public void setRequiredAttributes(WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO value) {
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
