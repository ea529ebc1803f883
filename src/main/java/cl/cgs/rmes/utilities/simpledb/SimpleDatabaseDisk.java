package cl.cgs.rmes.utilities.simpledb;

import java.io.File;
import java.io.IOException;

/**
 * SimpleDatabase en disco: un archivo de indice y uno de datos con el prefijo dado en la carpeta.
 * Se abre para leer y escribir conservando lo guardado antes ("rws": cada escritura va al disco).
 */
public class SimpleDatabaseDisk extends SimpleDatabaseImpl {

    public SimpleDatabaseDisk(File dir, String prefix) throws IOException {
        // "rws" starts with "rw", so put and remove work, but it is not exactly "rw", so nothing
        // is cleared.
        super(dir, prefix, "rws");
    }
}
