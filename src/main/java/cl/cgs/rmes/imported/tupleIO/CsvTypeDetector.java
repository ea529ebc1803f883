package cl.cgs.rmes.imported.tupleIO;

/**
 * Detecta los tipos de archivos csv
 *
 */
public class CsvTypeDetector {
    
    /**
     * Returns null for any header.
     */
    public static CsvType detect(String [] header){
        return null;
    }
}
