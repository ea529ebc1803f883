package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;

/**
 * Format of the failure mode / symptom / cause tables: code and name as text, the total count,
 * the total hours, then one count column per tuple type (4 to 25) and one hours column per tuple
 * type (26 onwards).
 */
public class FailureModeTableLayer extends ATableLayer {

    /**
     * Example: column 5 is a count and is shown as an integer, while column 26 is the first hours
     * column and is shown with two decimals.
     */
    private static final int COL_TOTAL_COUNT = 2, COL_TOTAL_HOURS = 3, FIRST_COUNT = 4, FIRST_HOURS = 26;
    private final ICellManager integerManager = new IntegerCellManager();
    private final ICellManager doubleManager = new DoubleCellManager(2, false);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Columns 0 and 1, code and name, use the inherited cellManager.
        if (columnIndex < COL_TOTAL_COUNT) {
            return cellManager;
        }
        if (columnIndex == COL_TOTAL_COUNT) {
            return integerManager;
        }
        if (columnIndex == COL_TOTAL_HOURS) {
            return doubleManager;
        }
        // Every column from 26 on, however many there are, is formatted as hours.
        return (columnIndex >= FIRST_COUNT && columnIndex < FIRST_HOURS) ? integerManager : doubleManager;
    }
}
