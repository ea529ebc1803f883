/*
 * Reads and writes the sheet loader's XML configuration file through JAXB. The constructor builds
 * a JAXB context for the generated package in ObjectFactory, and both unmarshall and marshall
 * depend on it, so construct the object first. unmarshall validates the file against a classpath
 * XSD and returns the parsed Sheetloader, or null on any failure. marshall overwrites the same
 * file with the given object.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.ObjectFactory;
import cl.cgs.rmes.resources.schemas.sheetloader.jxb.Sheetloader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.SchemaFactory;

public class XmlConnectorSheetLoader {

    /**
     * Holds the last document read by unmarshall; it is set only when a read succeeds.
     */
    private Sheetloader object;
    private final static transient PluginLogger logger = PluginServices.getLogger(XmlConnectorSheetLoader.class);
    private ClassLoader classLoader;
    private JAXBContext jc;
    private File file;
    /**
     * Resolved from the classpath when the object is created; unmarshall validates every read
     * against this schema.
     */
    private URL urlSchema = getClass().getResource("/cl/cgeconsultores/mes/main/resources/schemas/sheetloader/schema.xsd");

    public XmlConnectorSheetLoader(File file, ClassLoader loader) {
        this.file = file;
        this.classLoader = loader;
        try {
            // The context covers the package of the generated ObjectFactory and is resolved
            // through the supplied class loader; a JAXBException is only logged at info level, so
            // construction still completes.
            jc = JAXBContext.newInstance(new ObjectFactory().getClass().getPackage().getName(), classLoader);

        } catch (JAXBException ex) {
            logger.info("Error :" + ex);
        }
    }

    public Object unmarshall() {
        InputStreamReader isr;
        try {
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");

            // With a schema set, input that breaks the XSD makes unmarshal throw, and the catch
            // below turns that into a null result.
            unmarshaller.setSchema(sf.newSchema(urlSchema));

            FileInputStream is = new FileInputStream(file);
            if (is == null) {
                logger.info("El archivo " + file + " no existe. Creando instancia vacía de Sheetloader.");
                Sheetloader slInstance = new ObjectFactory().createSheetloader();
                if (slInstance.getPropiedades()==null)
                    slInstance.setPropiedades(new ObjectFactory().createPropiedades());
                return slInstance;
            }
            isr = new InputStreamReader(is);
            // The cast expects a Sheetloader root; any other root type throws ClassCastException,
            // which the same catch handles.
            object = (Sheetloader) unmarshaller.unmarshal(isr);

            return object;

        } catch (Exception ex) {
            // Any failure, such as an unreadable file, a schema violation or a wrong root type, is
            // logged and the method returns null, so callers must check for null.
            logger.error("Error unmarshalleando!", ex);
        }
        return null;
    }

    /**
     * Overwrites the whole file with indented XML. IO and JAXB errors are logged at error
     * level; callers get no return value that signals a failed save.
     */
    public void marshall(Object object) {
        BufferedWriter out = null;
        try {
            // FileWriter truncates the file before marshalling starts, so a marshal error can
            // leave it empty or partly written.
            out = new BufferedWriter(new FileWriter(file));
            Marshaller m = jc.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            m.marshal(object, out);

        } catch (IOException ex) {
            logger.error("Error marshalleando!", ex);
        } catch (JAXBException ex) {
            logger.error("Error marshalleando!", ex);
        } finally {
            try {
                if (out != null) {
                    // Closing in finally flushes the buffered XML and releases the file even after
                    // an error; a failure on close is logged only at debug level.
                    out.close();
                }
            } catch (IOException ex) {
                logger.debug(ex);
            }
        }

    }
}
