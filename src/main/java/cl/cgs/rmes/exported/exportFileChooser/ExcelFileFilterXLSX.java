/*
 * Describes .xlsx files for the export file chooser with a localised description. getInstance()
 * creates one shared instance on first use, though the public constructor still allows others.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class ExcelFileFilterXLSX extends MesFileFilter {

    private static ExcelFileFilterXLSX instance = null;

    public static ExcelFileFilterXLSX getInstance() {
        instance = (instance == null ? new ExcelFileFilterXLSX() : instance);
        return instance;
    }
    
    public ExcelFileFilterXLSX() {
        super.extension = "xlsx";
        super.description = Utilities.getString("Archivo_Excel_2007");
    }
    
}
