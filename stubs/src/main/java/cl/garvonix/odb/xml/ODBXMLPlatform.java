// Stand-in for the ODB object storage library (not served by any registry): keeps an object graph
// as an XML file (UTF-8), or reads one from any reader.
package cl.garvonix.odb.xml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBDocument;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.core.ODBPlatform;

public class ODBXMLPlatform extends ODBPlatform {

    private final File file;

    public ODBXMLPlatform(ClassLoader classLoader) {
        this(null, classLoader);
    }

    public ODBXMLPlatform(File file) {
        this(file, ODBXMLPlatform.class.getClassLoader());
    }

    public ODBXMLPlatform(File file, ClassLoader classLoader) {
        super(classLoader);
        this.file = file;
    }

    /** Reads a graph from XML text; serial groups must be inside it. */
    public ODBPersistent restoreXml(Reader reader) throws ODBException {
        ODBContext ctx = new ODBContext(getObjectFactory());
        return ODBDocument.readXml(reader, null, ctx).restore(ctx);
    }

    /** Writes the graph of {@code root} to {@code target}, replacing it only once fully written. */
    public void persistXmlOnFile(ODBPersistent root, File target) throws ODBException {
        persistXml(root, target, 0L);
    }

    private void persistXml(ODBPersistent root, File target, long version) throws ODBException {
        ODBDocument doc = ODBDocument.persist(root, new ODBContext(getObjectFactory()), version);
        File dir = target.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new ODBException("No se pudo crear el directorio " + dir);
        }
        File tmp = new File(dir, target.getName() + ".tmp");
        try (Writer w = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
            doc.writeXml(w, target);
        } catch (IOException ex) {
            throw new ODBException("No se pudo escribir " + target + ": " + ex.getMessage(), ex);
        }
        try {
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new ODBException("No se pudo escribir " + target + ": " + ex.getMessage(), ex);
        }
    }

    @Override
    protected void write(ODBPersistent root, long version) throws ODBException {
        if (file == null) {
            throw new ODBException("Plataforma XML sin archivo");
        }
        persistXml(root, file, version);
    }

    @Override
    protected ODBPersistent read() throws ODBException {
        if (file == null) {
            throw new ODBException("Plataforma XML sin archivo");
        }
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            ODBContext ctx = new ODBContext(getObjectFactory());
            return ODBDocument.readXml(r, file, ctx).restore(ctx);
        } catch (IOException ex) {
            throw new ODBException("No se pudo leer " + file + ": " + ex.getMessage(), ex);
        }
    }
}
