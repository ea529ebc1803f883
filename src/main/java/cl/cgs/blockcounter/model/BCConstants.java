package cl.cgs.blockcounter.model;

import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.resources.Utilities;

/**
 * Columns of the block counter table, in the order of BCRow.getValueAt: the type, then the
 * counts of equipment, linear, parallel, fraction, redundant and standby blocks.
 */
public interface BCConstants {

    String[] COL_NAMES = {
        Utilities.getString("Tipo"),
        Utilities.getString("Equipos"),
        Utilities.getString("Lineal"),
        Utilities.getString("Paralelo"),
        Utilities.getString("Fraccionamiento"),
        Utilities.getString("Redundancia"),
        Utilities.getString("StandBy")
    };

    /**
     * Must stay index-aligned with COL_NAMES. The type column is text and every count column is an
     * integer.
     */
    ICellManager[] COL_MANAGERS = {
        new StringCellManager(),
        new IntegerCellManager(),
        new IntegerCellManager(),
        new IntegerCellManager(),
        new IntegerCellManager(),
        new IntegerCellManager(),
        new IntegerCellManager()
    };
}
