/*
 * Holds the column titles of the multiple LCC simulation table plus one index constant per column;
 * each index equals its title's position in columnNames, so both must change together.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.pos.utilities.POSKey;

/**
 * <b>POSLCCMultipleSimulationConstants</b>.
 */
public interface POSLCCMultipleSimulationConstants {

    static String[] columnNames = new String[] {
        POSKey.Planta,
        POSKey.Capex,
        POSKey.Opex_Fijo,
        POSKey.Opex_Variable,
        POSKey.Configuracion_LCC
    };

    static public final int PLANTA      = 0;
    static public final int CAPEX       = 1;
    static public final int OPEX_FIXED  = 2;
    static public final int OPEX_VAR    = 3;
    static public final int LCC_DATA    = 4;
}
