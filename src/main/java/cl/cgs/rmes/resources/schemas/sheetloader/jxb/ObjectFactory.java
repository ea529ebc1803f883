/*
 * Gives JAXB one factory method per load sheet class; each returns a new instance with all fields
 * unset.
 */
package cl.cgs.rmes.resources.schemas.sheetloader.jxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the classes of the load sheet XML.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Sheetloader createSheetloader() {
        return new Sheetloader();
    }

    public Propiedades createPropiedades() {
        return new Propiedades();
    }

    public Propiedad createPropiedad() {
        return new Propiedad();
    }
}
