/*
 * Chooses cell managers for a KPI table: text for column 0, a MeanTimeCellManager for column 1,
 * and null for any other column. The row index is never read.
 */
package cl.cgs.rmes.calculators.maintenance.ui.kpis;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class KpisLayer extends ATableLayer {

    private StringCellManager strManager = new StringCellManager();
    private MeanTimeCellManager mtbfManager = new MeanTimeCellManager(false);

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                return strManager;
            case 1:
                return mtbfManager;
        }
        return null;
    }
}
