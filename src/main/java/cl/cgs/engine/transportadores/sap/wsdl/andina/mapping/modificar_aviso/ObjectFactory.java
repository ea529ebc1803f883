package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory implements Serializable
{

    /**
     * These QNames name the global root elements. They must match the schema exactly, including
     * the namespace.
     */
    private final static QName _MtModificarAviso_QNAME = new QName("urn:cdch:ERP:AVISO_UPDATE", "mt_modificar_aviso");
    /**
     * The confirmation response uses a different namespace from the request element, so both
     * namespaces must stay as written.
     */
    private final static QName _MaintenanceRequestChangeConfirmationSync_QNAME = new QName("http://sap.com/xi/EA-APPL/SE/Global", "MaintenanceRequestChangeConfirmation_sync");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso
     * 
     */
    public ObjectFactory()
    {
    }

    /**
     * Create an instance of {@link DtUpdateAviso }
     * 
     */
    public DtUpdateAviso createDtUpdateAviso()
    {
        // Each create method only calls the no-argument constructor; nested lists start null until
        // their getters are first called.
        return new DtUpdateAviso();
    }

    /**
     * Create an instance of {@link DtUpdateAviso.Item }
     * 
     */
    public DtUpdateAviso.Item createDtUpdateAvisoItem()
    {
        return new DtUpdateAviso.Item();
    }

    /**
     * Create an instance of {@link MaintenanceRequestChangeConfirmationMessageSync }
     * 
     */
    public MaintenanceRequestChangeConfirmationMessageSync createMaintenanceRequestChangeConfirmationMessageSync()
    {
        return new MaintenanceRequestChangeConfirmationMessageSync();
    }

    /**
     * Create an instance of {@link BusinessDocumentMessageID }
     * 
     */
    public BusinessDocumentMessageID createBusinessDocumentMessageID()
    {
        return new BusinessDocumentMessageID();
    }

    /**
     * Create an instance of {@link LogItemCategoryCode }
     * 
     */
    public LogItemCategoryCode createLogItemCategoryCode()
    {
        return new LogItemCategoryCode();
    }

    /**
     * Create an instance of {@link MaintenanceRequestID }
     * 
     */
    public MaintenanceRequestID createMaintenanceRequestID()
    {
        return new MaintenanceRequestID();
    }

    /**
     * Create an instance of {@link Log }
     * 
     */
    public Log createLog()
    {
        return new Log();
    }

    /**
     * Create an instance of {@link BasicBusinessDocumentMessageHeader }
     * 
     */
    public BasicBusinessDocumentMessageHeader createBasicBusinessDocumentMessageHeader()
    {
        return new BasicBusinessDocumentMessageHeader();
    }

    /**
     * Create an instance of {@link LogItem }
     * 
     */
    public LogItem createLogItem()
    {
        return new LogItem();
    }

    /**
     * Create an instance of {@link DtUpdateAviso.Item.Causa }
     * 
     */
    public DtUpdateAviso.Item.Causa createDtUpdateAvisoItemCausa()
    {
        return new DtUpdateAviso.Item.Causa();
    }

    /**
     * Create an instance of {@link MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest }
     * 
     */
    public MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest createMaintenanceRequestChangeConfirmationMessageSyncMaintenanceRequest()
    {
        return new MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DtUpdateAviso }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:AVISO_UPDATE", name = "mt_modificar_aviso")
    public JAXBElement<DtUpdateAviso> createMtModificarAviso(DtUpdateAviso value)
    {
        // A null scope marks a global element. The value is wrapped as-is, so a null value yields
        // an element with no content.
        return new JAXBElement<DtUpdateAviso>(_MtModificarAviso_QNAME, DtUpdateAviso.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MaintenanceRequestChangeConfirmationMessageSync }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sap.com/xi/EA-APPL/SE/Global", name = "MaintenanceRequestChangeConfirmation_sync")
    public JAXBElement<MaintenanceRequestChangeConfirmationMessageSync> createMaintenanceRequestChangeConfirmationSync(MaintenanceRequestChangeConfirmationMessageSync value)
    {
        return new JAXBElement<MaintenanceRequestChangeConfirmationMessageSync>(_MaintenanceRequestChangeConfirmationSync_QNAME, MaintenanceRequestChangeConfirmationMessageSync.class, null, value);
    }

}
