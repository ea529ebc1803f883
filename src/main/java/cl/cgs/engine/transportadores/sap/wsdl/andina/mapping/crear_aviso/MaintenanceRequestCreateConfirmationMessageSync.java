package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Clase Java para MaintenanceRequestCreateConfirmationMessage_sync complex type.
 *
 * <p>
 * El siguiente fragmento del esquema especifica el contenido que se espera que se presente dentro de esta clase.
 *
 * <pre>
 * &lt;complexType name="MaintenanceRequestCreateConfirmationMessage_sync"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{http://sap.com/xi/SAPGlobal/Global}MessageHeader" minOccurs="0"/&gt;
 *         &lt;element ref="{http://sap.com/xi/SAPGlobal/Global}MaintenanceRequest" minOccurs="0"/&gt;
 *         &lt;element ref="{http://sap.com/xi/SAPGlobal/Global}Log"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaintenanceRequestCreateConfirmationMessage_sync", propOrder = {
    "messageHeader",
    "maintenanceRequest",
    "log"
})
public class MaintenanceRequestCreateConfirmationMessageSync
    implements Serializable
{

    // The propOrder on the class sets the marshalled sequence to MessageHeader,
    // MaintenanceRequest, Log. Reordering the fields does not change it, but renaming a field
    // means propOrder must be updated too.
    @XmlElement(name = "MessageHeader")
    protected BasicBusinessDocumentMessageHeader messageHeader;
    // This element is optional, so callers must expect null when the response carries no request,
    // for example when creation failed and only Log is present.
    @XmlElement(name = "MaintenanceRequest")
    protected MaintenanceRequest maintenanceRequest;
    // Only Log is required. JAXB does not enforce required when unmarshalling unless schema
    // validation is turned on, so this can still be null.
    @XmlElement(name = "Log", required = true)
    protected Log log;

    /**
     * Obtiene el valor de la propiedad messageHeader.
     *
     * @return possible object is {@link BasicBusinessDocumentMessageHeader }
     *
     */
    public BasicBusinessDocumentMessageHeader getMessageHeader() {
        return messageHeader;
    }

    /**
     * Define el valor de la propiedad messageHeader.
     *
     * @param value allowed object is {@link BasicBusinessDocumentMessageHeader }
     *
     */
    public void setMessageHeader(BasicBusinessDocumentMessageHeader value) {
        this.messageHeader = value;
    }

    /**
     * Obtiene el valor de la propiedad maintenanceRequest.
     *
     * @return possible object is {@link MaintenanceRequest }
     *
     */
    public MaintenanceRequest getMaintenanceRequest() {
        return maintenanceRequest;
    }

    /**
     * Define el valor de la propiedad maintenanceRequest.
     *
     * @param value allowed object is {@link MaintenanceRequest }
     *
     */
    public void setMaintenanceRequest(MaintenanceRequest value) {
        this.maintenanceRequest = value;
    }

    /**
     * Obtiene el valor de la propiedad log.
     *
     * @return possible object is {@link Log }
     *
     */
    public Log getLog() {
        return log;
    }

    /**
     * Define el valor de la propiedad log.
     *
     * @param value allowed object is {@link Log }
     *
     */
    public void setLog(Log value) {
        this.log = value;
    }

    /**
     * Elemento MaintenanceRequest:
     *
     * <p>
     * ID (Elemento mandatorio)
     *
     * <p>
     * Clase Java para anonymous complex type.
     *
     * <p>
     * El siguiente fragmento del esquema especifica el contenido que se espera que se presente dentro de esta clase.
     *
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{http://sap.com/xi/SAPGlobal/Global}ID"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "id"
    })
    public static class MaintenanceRequest
        implements Serializable
    {

        // This is an anonymous type, shown by the empty name in XmlType, so it can only appear
        // inside the confirmation message. The ID element is required by the schema, but it is not
        // checked here.
        @XmlElement(name = "ID", required = true)
        protected MaintenanceRequestID id;

        /**
         * Obtiene el valor de la propiedad id.
         *
         * @return possible object is {@link MaintenanceRequestID }
         *
         */
        public MaintenanceRequestID getID() {
            return id;
        }

        /**
         * Define el valor de la propiedad id.
         *
         * @param value allowed object is {@link MaintenanceRequestID }
         *
         */
        public void setID(MaintenanceRequestID value) {
            this.id = value;
        }

    }

}
