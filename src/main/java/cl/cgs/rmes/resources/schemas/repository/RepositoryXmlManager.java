package cl.cgs.rmes.resources.schemas.repository;

import cl.cgs.rmes.resources.schemas.repository.jaxb.Tuples;

import java.io.Reader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

/**
 * Reads and writes repository XML files (root element "tuples") with JAXB.
 */
public class RepositoryXmlManager {

    private static final Logger LOG = Logger.getLogger(RepositoryXmlManager.class);

    /**
     * The tuples read from the reader, or null when the content is not a valid repository file;
     * the error is logged.
     */
    public Tuples unmarshall(Reader reader) {
        // A new context is built on every call, so the class-path lookup is paid each time.
        try {
            JAXBContext context = JAXBContext.newInstance(Tuples.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            return (Tuples) unmarshaller.unmarshal(reader);
        } catch (JAXBException ex) {
            LOG.error("Error al leer el repositorio xml", ex);
            return null;
        } catch (ClassCastException ex) {
            LOG.error("El xml no es un repositorio de tuplas", ex);
            return null;
        }
    }

    /**
     * Writes the tuples as formatted XML.
     */
    public void marshall(Tuples tuples, Writer writer) throws JAXBException {
        JAXBContext context = JAXBContext.newInstance(Tuples.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(tuples, writer);
    }
}
