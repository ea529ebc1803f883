package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.IntegerCellManager;

/**
 * Export format of the data verification summary: the subsystem as text, the start and end
 * dates, and every later column (tuple counts) as integers.
 */
public class DataGridVCDExportLayer extends ATableLayer {

    /**
     * This is the number of columns that get a cell manager here. For example, with 6, columns 3
     * to 5 are integers and any higher index falls back to the default.
     */
    private final int colCount;
    private final ICellManager dateManager = new DateCellManager();
    private final ICellManager integerManager = new IntegerCellManager();

    public DataGridVCDExportLayer(int colCount) {
        this.colCount = colCount;
    }

    public int getColCount() {
        return colCount;
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0:
                // Column 0 and any index at or beyond colCount use the inherited default manager.
                return cellManager;
            case 1:
            case 2:
                return dateManager;
            default:
                return columnIndex < colCount ? integerManager : cellManager;
        }
    }
}
