package cl.cgs.rmes.calculators.failuremodes;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * Format of the failure cost table: code and name as text, the cost as a number.
 */
public class FmCostTableLayer extends ATableLayer {

    private final ICellManager doubleManager = new DoubleCellManager(2, false);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Only column 2 is a number with two decimals. Code, name and any other index use the
        // inherited manager.
        return columnIndex == 2 ? doubleManager : cellManager;
    }
}
