/*
 * Holds the column definitions of the mean-times table as parallel arrays, where one index gives a
 * column's header label, its pixel width and its cell manager. The indices 0 to 4 match the
 * columns MeanTimesMesTask writes: MTBF, MTTR, MTTI, stage and distribution.
 */
package cl.cgs.probmeantimes.ide.dialog;

import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

public interface MTConstants {
    /**
     * The three time headers get an hour unit suffix after the localized label.
     */
    public static final String[] COL_NAMES = { Utilities.getString("MTBF") + " [Hrs]",
                                                    Utilities.getString("MTTR") + " [Hrs]",
                                                    Utilities.getString("MTTI") + " [Hrs]",
                                                        Utilities.getString("Etapa"),
                                                        Utilities.getString("Distribucion")};
    public static final int[] COL_WIDTHS = { 150, 150, 150, 100, 100 };
    /**
     * Mean-time managers serve the three numeric columns, and string managers serve stage and
     * distribution.
     */
    public static final ICellManager[] COL_MANAGERS = { new MeanTimeCellManager(false),
                                                        new MeanTimeCellManager(false),
                                                        new MeanTimeCellManager(false),
                                                        new StringCellManager(),
                                                        new StringCellManager() };
}
