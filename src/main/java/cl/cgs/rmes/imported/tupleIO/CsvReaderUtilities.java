/*
 * Static helpers that recognise a csv header row and classify it as a CsvType, and that load the
 * tuple-type configuration from XML. ACsvReader passes its first split line to getType, which
 * calls isHeader first and then the layout checks.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.resources.schemas.XmlConnector;
import cl.cgs.rmes.resources.schemas.xml.Tiposconf;

/**
 * Utilidades para identificar la cabecera y el tipo de un archivo csv
 * representado como un arreglo de tipo String[].
 */
public class CsvReaderUtilities {

    public static CsvType getType(String[] header) throws UnknowCsvTypeException {
        if (!isHeader(header)) {
            throw new UnknowCsvTypeException("Archivo csv no contiene cabecera");
        } else {
            // The second column decides RMES. Any other valid header is CODELCO when some field is
            // exactly "PWork" (untrimmed), else DEFAULT. A header written by CsvTypeManagerCodelco
            // has "Hora" second and "PWork" sixth, so it is read as CODELCO.
            if (header[1].trim().equals("Duracion")) {
                return CsvType.RMES;
            } else if (isHeaderCodelco(header)) {
                return CsvType.CODELCO;
            } else {
                return CsvType.DEFAULT;
            }
        }
    }

    /**
     * Entrega true si la línea corresponde a una cabecera
     *
     * @param header
     * @return
     */
    public static boolean isHeader(String[] header) {
        // A valid header has at least two fields, none null or blank, and a first field equal to
        // "Fecha" after trimming; a row starting with a date value fails.
        int n = header.length;
        if (n < 2) {
            return false;
        } else {
            for (String s : header) {
                if ((s == null) || s.trim().isEmpty()) {
                    return false;
                }
            }
            String head = header[0];
            if ((head != null) && !head.isEmpty()) {
                return head.trim().compareTo("Fecha") == 0;
            } else {
                return false;
            }
        }
    }

    public static boolean containsComment(String[] header) {
        int n = header.length;
        if (n < 2) {
            return false;
        } else {
            String head = header[n - 1];
            if ((head != null) && !head.isEmpty()) {
                return head.trim().compareTo("Comentario") == 0;
            } else {
                return false;
            }
        }
    }

    public static boolean isHeaderCodelco(String[] header) {
        for (String s : header) {
            if (s.equals("PWork")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Carga la configuración de tipos desde el archivo xml configurado.
     *
     * @return
     */
    public static Tiposconf reloadTupleTypeMaps() {
        // Builds and unmarshals a new Tiposconf on each call, from the file named in MainConfig,
        // found through this class's class loader.
        String confFile = MainConfig.getInstance().getTypeconfXmlFilename();
        
        XmlConnector conn = new XmlConnector(confFile, CsvReaderUtilities.class.getClassLoader());
        return (Tiposconf) conn.unmarshall();
    }
}
