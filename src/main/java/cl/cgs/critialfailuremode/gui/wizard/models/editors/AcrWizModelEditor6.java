/*
 * A single editor for the two-column table that creates a new delegate each time editing starts.
 * Column 0 gets a StringTableCellEditor and column 1 a DateTableCellEditor. getCellEditorValue
 * reads from the delegate chosen by the last edit.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.table.cellEditor.DateTableCellEditor;
import cl.cgs.rmes.utilities.table.cellEditor.StringTableCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class AcrWizModelEditor6 extends AbstractCellEditor implements TableCellEditor {

    private static final PluginLogger LOG = PluginServices.getLogger(AcrWizModelEditor6.class);
    private TableCellEditor cellEditor;

    public AcrWizModelEditor6() {
    }

    @Override
    public Object getCellEditorValue() {
        return cellEditor.getCellEditorValue();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // Reset first so that a column outside 0 and 1 gets no delegate and returns null.
        cellEditor = null;
        switch (column) {
            case 0:
                cellEditor = new StringTableCellEditor();
                break;
            case 1:
                cellEditor = new DateTableCellEditor();
                break;
            default:
                break;
        }

        if (cellEditor != null) {
            return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
        } else {
            return null;
        }
    }


    /**
     * A mouse must double-click before editing starts, while keyboard and other events start it at
     * once.
     */
    @Override
    public boolean isCellEditable(EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 2;
        }
        return true;
    }
}
