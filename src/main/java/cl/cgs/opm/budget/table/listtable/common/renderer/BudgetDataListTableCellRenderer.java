/*
 * Supplies JTable cells with a fresh BudgetCellValueComponent on every render call, so no
 * component is reused between cells.
 */
package cl.cgs.opm.budget.table.listtable.common.renderer;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.plan.cell.BudgetCellValue;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class BudgetDataListTableCellRenderer extends DefaultTableCellRenderer {
    

    public BudgetDataListTableCellRenderer() {
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A null value falls back to an empty BudgetCellValue, and row 0 is drawn bold. Any other
        // value must implement BudgetIndicator, or the cast throws ClassCastException.
        BudgetIndicator cellValue = (value != null) ? (BudgetIndicator) value : new BudgetCellValue();
        return new BudgetCellValueComponent(cellValue, row == 0);
    }
}
