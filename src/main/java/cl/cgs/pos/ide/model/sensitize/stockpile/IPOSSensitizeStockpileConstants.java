/*
 * Shared layout of the stockpile sensitization parameters table: the two column headers, one label
 * per row, and row-index constants that both index keyNames and are tested by the mouse adapter.
 */
package cl.cgs.pos.ide.model.sensitize.stockpile;

import cl.cgs.pos.utilities.POSKey;

public interface IPOSSensitizeStockpileConstants {

    public static final String[] columnNames = {POSKey.Propiedad, POSKey.Valor};
    public static final String[] keyNames = {
        POSKey.Configuracion_a_Sensibilizar, POSKey.Stockpile_Lleno,
        POSKey.Tipo, POSKey.Rango, POSKey.Lista};
    public static final int SENSITIZE_NODE = 0;
    public static final int FULL_STOCKPILE = 1;
    public static final int TYPE = 2;
    public static final int RANGE = 3;
    public static final int LIST = 4;
    
}
