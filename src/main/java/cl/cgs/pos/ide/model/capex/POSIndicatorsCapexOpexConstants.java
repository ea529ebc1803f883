/*
 * Fixed layout of the two-column indicator table: the row constants index ROW_NAMES, so a row
 * added to one must be added to the other at the same position, and the two widths match the two
 * column names.
 */
package cl.cgs.pos.ide.model.capex;

import cl.cgs.pos.utilities.POSKey;

public interface POSIndicatorsCapexOpexConstants {
    int OPEX_FIXED_ROW = 0;
    int OPEX_VAR_ROW = 1;
    int CAPEX_ROW = 2;
    
    String[] COLUMN_NAMES = new String[]{
        POSKey.Propiedad,
        POSKey.Valor
    };
    
    String[] ROW_NAMES = new String[]{
        POSKey.OPEX_Fijo_Sistemico,
        POSKey.OPEX_Variable_Sistemico,
        POSKey.CAPEX_Sistemico
    };
    
    
    int[] COLUMN_WIDTHS = new int[]{
        200, 200 
    };
    
    
}
