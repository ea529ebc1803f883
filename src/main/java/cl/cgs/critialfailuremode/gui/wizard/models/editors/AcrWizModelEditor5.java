/*
 * A single editor for the eight-column action table that creates a new delegate editor for the
 * column being edited each time editing starts. The table listens only to this outer editor, so
 * each delegate's stop or cancel is relayed through it. getCellEditorValue reads from the delegate
 * chosen by the last call to getTableCellEditorComponent, so it depends on that call having run
 * first. For example, editing column 3 uses a StringTableCellEditor, and column 2 uses the
 * priority combo box editor.
 */
package cl.cgs.critialfailuremode.gui.wizard.models.editors;

import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.LimitedCharacterRow;
import cl.cgs.rmes.utilities.table.cellEditor.StringTableCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class AcrWizModelEditor5 extends AbstractCellEditor implements TableCellEditor {

    private static final PluginLogger LOG = PluginServices.getLogger(AcrWizModelEditor5.class);
    /**
     * Replaced on every edit. It is null for columns 0 and 7, which have no editor.
     */
    private TableCellEditor cellEditor;
    private final AcrWizardContext contextWizard;
    /**
     * Passes the stop or cancel of the current cell's editor on to the table, which listens to
     * this editor only.
     */
    private final CellEditorListener relay = new CellEditorListener() {
        @Override
        public void editingStopped(ChangeEvent e) {
            fireEditingStopped();
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
            fireEditingCanceled();
        }
    };

    /**
     * One text field shared by every column-4 edit. DefaultCellEditor loads the cell's value into
     * it each time.
     */
    JTextField txtCol;

    public AcrWizModelEditor5(AcrWizardContext contextWizard) {
        this.contextWizard = contextWizard;
        txtCol = new JTextField();
        // The limited document is set once here, so it stays in place across all column-4 edits.
        txtCol.setDocument(new LimitedCharacterRow(30));
    }

    @Override
    public Object getCellEditorValue() {
        return cellEditor.getCellEditorValue();
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // Reset first so that a column with no case leaves null instead of the previous delegate.
        cellEditor = null;
        switch (column) {
            case 1:
                cellEditor = new AcrWizEditorComplexCell(contextWizard);
                break;
            case 2:
                cellEditor = new AcrWizEditorCombobox5CellPriority();
                break;
            case 3:
                cellEditor = new StringTableCellEditor();
                break;
            case 4:
                cellEditor = new DefaultCellEditor(txtCol);
                break;
            case 5:
                cellEditor = new AcrWizEditorComplexCell(contextWizard);
                break;
            case 6:
                cellEditor = new AcrWizEditorCombobox5CellAvance(contextWizard);
                int borrame = 0;
                break;
            default:
                break;
        }

        if (cellEditor != null) {
            // Without this listener, a delegate stopping on its own, for example when Enter is
            // pressed in the column-4 field, would never tell the table that editing ended.
            cellEditor.addCellEditorListener(relay);
            return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
        } else {
            return null;
        }
    }

    /**
     * A single click starts editing, so columns 1 and 5 open their dialog on the first click.
     * Non-mouse events, such as typing, also start editing.
     */
    @Override
    public boolean isCellEditable(EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
            return ((MouseEvent) anEvent).getClickCount() >= 1;
        }
        return true;
    }
}
