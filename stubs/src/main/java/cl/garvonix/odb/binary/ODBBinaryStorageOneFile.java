// Stand-in for the ODB object storage library (not served by any registry): keeps an object graph in
// one binary file (gzip of the element data), replaced only once fully written.
package cl.garvonix.odb.binary;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cl.garvonix.odb.core.ODBDocument;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class ODBBinaryStorageOneFile {

    public void persist(File file, ODBPersistent root, ODBBinaryContextImpl context) throws ODBException {
        ODBDocument doc = ODBDocument.persist(root, context, 0L);
        File target = file.getAbsoluteFile();
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new ODBException("No se pudo crear el directorio " + dir);
        }
        File tmp = new File(dir, target.getName() + ".tmp");
        try {
            try (OutputStream out = Files.newOutputStream(tmp.toPath())) {
                doc.writeBinary(out);
            }
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException ex) {
            throw new ODBException("No se pudo escribir " + file + ": " + ex.getMessage(), ex);
        }
    }

    public ODBPersistent restore(File file, ODBBinaryContextImpl context) throws ODBException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return ODBDocument.readBinary(in, context).restore(context);
        } catch (IOException ex) {
            throw new ODBException("No se pudo leer " + file + ": " + ex.getMessage(), ex);
        }
    }
}
