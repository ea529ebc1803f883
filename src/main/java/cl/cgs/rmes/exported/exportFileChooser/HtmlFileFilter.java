/*
 * Chooser filter for HTML exports, accepting folders and names ending in ".html" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class HtmlFileFilter extends MesFileFilter {

    public HtmlFileFilter() {
        super.extension = "html";
        super.description = Utilities.getString("Archivo_HTML");
    }
}
