/*
 * Picks cell managers for a seven-row table. Column 0 is always text. In columns 1 and 2, rows 0
 * to 2 are numbers, row 3 is text and rows 4 to 6 use perManager. Column 1 formats its numeric
 * rows as integers and column 2 formats them as doubles. Rows past 6 in those columns throw, and
 * any column past 2 gets null.
 */
package cl.cgs.rmes.calculators.maintenance.ui.legacy;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class ActivityLayer extends ATableLayer {

    private StringCellManager strManager = new StringCellManager();
    private DoubleCellManager dblManager;
    private IntegerCellManager intManager = new IntegerCellManager();
    private DoubleCellManager perManager;

    public ActivityLayer() {
        // Both double managers are built here. perManager takes two true flags, which sets it
        // apart from dblManager.
        dblManager = new DoubleCellManager(false);
        perManager = new DoubleCellManager(true, true);
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return strManager;
            case 1:
                //can
                switch (rowIndex) {
                    case 0:
                        return intManager;
                    case 1:
                        return intManager;
                    case 2:
                        return intManager;
                    case 3:
                        return strManager;
                    case 4:
                        return perManager;
                    case 5:
                        return perManager;
                    case 6:
                        return perManager;
                    default:
                        throw new RuntimeException("Fila inválida");
                }
            case 2:
                //time
                switch (rowIndex) {
                    case 0:
                        return dblManager;
                    case 1:
                        return dblManager;
                    case 2:
                        return dblManager;
                    case 3:
                        return strManager;
                    case 4:
                        return perManager;
                    case 5:
                        return perManager;
                    case 6:
                        return perManager;
                    default:
                        throw new RuntimeException("Fila inválida");
                }
        }
        return null;
    }
}
