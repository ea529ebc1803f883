/*
 * Creates a new CsvTypeManager on each call, picking the implementation by CsvType; a type without
 * a case throws a RuntimeException naming it.
 */
package cl.cgs.rmes.imported.tupleIO;

/**
 * Factoría de CsvTypeManager según el CsvType
 */
public class CsvTypeManagerFactory {

    /**
     * Factory method
     */
    public static CsvTypeManager get(CsvType type) {
        switch (type) {
            case DEFAULT:
                return new CsvTypeManagerDefault();
            case CODELCO:
            	return new CsvTypeManagerCodelco();
            case RMES:
            	return new CsvTypeManagerRmes();
           default:
                throw new RuntimeException("Tipo no soportado: " + type);
        }
    }
}
