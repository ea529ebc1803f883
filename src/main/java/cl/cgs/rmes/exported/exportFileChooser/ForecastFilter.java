/*
 * Chooser filter for forecast files, accepting folders and names ending in ".forecast" in any
 * case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class ForecastFilter extends MesFileFilter {

    public ForecastFilter() {
        super.extension = "forecast";
        super.description = Utilities.getString("Archivo_de_pronostico");
    }
}
