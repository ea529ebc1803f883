// Stand-in for the ODB object storage library (not served by any registry): keeps a named object
// graph in a directory, in the binary form, as the data file getDataFileName(name).
package cl.garvonix.odb.binary;

import java.io.File;

import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;
import cl.garvonix.odb.factory.DefaultODBObjectFactory;

public class ODBBinaryStorage {

    public static String getDataFileName(String name) {
        return name + ".odb";
    }

    /** Whether {@code dir} holds the stored graph called {@code name}. */
    public static boolean existsFiles(File dir, String name) {
        return new File(dir, getDataFileName(name)).isFile();
    }

    public void persist(File dir, ODBPersistent root, String name) throws ODBException {
        new ODBBinaryStorageOneFile().persist(new File(dir, getDataFileName(name)), root, new ODBBinaryContextImpl());
    }

    /** Reads back the graph called {@code name}, creating its objects through {@code classLoader}. */
    public ODBPersistent restore(File dir, String name, ClassLoader classLoader) throws ODBException {
        File file = new File(dir, getDataFileName(name));
        if (!file.isFile()) {
            throw new ODBException("Archivo no encontrado: " + file);
        }
        ODBBinaryContextImpl ctx = new ODBBinaryContextImpl(new DefaultODBObjectFactory(classLoader));
        return new ODBBinaryStorageOneFile().restore(file, ctx);
    }
}
