/*
 * Turns the type configuration file into a Tiposconf tree and back, through one JAXB context built
 * in the constructor and kept for later calls. The constructor tries a package-based context with
 * the given class loader first, then a context bound to Tiposconf alone. Both unmarshall and
 * marshall use that context and the file fixed at construction, so one instance always reads and
 * writes the same path.
 */
package cl.cgs.rmes.resources.schemas;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Reads and writes the type configuration file (typeconf.xml). A missing file reads as an empty
 * configuration; errors are logged and give null (reading) or leave the file as it was
 * (writing).
 */
public class XmlConnector {

    private static final transient PluginLogger logger = PluginServices.getLogger(XmlConnector.class);

    private final File file;
    /**
     * Stays null when both context attempts fail; reads and writes then end in the logged error
     * path, giving null or leaving the file untouched.
     */
    private JAXBContext jc;

    public XmlConnector(String filename, ClassLoader loader) {
        this.file = new File(filename);
        try {
            // Building from the package name makes JAXB find the classes through that package's
            // ObjectFactory, loaded with the given class loader.
            jc = JAXBContext.newInstance(Tiposconf.class.getPackage().getName(), loader);
        } catch (JAXBException ex) {
            try {
                // Fallback that binds Tiposconf and the classes reachable from it, using
                // Tiposconf's own class loader.
                jc = JAXBContext.newInstance(Tiposconf.class);
            } catch (JAXBException ex2) {
                logger.error("Error al crear el contexto JAXB", ex2);
            }
        }
    }

    public Object unmarshall() {
        // Only a missing file gets the empty default; an existing but empty or malformed file goes
        // on to the unmarshaller and gives null.
        if (!file.exists()) {
            logger.info("El archivo " + file + " no existe. Se usa una configuracion vacia.");
            Tiposconf tc = new Tiposconf();
            // Setting both containers lets callers call getMapas().getMapa() or
            // getGplanes().getGplan() without null checks.
            tc.setMapas(new Tiposconf.Mapas());
            tc.setGplanes(new Tiposconf.Gplanes());
            return tc;
        }
        try {
            return jc.createUnmarshaller().unmarshal(file);
        } catch (JAXBException | RuntimeException ex) {
            logger.error("Error al leer " + file, ex);
            return null;
        }
    }

    public void marshall(Object object) {
        try {
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // Replaces the whole file; an object of a class the context does not bind raises
            // JAXBException, which is logged.
            m.marshal(object, file);
        } catch (JAXBException | RuntimeException ex) {
            logger.error("Error al escribir " + file, ex);
        }
    }
}
