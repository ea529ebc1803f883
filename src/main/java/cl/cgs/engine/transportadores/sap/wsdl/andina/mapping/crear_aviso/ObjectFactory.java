package cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry through XmlSeeAlso on the service interface. A new schema type or root
 * element needs a factory method here, or it will not be known to the context.
 */
@XmlRegistry
public class ObjectFactory
    implements Serializable
{

    /**
     * These QNames must match the root element names in the WSDL exactly, namespace included. The
     * create response and the create request use different namespaces.
     */
    private final static QName _MaintenanceRequestCreateConfirmationSync_QNAME =
        new QName(
            "http://sap.com/xi/SAPGlobal/Global", "MaintenanceRequestCreateConfirmation_sync");
    private final static QName _MtCrearAviso_QNAME =
        new QName("urn:cdch:ERP:AVISO_CREATE", "mt_crear_aviso");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * cl.cgs.engine.transportadores.sap.wsdl.andina.mapping.crear_aviso
     *
     */
    public ObjectFactory() {

    }


    /**
     * Create an instance of {@link DtCrearAviso }
     *
     */
    public DtCrearAviso createDtCrearAviso() {
        return new DtCrearAviso();
    }

    /**
     * Create an instance of {@link DtCrearAviso.Item }
     *
     */
    public DtCrearAviso.Item createDtCrearAvisoItem() {
        return new DtCrearAviso.Item();
    }

    /**
     * Create an instance of {@link MaintenanceRequestCreateConfirmationMessageSync }
     *
     */
    public MaintenanceRequestCreateConfirmationMessageSync createMaintenanceRequestCreateConfirmationMessageSync() {
        return new MaintenanceRequestCreateConfirmationMessageSync();
    }

    /**
     * Create an instance of {@link BusinessDocumentMessageID }
     *
     */
    public BusinessDocumentMessageID createBusinessDocumentMessageID() {
        return new BusinessDocumentMessageID();
    }

    /**
     * Create an instance of {@link LogItemCategoryCode }
     *
     */
    public LogItemCategoryCode createLogItemCategoryCode() {
        return new LogItemCategoryCode();
    }

    /**
     * Create an instance of {@link MaintenanceRequestID }
     *
     */
    public MaintenanceRequestID createMaintenanceRequestID() {
        return new MaintenanceRequestID();
    }

    /**
     * Create an instance of {@link Log }
     *
     */
    public Log createLog() {
        return new Log();
    }

    /**
     * Create an instance of {@link BasicBusinessDocumentMessageHeader }
     *
     */
    public BasicBusinessDocumentMessageHeader createBasicBusinessDocumentMessageHeader() {
        return new BasicBusinessDocumentMessageHeader();
    }

    /**
     * Create an instance of {@link LogItem }
     *
     */
    public LogItem createLogItem() {
        return new LogItem();
    }

    /**
     * Create an instance of {@link DtCrearAviso.Item.Causa }
     *
     */
    public DtCrearAviso.Item.Causa createDtCrearAvisoItemCausa() {
        return new DtCrearAviso.Item.Causa();
    }

    /**
     * Create an instance of {@link MaintenanceRequestCreateConfirmationMessageSync.MaintenanceRequest }
     *
     */
    public MaintenanceRequestCreateConfirmationMessageSync.MaintenanceRequest createMaintenanceRequestCreateConfirmationMessageSyncMaintenanceRequest() {
        return new MaintenanceRequestCreateConfirmationMessageSync.MaintenanceRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MaintenanceRequestCreateConfirmationMessageSync }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://sap.com/xi/SAPGlobal/Global", name = "MaintenanceRequestCreateConfirmation_sync")
    public JAXBElement<MaintenanceRequestCreateConfirmationMessageSync> createMaintenanceRequestCreateConfirmationSync(MaintenanceRequestCreateConfirmationMessageSync value) {
        // This wraps the confirmation as a root element. The null scope means it is a global
        // element and is not tied to any enclosing type.
        return new JAXBElement<MaintenanceRequestCreateConfirmationMessageSync>(_MaintenanceRequestCreateConfirmationSync_QNAME, MaintenanceRequestCreateConfirmationMessageSync.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DtCrearAviso }{@code >}
     *
     */
    @XmlElementDecl(namespace = "urn:cdch:ERP:AVISO_CREATE", name = "mt_crear_aviso")
    public JAXBElement<DtCrearAviso> createMtCrearAviso(DtCrearAviso value) {
        // DtCrearAviso carries no XmlRootElement, so it has to be wrapped with this QName before
        // it can be marshalled on its own.
        return new JAXBElement<DtCrearAviso>(_MtCrearAviso_QNAME, DtCrearAviso.class, null, value);
    }

}
