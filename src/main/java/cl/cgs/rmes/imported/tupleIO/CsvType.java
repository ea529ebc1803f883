package cl.cgs.rmes.imported.tupleIO;

/**
 * Los tipos de archivos csv que actualmente puede identificar la aplicación
 *
 *
 */
public enum CsvType {

    /**
     * File layouts that CsvReaderUtilities.getType can tell apart.
     */
    RMES,
    CODELCO,
    DEFAULT;
}
