/*
 * Switches the table's cursor to a hand or back to the default as the mouse moves, deciding cell
 * by cell from two lists of model indexes: the hand columns and the excluded rows.
 */
package cl.cgs.rmes.utilities.listeners.mouse;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;

import javax.swing.JTable;

/**
 * Muestra la mano sobre las celdas de las columnas dadas (las que abren algo al hacer clic),
 * salvo en las filas excluidas.
 */
public class ListenerMouseChangeCursorHandOverTable extends MouseAdapter {

    private final JTable table;
    private final int[] columns;
    private final int[] excludedRows;

    public ListenerMouseChangeCursorHandOverTable(JTable table, int[] columns) {
        this(table, columns, new int[0]);
    }

    public ListenerMouseChangeCursorHandOverTable(JTable table, int[] columns, int[] excludedRows) {
        this.table = table;
        this.columns = columns;
        this.excludedRows = excludedRows;
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        int row = table.rowAtPoint(e.getPoint());
        int column = table.columnAtPoint(e.getPoint());
        // Points outside the table give -1. View indexes are converted to model indexes so that
        // the lists still match after rows are sorted or columns are moved.
        boolean hand = row >= 0 && column >= 0 && contains(columns, table.convertColumnIndexToModel(column))
                && !contains(excludedRows, table.convertRowIndexToModel(row));
        table.setCursor(hand ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Leaving the table resets the cursor, since no move event would clear a hand shown on the
        // last cell.
        table.setCursor(Cursor.getDefaultCursor());
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
