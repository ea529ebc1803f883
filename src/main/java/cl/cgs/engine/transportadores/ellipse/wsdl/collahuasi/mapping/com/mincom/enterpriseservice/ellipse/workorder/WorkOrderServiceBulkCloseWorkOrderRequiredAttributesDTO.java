package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Lists one flag for each field of the bulk close reply, including the description fields, which
 * the request itself cannot set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO", propOrder = {
    "returnClosedDate",
    "returnClosedTime",
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDescription",
    "returnCrteInsitu",
    "returnDistrictCode",
    "returnDistrictCodeDescription",
    "returnWorkOrder"
})
public class WorkOrderServiceBulkCloseWorkOrderRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each flag matches the reply field of the same name without the return prefix, for example
    // returnClosedDate with closedDate.
    protected String returnClosedDate;
    protected String returnClosedTime;
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    // Keeps the field name exactly as used by the crteInsitu reply property, so the pairing holds.
    protected String returnCrteInsitu;
    protected String returnDistrictCode;
    protected String returnDistrictCodeDescription;
    // A string flag even though the workOrder it controls is a structured type.
    protected String returnWorkOrder;

    /**
     * Obtiene el valor de la propiedad returnClosedDate.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedDate() {
        return returnClosedDate;
    }

    /**
     * Define el valor de la propiedad returnClosedDate.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedDate(String value) {
        this.returnClosedDate = value;
    }

    /**
     * Obtiene el valor de la propiedad returnClosedTime.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnClosedTime() {
        return returnClosedTime;
    }

    /**
     * Define el valor de la propiedad returnClosedTime.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnClosedTime(String value) {
        this.returnClosedTime = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedBy() {
        return returnCompletedBy;
    }

    /**
     * Define el valor de la propiedad returnCompletedBy.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedBy(String value) {
        this.returnCompletedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedByDescription() {
        return returnCompletedByDescription;
    }

    /**
     * Define el valor de la propiedad returnCompletedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedByDescription(String value) {
        this.returnCompletedByDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCode() {
        return returnCompletedCode;
    }

    /**
     * Define el valor de la propiedad returnCompletedCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCode(String value) {
        this.returnCompletedCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCompletedCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCompletedCodeDescription() {
        return returnCompletedCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnCompletedCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCompletedCodeDescription(String value) {
        this.returnCompletedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnCrteInsitu.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnCrteInsitu() {
        return returnCrteInsitu;
    }

    /**
     * Define el valor de la propiedad returnCrteInsitu.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnCrteInsitu(String value) {
        this.returnCrteInsitu = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDistrictCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCode() {
        return returnDistrictCode;
    }

    /**
     * Define el valor de la propiedad returnDistrictCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCode(String value) {
        this.returnDistrictCode = value;
    }

    /**
     * Obtiene el valor de la propiedad returnDistrictCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnDistrictCodeDescription() {
        return returnDistrictCodeDescription;
    }

    /**
     * Define el valor de la propiedad returnDistrictCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnDistrictCodeDescription(String value) {
        this.returnDistrictCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrder.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrder() {
        return returnWorkOrder;
    }

    /**
     * Define el valor de la propiedad returnWorkOrder.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrder(String value) {
        this.returnWorkOrder = value;
    }

}
