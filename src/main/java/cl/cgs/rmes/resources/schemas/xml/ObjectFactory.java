package cl.cgs.rmes.resources.schemas.xml;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the classes of the type configuration XML (typeconf.xml); JAXB reaches the classes of
 * the package through it.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * XmlConnector builds its first context from this package's name, and that lookup needs this
     * class in the package.
     */
    public Tiposconf createTiposconf() {
        return new Tiposconf();
    }

    public Mapa createMapa() {
        return new Mapa();
    }

    public Gplan createGplan() {
        return new Gplan();
    }

    public Pwork createPwork() {
        return new Pwork();
    }
}
