package cl.cgs.rmes.exported.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

/**
 * Format layer of a table: the manager that shows and exports each cell and each header.
 */
public interface ITableLayer {

    ICellManager getCellManagerAt(int rowIndex, int columnIndex);

    /**
     * A header manager depends only on the column, never on a row.
     */
    ICellManager getHeaderManagerAt(int columnIndex);
}
