/*
 * Picks formatting by column alone: text for column 0, integers for column 1, and doubles for
 * column 2 and every later column, so the table may have any number of rows.
 */
package cl.cgs.rmes.calculators.maintenance.ui.legacy;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class CorrectiveLayer extends ATableLayer {

    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager = new DoubleCellManager(false);
    private IntegerCellManager intManager = new IntegerCellManager();

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {

        // The row index is ignored, and the default branch means no column returns null.
        switch (columnIndex) {
            case 0:
                return strManager;
            case 1:
                return intManager;
            default:
                return dblManager;
        }
    }
}
