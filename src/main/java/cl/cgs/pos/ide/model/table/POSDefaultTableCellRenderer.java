/*
 * Cell renderer that looks up the cell's own manager in the table model and hands drawing to that
 * manager's renderer. It then applies the shared table colouring on top.
 */
package cl.cgs.pos.ide.model.table;

import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class POSDefaultTableCellRenderer implements TableCellRenderer {

    protected JLabel label = new JLabel();

    public POSDefaultTableCellRenderer() {
        label.setOpaque(true);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The table model must be an APOSTableModel, or the cast throws ClassCastException.
        APOSTableModel model = (APOSTableModel) table.getModel();
        ICellManager manager = model.getCellManagerAt(row, column);
        TableCellRenderer renderer = manager.getTableCellRenderer();
        Component c = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The background is set after the delegate draws, so any background the delegate chose is
        // replaced.
        c.setBackground(TableUtilities.getColor(table, row, column, isSelected, hasFocus));
        return c;
    }
}
