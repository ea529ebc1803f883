/*
 * Column layout of the exogenous variable table, with header keys and preferred widths held in
 * parallel arrays.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.pos.utilities.POSKey;

public interface POSExogenousConstants {

    public static final String COL_NAMES[] = {
        POSKey.Nombre, POSKey.Inicio, POSKey.Fin, POSKey.Ocurrencia, POSKey.Duracion, POSKey.Categorias
    };
    public static final int COL_WIDTHS[] = {150, 180, 180, 180, 180, 80};
    /**
     * Each index names the matching position in COL_NAMES and COL_WIDTHS.
     */
    public static final int NAME_COL = 0;
    public static final int FROM_COL = 1;
    public static final int TO_COL = 2;
    public static final int OCURRENCE_COL = 3;
    public static final int DURATION_COL = 4;
    public static final int CATEGORIES_COL = 5;
}
