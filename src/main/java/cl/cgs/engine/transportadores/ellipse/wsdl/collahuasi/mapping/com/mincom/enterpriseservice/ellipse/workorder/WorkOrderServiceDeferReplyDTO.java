package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServiceDeferReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServiceDeferReplyDTO", propOrder = {
    "completedBy",
    "completedByDescription",
    "completedCode",
    "completedCodeDescription",
    "protectLevel",
    "workOrderStatusM",
    "workOrderStatusMDescription"
})
public class WorkOrderServiceDeferReplyDTO
    extends AbstractReplyDTO
{

    // These fields are bound directly by JAXB because the class uses field access, so renaming a
    // field changes the XML element name unless an annotation pins it. Their declaration names
    // must also match the propOrder list exactly, or the JAXB context fails to build.
    protected String completedBy;
    protected String completedByDescription;
    protected String completedCode;
    protected String completedCodeDescription;
    protected String protectLevel;
    protected String workOrderStatusM;
    // The element order on the wire follows propOrder, not the order of these declarations.
    // Reordering the fields alone therefore changes nothing in the XML, while editing propOrder
    // does.
    protected String workOrderStatusMDescription;

    /**
     * Obtiene el valor de la propiedad completedBy.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedBy() {
        // Returns null when the reply carried no such element, so callers must handle an absent
        // value rather than assume an empty string.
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
        // The value is stored as given, with no trimming or validation. A null here makes the
        // element absent when marshalled.
        this.completedBy = value;
    }

    /**
     * Obtiene el valor de la propiedad completedByDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedByDescription() {
        return completedByDescription;
    }

    /**
     * Define el valor de la propiedad completedByDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedByDescription(String value) {
        this.completedByDescription = value;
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
     * Obtiene el valor de la propiedad completedCodeDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompletedCodeDescription() {
        return completedCodeDescription;
    }

    /**
     * Define el valor de la propiedad completedCodeDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompletedCodeDescription(String value) {
        this.completedCodeDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad protectLevel.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProtectLevel() {
        return protectLevel;
    }

    /**
     * Define el valor de la propiedad protectLevel.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProtectLevel(String value) {
        this.protectLevel = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusM.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusM() {
        // The status is kept as a raw string from the reply and is never parsed or checked against
        // a list of codes in this class.
        return workOrderStatusM;
    }

    /**
     * Define el valor de la propiedad workOrderStatusM.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusM(String value) {
        this.workOrderStatusM = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderStatusMDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkOrderStatusMDescription() {
        return workOrderStatusMDescription;
    }

    /**
     * Define el valor de la propiedad workOrderStatusMDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkOrderStatusMDescription(String value) {
        this.workOrderStatusMDescription = value;
    }

}
