/*
 * Tells the table export which cell manager formats each data grid column, sharing one date, one
 * number and one string manager across all cells of the layer.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

import javax.swing.table.TableCellRenderer;

/**
 * Capa de exportación de la tabla de datos de la grilla.
 */
public class DataGridExportLayer extends ATableLayer {

    private final StringCellManager strManager = new StringCellManager();
    private final DateCellManager dateManager = new DateCellManager();
    private final DoubleCellManager doubleManager = new DoubleCellManager(false);

    @Override
    public ICellManager getCellManagerAt(final int rowIndex, final int columnIndex) {
        // Only the column decides the manager and the row is ignored: the two original-date
        // columns and DATE use the date manager, DURATION and COST the number manager, and all the
        // rest, including IMPACT and DETENTION, the string manager.
        switch (columnIndex) {
            case DataGridLocalTableModel.OR_FROM:
                return dateManager;
            case DataGridLocalTableModel.OR_TO:
                return dateManager;
            case DataGridLocalTableModel.DATE:
                return dateManager;
            case DataGridLocalTableModel.DURATION:
                return doubleManager;
            case DataGridLocalTableModel.TUPLETYPE:
                return strManager;
            case DataGridLocalTableModel.COST:
                return doubleManager;
            case DataGridLocalTableModel.NAME:
                return strManager;
            case DataGridLocalTableModel.SYMPTOM:
                return strManager;
            case DataGridLocalTableModel.FAILURE_MODE:
                return strManager;
            case DataGridLocalTableModel.CAUSE:
                return strManager;
            case DataGridLocalTableModel.ORDER:
                return strManager;
            case DataGridLocalTableModel.IMPACT:
                return strManager;
            case DataGridLocalTableModel.DETENTION:
                return strManager;
            case DataGridLocalTableModel.COMMENT:
                return strManager;
        }
        // Any index outside the fourteen DataGridLocalTableModel columns fails here instead of
        // returning a manager.
        throw new RuntimeException("Columna desconcida: " + columnIndex);
    }

    /**
     * Gives null for every cell, so no custom renderer is supplied.
     */
    public TableCellRenderer getCellRendererAt(final int rowIndex, final int columnIndex) {
        return null;
    }

}
