/*
 * Formats a two-column table. Column 0 uses strManater, and column 1 uses perManager, a
 * DoubleCellManager built with two true flags. Any other column gets null, and rows are ignored.
 */
package cl.cgs.rmes.calculators.maintenance.ui.legacy;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class PercentualLayer extends ATableLayer {

    private StringCellManager strManater = new StringCellManager();
    private DoubleCellManager perManager = new DoubleCellManager(true, true);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return strManater;
            case 1:
                return perManager;
        }
        return null;
    }
}
