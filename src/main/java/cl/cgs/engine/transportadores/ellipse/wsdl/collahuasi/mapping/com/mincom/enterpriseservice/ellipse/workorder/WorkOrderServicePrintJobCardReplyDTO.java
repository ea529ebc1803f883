package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractReplyDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServicePrintJobCardReplyDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServicePrintJobCardReplyDTO", propOrder = {
        "merInboxUser",
        "merInboxUserDescription",
        "uUid",
        "emailAddress",
        "faxNumber",
        "jobCardMed",
        "noOfTasks",
        "printerId",
        "printerIdDescription",
        "taskUUid",
        "workOrder",
        "workOrderDesc",
        "workOrderTask"
})
public class WorkOrderServicePrintJobCardReplyDTO
        extends AbstractReplyDTO
{

    // The explicit name keeps the capital "MER" prefix on the wire. Without it, JAXB would use the
    // field name merInboxUser as the element name.
    @XmlElement(name = "MERInboxUser")
    protected String merInboxUser;
    // The element name is fixed by this annotation, so renaming the field does not change the XML.
    @XmlElement(name = "MERInboxUserDescription")
    protected String merInboxUserDescription;
    // Without this name the element would be "uUid", taken from the field name. The annotation
    // forces "UUid", which is distinct from taskUUid below, since that field has no override.
    @XmlElement(name = "UUid")
    protected String uUid;
    // Under FIELD access the remaining fields use their own names as element names, and their
    // order follows propOrder.
    protected String emailAddress;
    protected String faxNumber;
    protected String jobCardMed;
    // The task count is a String, so callers must parse it and cope with null.
    protected String noOfTasks;
    protected String printerId;
    protected String printerIdDescription;
    // This field has no @XmlElement, so its element name is "taskUUid" exactly as spelled.
    protected String taskUUid;
    protected WorkOrderDTO workOrder;
    protected String workOrderDesc;
    protected String workOrderTask;

    /**
     * Obtiene el valor de la propiedad merInboxUser.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getMERInboxUser() {
        // The accessor keeps the MER capitalisation to match the element name. The field itself is
        // lower case.
        return merInboxUser;
    }

    /**
     * Define el valor de la propiedad merInboxUser.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setMERInboxUser(String value) {
        this.merInboxUser = value;
    }

    /**
     * Obtiene el valor de la propiedad merInboxUserDescription.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getMERInboxUserDescription() {
        return merInboxUserDescription;
    }

    /**
     * Define el valor de la propiedad merInboxUserDescription.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setMERInboxUserDescription(String value) {
        this.merInboxUserDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad uUid.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getUUid() {
        // The value is null when the reply omits the UUid element.
        return uUid;
    }

    /**
     * Define el valor de la propiedad uUid.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setUUid(String value) {
        this.uUid = value;
    }

    /**
     * Obtiene el valor de la propiedad emailAddress.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Define el valor de la propiedad emailAddress.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setEmailAddress(String value) {
        this.emailAddress = value;
    }

    /**
     * Obtiene el valor de la propiedad faxNumber.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFaxNumber() {
        return faxNumber;
    }

    /**
     * Define el valor de la propiedad faxNumber.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setFaxNumber(String value) {
        this.faxNumber = value;
    }

    /**
     * Obtiene el valor de la propiedad jobCardMed.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getJobCardMed() {
        return jobCardMed;
    }

    /**
     * Define el valor de la propiedad jobCardMed.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setJobCardMed(String value) {
        this.jobCardMed = value;
    }

    /**
     * Obtiene el valor de la propiedad noOfTasks.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getNoOfTasks() {
        return noOfTasks;
    }

    /**
     * Define el valor de la propiedad noOfTasks.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setNoOfTasks(String value) {
        this.noOfTasks = value;
    }

    /**
     * Obtiene el valor de la propiedad printerId.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPrinterId() {
        return printerId;
    }

    /**
     * Define el valor de la propiedad printerId.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPrinterId(String value) {
        this.printerId = value;
    }

    /**
     * Obtiene el valor de la propiedad printerIdDescription.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getPrinterIdDescription() {
        return printerIdDescription;
    }

    /**
     * Define el valor de la propiedad printerIdDescription.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setPrinterIdDescription(String value) {
        this.printerIdDescription = value;
    }

    /**
     * Obtiene el valor de la propiedad taskUUid.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getTaskUUid() {
        return taskUUid;
    }

    /**
     * Define el valor de la propiedad taskUUid.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTaskUUid(String value) {
        this.taskUUid = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrder.
     *
     * @return possible object is
     * {@link WorkOrderDTO }
     *
     */
    public WorkOrderDTO getWorkOrder() {
        return workOrder;
    }

    /**
     * Define el valor de la propiedad workOrder.
     *
     * @param value allowed object is
     *              {@link WorkOrderDTO }
     *
     */
    public void setWorkOrder(WorkOrderDTO value) {
        this.workOrder = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderDesc.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getWorkOrderDesc() {
        return workOrderDesc;
    }

    /**
     * Define el valor de la propiedad workOrderDesc.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setWorkOrderDesc(String value) {
        this.workOrderDesc = value;
    }

    /**
     * Obtiene el valor de la propiedad workOrderTask.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getWorkOrderTask() {
        return workOrderTask;
    }

    /**
     * Define el valor de la propiedad workOrderTask.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setWorkOrderTask(String value) {
        this.workOrderTask = value;
    }

}
