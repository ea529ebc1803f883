/*
 * Chooser filter for budget files, accepting folders and names ending in ".budget" in any case.
 */
package cl.cgs.rmes.exported.exportFileChooser;

import cl.cgs.rmes.resources.Utilities;

public class BudgetFilter extends MesFileFilter {

    public BudgetFilter() {
        super.extension = "budget";
        super.description = Utilities.getString("Archivo_de_presupuesto");
    }
}
