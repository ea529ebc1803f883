/*
 * Filter for ".xls" files with one lazily created shared copy.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class ExcelFileFilter extends MesFileFilter {

    private static ExcelFileFilter instance = null;

    public static ExcelFileFilter getInstance() {
        // Created on the first call and reused after that, though the constructor still makes
        // separate copies.
        instance = (instance == null ? new ExcelFileFilter() : instance);
        return instance;
    }

    public ExcelFileFilter() {
        super.extension = "xls";
        super.description = Utilities.getString("Archivo_Excel_2003");
    }
}
