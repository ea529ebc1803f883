package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractRequiredAttributesDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java de WorkOrderServicePrintJobCardRequiredAttributesDTO complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServicePrintJobCardRequiredAttributesDTO", propOrder = {
    "returnEmailAddress",
    "returnFaxNumber",
    "returnJobCardMed",
    "returnMERInboxUser",
    "returnMERInboxUserDescription",
    "returnNoOfTasks",
    "returnPrinterId",
    "returnPrinterIdDescription",
    "returnTaskUUid",
    "returnUUid",
    "returnWorkOrder",
    "returnWorkOrderDesc",
    "returnWorkOrderTask"
})
public class WorkOrderServicePrintJobCardRequiredAttributesDTO
    extends AbstractRequiredAttributesDTO
{

    // With field access, JAXB binds these fields directly, so renaming one changes the XML element
    // name unless an annotation pins it, and the propOrder list must be kept in step with the
    // field names.
    protected String returnEmailAddress;
    protected String returnFaxNumber;
    protected String returnJobCardMed;
    protected String returnMERInboxUser;
    protected String returnMERInboxUserDescription;
    // Held as a String even though the name suggests a count; no parsing or range check happens
    // here, so any text passes through unchanged.
    protected String returnNoOfTasks;
    protected String returnPrinterId;
    protected String returnPrinterIdDescription;
    // Every field starts as null; JAXB leaves a field null when its element is absent, and a null
    // field is left out when the object is written back out.
    protected String returnTaskUUid;
    protected String returnUUid;
    protected String returnWorkOrder;
    protected String returnWorkOrderDesc;
    // The order of elements in the written XML follows propOrder, not the order these fields are
    // declared in.
    protected String returnWorkOrderTask;

    /**
     * Obtiene el valor de la propiedad returnEmailAddress.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnEmailAddress() {
        // Plain accessors with no validation or copying; null is a legal value for every property
        // of this class.
        return returnEmailAddress;
    }

    /**
     * Define el valor de la propiedad returnEmailAddress.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnEmailAddress(String value) {
        this.returnEmailAddress = value;
    }

    /**
     * Obtiene el valor de la propiedad returnFaxNumber.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnFaxNumber() {
        return returnFaxNumber;
    }

    /**
     * Define el valor de la propiedad returnFaxNumber.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnFaxNumber(String value) {
        this.returnFaxNumber = value;
    }

    /**
     * Obtiene el valor de la propiedad returnJobCardMed.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnJobCardMed() {
        return returnJobCardMed;
    }

    /**
     * Define el valor de la propiedad returnJobCardMed.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnJobCardMed(String value) {
        this.returnJobCardMed = value;
    }

    /**
     * Obtiene el valor de la propiedad returnMERInboxUser.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMERInboxUser() {
        return returnMERInboxUser;
    }

    /**
     * Define el valor de la propiedad returnMERInboxUser.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMERInboxUser(String value) {
        this.returnMERInboxUser = value;
    }

    /**
     * Obtiene el valor de la propiedad returnMERInboxUserDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnMERInboxUserDescription() {
        return returnMERInboxUserDescription;
    }

    /**
     * Define el valor de la propiedad returnMERInboxUserDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnMERInboxUserDescription(String value) {
        this.returnMERInboxUserDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnNoOfTasks.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnNoOfTasks() {
        return returnNoOfTasks;
    }

    /**
     * Define el valor de la propiedad returnNoOfTasks.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnNoOfTasks(String value) {
        this.returnNoOfTasks = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPrinterId.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPrinterId() {
        return returnPrinterId;
    }

    /**
     * Define el valor de la propiedad returnPrinterId.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPrinterId(String value) {
        this.returnPrinterId = value;
    }

    /**
     * Obtiene el valor de la propiedad returnPrinterIdDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnPrinterIdDescription() {
        return returnPrinterIdDescription;
    }

    /**
     * Define el valor de la propiedad returnPrinterIdDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnPrinterIdDescription(String value) {
        this.returnPrinterIdDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad returnTaskUUid.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnTaskUUid() {
        return returnTaskUUid;
    }

    /**
     * Define el valor de la propiedad returnTaskUUid.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnTaskUUid(String value) {
        this.returnTaskUUid = value;
    }

    /**
     * Obtiene el valor de la propiedad returnUUid.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnUUid() {
        return returnUUid;
    }

    /**
     * Define el valor de la propiedad returnUUid.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnUUid(String value) {
        this.returnUUid = value;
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

    /**
     * Obtiene el valor de la propiedad returnWorkOrderDesc.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderDesc() {
        return returnWorkOrderDesc;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderDesc.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderDesc(String value) {
        this.returnWorkOrderDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad returnWorkOrderTask.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReturnWorkOrderTask() {
        return returnWorkOrderTask;
    }

    /**
     * Define el valor de la propiedad returnWorkOrderTask.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReturnWorkOrderTask(String value) {
        this.returnWorkOrderTask = value;
    }

}
