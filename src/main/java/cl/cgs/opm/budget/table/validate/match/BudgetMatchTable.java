/*
 * JTable for a BudgetMatchTableModel whose columns cannot be dragged into a new order and all
 * resize together.
 */
package cl.cgs.opm.budget.table.validate.match;

import javax.swing.JTable;

public class BudgetMatchTable extends JTable{
   
    public BudgetMatchTable(BudgetMatchTableModel dm){
        super(dm);
        setColumns();
        getTableHeader().setReorderingAllowed(false);
        setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }
    
    private void setColumns(){
    }
   
}
