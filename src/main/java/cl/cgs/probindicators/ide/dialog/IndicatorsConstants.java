/*
 * Column metadata for the four indicator columns: headers built from localized keys with a percent
 * or dollar unit suffix, pixel widths, and cell managers. The three arrays are parallel, so entry
 * i of each describes the same column, matching model columns 0 to 3 filled by IndicatorsMesTask.
 */
package cl.cgs.probindicators.ide.dialog;

import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.resources.Utilities;

/**
 * Almacena las constantes de las columnas: nombres, anchos y administradores de celdas
 */
public interface IndicatorsConstants {

    String[] COL_NAMES = new String[]{
        Utilities.getString("Confiabilidad") + " [%]",
        Utilities.getString("Disponibilidad") + " [%]",
        Utilities.getString("Disponibilidad_(MTTI)") + " [%]",
        Utilities.getString("Costo_de_la_Falta") + "[$]"};
    int[] COL_WIDTHS = new int[]{150, 150, 150, 150};
    ICellManager[] COL_MANAGERS = new ICellManager[]{
        new DoubleCellManager(true, true),
        new DoubleCellManager(true, true),
        new DoubleCellManager(true, true),
        new DoubleCellManager(false)
    };

}
