/*
 * Chooser filter for OPM rules files, accepting folders and names ending in ".orf" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class OpmFilter extends MesFileFilter {

    public OpmFilter() {
        super.extension = "orf";
        super.description = Utilities.getString("Archivo_de_reglas_OPM");
    }
}
