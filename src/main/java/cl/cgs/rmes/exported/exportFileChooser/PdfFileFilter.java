/*
 * Chooser filter for PDF exports, accepting folders and names ending in ".pdf" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class PdfFileFilter extends MesFileFilter {

    public PdfFileFilter() {
        super.extension = "pdf";
        super.description = Utilities.getString("Archivo_PDF");
    }
}
