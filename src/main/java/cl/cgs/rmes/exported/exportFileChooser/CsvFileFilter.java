/*
 * Filter for ".csv" files with one lazily created shared copy.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class CsvFileFilter extends MesFileFilter {

    private static CsvFileFilter instance = null;

    public static CsvFileFilter getInstance() {
        // Created on the first call and reused after that, though the constructor still makes
        // separate copies.
        instance = (instance == null ? new CsvFileFilter() : instance);
        return instance;
    }

    public CsvFileFilter() {
        super.extension = "csv";
        super.description = Utilities.getString("Archivo_CSV");
    }
}
