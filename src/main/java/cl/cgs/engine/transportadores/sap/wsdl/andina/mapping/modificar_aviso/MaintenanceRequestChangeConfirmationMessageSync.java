package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MaintenanceRequestChangeConfirmationMessage_sync complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceRequestChangeConfirmationMessage_sync", propOrder = {
    "messageHeader",
    "maintenanceRequest",
    "log"
})
public class MaintenanceRequestChangeConfirmationMessageSync
    implements Serializable
{

    // Header and request are optional; a response may carry only the Log.
    @XmlElement(name = "MessageHeader")
    protected BasicBusinessDocumentMessageHeader messageHeader;
    @XmlElement(name = "MaintenanceRequest")
    protected MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest maintenanceRequest;
    // required = true marks Log as mandatory in the schema; a message missing it is not valid,
    // though the field can still be null after a lenient unmarshal.
    @XmlElement(name = "Log", required = true)
    protected Log log;

    /**
     * Gets the value of the messageHeader property.
     * 
     * @return
     *     possible object is
     *     {@link BasicBusinessDocumentMessageHeader }
     *     
     */
    public BasicBusinessDocumentMessageHeader getMessageHeader() {
        return messageHeader;
    }

    /**
     * Sets the value of the messageHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link BasicBusinessDocumentMessageHeader }
     *     
     */
    public void setMessageHeader(BasicBusinessDocumentMessageHeader value) {
        this.messageHeader = value;
    }

    /**
     * Gets the value of the maintenanceRequest property.
     * 
     * @return
     *     possible object is
     *     {@link MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest }
     *     
     */
    public MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest getMaintenanceRequest() {
        return maintenanceRequest;
    }

    /**
     * Sets the value of the maintenanceRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest }
     *     
     */
    public void setMaintenanceRequest(MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest value) {
        this.maintenanceRequest = value;
    }

    /**
     * Gets the value of the log property.
     * 
     * @return
     *     possible object is
     *     {@link Log }
     *     
     */
    public Log getLog() {
        // Check for null before use; nothing in this class guarantees a Log was present.
        return log;
    }

    /**
     * Sets the value of the log property.
     * 
     * @param value
     *     allowed object is
     *     {@link Log }
     *     
     */
    public void setLog(Log value) {
        this.log = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "id"
    })
    public static class MaintenanceRequest
        implements Serializable
    {

        // The request ID is required within MaintenanceRequest, but the MaintenanceRequest element
        // itself is optional, so both levels can be null.
        @XmlElement(name = "ID", required = true)
        protected MaintenanceRequestID id;

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link MaintenanceRequestID }
         *     
         */
        public MaintenanceRequestID getID() {
            // Callers should guard getMaintenanceRequest() for null before calling this.
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link MaintenanceRequestID }
         *     
         */
        public void setID(MaintenanceRequestID value) {
            this.id = value;
        }

    }

}
