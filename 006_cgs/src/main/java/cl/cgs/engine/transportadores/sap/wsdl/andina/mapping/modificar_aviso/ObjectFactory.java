package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.modificar_aviso;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB registry for this package; the marshaller looks here for the two root element declarations
 * whose namespaces and names must match the service contract exactly.
 */
@XmlRegistry
public class ObjectFactory implements Serializable
{
    private static final QName _MtModificarAviso_QNAME = new QName( "urn:cdch:ERP:AVISO_UPDATE", "mt_modificar_aviso" );
    private static final QName _MaintenanceRequestChangeConfirmationSync_QNAME = new QName( "http://sap.com/xi/EA-APPL/SE/Global",
                                                                                           "MaintenanceRequestChangeConfirmation_sync" );

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
     * 
     */
    public ObjectFactory()
    {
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
     * Create an instance of {@link DtUpdateAviso }
     * 
     */
    public DtUpdateAviso createDtUpdateAviso()
    {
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
     * Create an instance of {@link MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest }
     * 
     */
    public MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest createMaintenanceRequestChangeConfirmationMessageSyncMaintenanceRequest()
    {
        return new MaintenanceRequestChangeConfirmationMessageSync.MaintenanceRequest();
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
     * Create an instance of {@link JAXBElement }{@code <}{@link DtUpdateAviso }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:AVISO_UPDATE", name = "mt_modificar_aviso")
    public JAXBElement<DtUpdateAviso> createMtModificarAviso( DtUpdateAviso value )
    {
        // Scope is null, so the element is global; the QName supplies the root tag that
        // DtUpdateAviso itself does not carry.
        return new JAXBElement<DtUpdateAviso>(_MtModificarAviso_QNAME, DtUpdateAviso.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MaintenanceRequestChangeConfirmationMessageSync }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://sap.com/xi/EA-APPL/SE/Global", name = "MaintenanceRequestChangeConfirmation_sync")
    public JAXBElement<MaintenanceRequestChangeConfirmationMessageSync> createMaintenanceRequestChangeConfirmationSync( MaintenanceRequestChangeConfirmationMessageSync value )
    {
        // Wraps the confirmation as a global root element under the response namespace, with a
        // null scope as above.
        return new JAXBElement<MaintenanceRequestChangeConfirmationMessageSync>(_MaintenanceRequestChangeConfirmationSync_QNAME,
                                                                                MaintenanceRequestChangeConfirmationMessageSync.class,
                                                                                null,
                                                                                value);
    }

}
