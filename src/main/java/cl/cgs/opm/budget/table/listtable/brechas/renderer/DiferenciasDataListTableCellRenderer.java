/*
 * Draws each cell of the difference table by building a new DiferenciasCellValueComponent on every
 * call. A null cell value is replaced by an empty BudgetCellValue. The column index is shifted so
 * the first month column becomes 0. Row 0 is drawn in bold, and the selection and focus state are
 * not used.
 */
package cl.cgs.opm.budget.table.listtable.brechas.renderer;

import cl.cgs.opm.budget.table.listtable.brechas.cell.BudgetBrechasCellValue;
import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.model.DefaultDataListTableModel;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class DiferenciasDataListTableCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        BudgetIndicator cellValue = value != null ? (BudgetIndicator) value : new BudgetCellValue();
        // For example, a cell whose column equals FIRST_MONTH is built with index 0, and the next
        // column with index 1.
        return new DiferenciasCellValueComponent(new BudgetBrechasCellValue(cellValue, column - DefaultDataListTableModel.FIRST_MONTH), row == 0);
    }
}
