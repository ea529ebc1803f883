/*
 * Chooser filter accepting folders and names ending in ".ser" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class SerFileFilter extends MesFileFilter {

    public SerFileFilter() {
        super.extension = "ser";
        super.description = Utilities.getString("Archivo_SER");
    }
}
