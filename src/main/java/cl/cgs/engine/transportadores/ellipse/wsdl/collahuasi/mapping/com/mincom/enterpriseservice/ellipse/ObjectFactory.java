/*
 * JAXB consults this registry to create instances of this package's types. Each factory method
 * returns a new, empty object of one type, and calls share no state.
 */
package cl.cgs.engine.transportadores.ellipse.wsdl.collahuasi.mapping.com.mincom.enterpriseservice.ellipse;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the classes of this package when JAXB reads or writes service messages.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry.
     */
    public ObjectFactory() {
    }

    /**
     * The create methods take no arguments and return a fresh instance on every call. Fields stay
     * at their defaults until the caller or the unmarshaller fills them.
     */
    public AbstractDTO createAbstractDTO() {
        return new AbstractDTO();
    }

    public AbstractReplyCollectionDTO createAbstractReplyCollectionDTO() {
        return new AbstractReplyCollectionDTO();
    }

    public AbstractReplyDTO createAbstractReplyDTO() {
        return new AbstractReplyDTO();
    }

    public AbstractRequiredAttributesDTO createAbstractRequiredAttributesDTO() {
        return new AbstractRequiredAttributesDTO();
    }

    public ApplicationMessageImpl createApplicationMessageImpl() {
        return new ApplicationMessageImpl();
    }

    public ArrayOfErrorMessageDTO createArrayOfErrorMessageDTO() {
        return new ArrayOfErrorMessageDTO();
    }

    public ArrayOfWarningMessageDTO createArrayOfWarningMessageDTO() {
        return new ArrayOfWarningMessageDTO();
    }

    public ErrorMessageDTO createErrorMessageDTO() {
        return new ErrorMessageDTO();
    }

    public WarningMessageDTO createWarningMessageDTO() {
        return new WarningMessageDTO();
    }
}
