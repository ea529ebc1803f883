package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * Export format of the Nelson-Aalen table (NelsonAalenModel): the gap, duration and impact
 * columns (0, 3, 6) as numbers, the rest as text.
 */
public class NelsonAalenExportLayer extends ATableLayer {

    private final StringCellManager strManager = new StringCellManager();
    private final DoubleCellManager dblManager = new DoubleCellManager(false);

    /**
     * rowIndex is ignored, so every cell of a column exports with the same format. The two
     * managers are shared by all cells.
     */
    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
            case 3:
            case 6:
                return dblManager;
            default:
                return strManager;
        }
    }
}
