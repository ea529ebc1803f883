package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeferRequiredAttributesDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeferRequiredAttributesDTO", propOrder = {
    "returnCompletedBy",
    "returnCompletedByDescription",
    "returnCompletedCode",
    "returnCompletedCodeDescription",
    "returnProtectLevel",
    "returnWorkOrderStatusM",
    "returnWorkOrderStatusMDescription"
})
public class WorkOrderServiceDeferRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // Each field here pairs with a reply field of the same name minus the "return" prefix in
    // WorkOrderServiceDeferReplyDTO, one for each of its seven values. A new reply field needs a
    // matching entry here, and the two propOrder lists are kept in the same sequence.
    protected String returnCompletedBy;
    protected String returnCompletedByDescription;
    protected String returnCompletedCode;
    protected String returnCompletedCodeDescription;
    protected String returnProtectLevel;
    protected String returnWorkOrderStatusM;
    // The flags are typed String rather than boolean, so JAXB does no coercion and any text set
    // here is sent as is.
    protected String returnWorkOrderStatusMDescription;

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
        // Stored verbatim, and a null leaves the element out entirely rather than sending an empty
        // one.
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
     * Obtiene el valor de la propiedad returnProtectLevel.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnProtectLevel() {
        return returnProtectLevel;
    }

    /**
     * Define el valor de la propiedad returnProtectLevel.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnProtectLevel(String value) {
        this.returnProtectLevel = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusM.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusM() {
        return returnWorkOrderStatusM;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusM.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusM(String value) {
        this.returnWorkOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderStatusMDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderStatusMDescription() {
        return returnWorkOrderStatusMDescription;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderStatusMDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderStatusMDescription(String value) {
        this.returnWorkOrderStatusMDescription = value;
    }

}
