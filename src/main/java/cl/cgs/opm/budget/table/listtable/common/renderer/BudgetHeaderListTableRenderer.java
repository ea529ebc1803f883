package cl.cgs.opm.budget.table.listtable.common.renderer;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetHeaderCell;
import cl.cgs.opm.budget.table.listtable.common.model.BudgetHeaderListTableModel;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer and editor of the header table of a budget list: the subsystem column shows the
 * cell's own panel (name and check box, editable in place) and the other column the captions of
 * the selected indicators. The first row is drawn in bold.
 */
public class BudgetHeaderListTableRenderer extends AbstractCellEditor implements TableCellRenderer, TableCellEditor {

    /**
     * Cell being edited in the subsystem column; null while the indicator column is edited.
     */
    private BudgetHeaderCell editing;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (column == BudgetHeaderListTableModel.SUBSISTEMA) {
            // The header model returns a BudgetHeaderCell for every row, so the cast holds for
            // that model.
            return ((BudgetHeaderCell) value).getPanel(row == 0);
        }
        return createIndicatorComponent(row == 0);
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        if (column == BudgetHeaderListTableModel.SUBSISTEMA) {
            editing = (BudgetHeaderCell) value;
            // The cell's own panel serves for both drawing and editing, so toggling it changes the
            // cell directly.
            return editing.getPanel(row == 0);
        }
        editing = null;
        return createIndicatorComponent(row == 0);
    }

    @Override
    public Object getCellEditorValue() {
        // Returns the cell itself; the header model drops writes by row and column, so edits live
        // only in the cell.
        return editing;
    }

    /**
     * Captions of the indicators shown in each row.
     */
    protected JComponent createIndicatorComponent(boolean bold) {
        return new BudgetCellComponent(bold);
    }
}
