package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.workorder;

import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.AbstractDTO;
import cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse.dependant.dto.WorkOrderDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java para WorkOrderServicePrintJobCardRequestDTO complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkOrderServicePrintJobCardRequestDTO", propOrder = {
        "merInboxUser",
        "merInboxUserDescription",
        "districtCode",
        "emailAddress",
        "faxNumber",
        "jobCardMed",
        "orderedPrintFlag",
        "printerId",
        "requiredAttributes",
        "workOrder",
        "workOrderTask"
})
public class WorkOrderServicePrintJobCardRequestDTO
        extends AbstractDTO
{

    // The uppercase "MERInboxUser" element name is fixed here. It must match the reply DTO's
    // element name for the two to round-trip.
    @XmlElement(name = "MERInboxUser")
    protected String merInboxUser;
    // The element is named explicitly so that the capitalised wire name survives a change to the
    // field name.
    @XmlElement(name = "MERInboxUserDescription")
    protected String merInboxUserDescription;
    // The propOrder places the two MER fields first and then lists the rest alphabetically. The
    // order of the field declarations does not affect the XML.
    protected String districtCode;
    protected String emailAddress;
    protected String faxNumber;
    protected String jobCardMed;
    // The flag is carried as a String, so its accepted values are whatever text the service
    // interprets. A null flag is omitted from the message.
    protected String orderedPrintFlag;
    protected String printerId;
    // The type is specific to the PrintJobCard operation, so required-attributes objects from
    // other services cannot be assigned here.
    protected WorkOrderServicePrintJobCardRequiredAttributesDTO requiredAttributes;
    // The WorkOrderDTO type is shared with the other request and reply classes in this package.
    protected WorkOrderDTO workOrder;
    // The work order task is a String that travels alongside the workOrder field. Nothing in this
    // class ties the two together.
    protected String workOrderTask;

    /**
     * Obtiene el valor de la propiedad merInboxUser.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getMERInboxUser() {
        // The accessor uses the MER casing of the element name, not the field's casing.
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
     * Obtiene el valor de la propiedad districtCode.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Define el valor de la propiedad districtCode.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDistrictCode(String value) {
        this.districtCode = value;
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
     * Obtiene el valor de la propiedad orderedPrintFlag.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getOrderedPrintFlag() {
        return orderedPrintFlag;
    }

    /**
     * Define el valor de la propiedad orderedPrintFlag.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setOrderedPrintFlag(String value) {
        this.orderedPrintFlag = value;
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
     * Obtiene el valor de la propiedad requiredAttributes.
     *
     * @return possible object is
     * {@link WorkOrderServicePrintJobCardRequiredAttributesDTO }
     *
     */
    public WorkOrderServicePrintJobCardRequiredAttributesDTO getRequiredAttributes() {
        return requiredAttributes;
    }

    /**
     * Define el valor de la propiedad requiredAttributes.
     *
     * @param value allowed object is
     *              {@link WorkOrderServicePrintJobCardRequiredAttributesDTO }
     *
     */
    public void setRequiredAttributes(WorkOrderServicePrintJobCardRequiredAttributesDTO value) {
        this.requiredAttributes = value;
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
