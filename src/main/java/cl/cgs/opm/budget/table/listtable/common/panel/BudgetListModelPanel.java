/*
 * Operations a budget list panel offers: row height, refresh, re-rooting and month names.
 */
package cl.cgs.opm.budget.table.listtable.common.panel;

import cl.cgs.rmes.common.Subsystem;

public interface BudgetListModelPanel {

    void setRowHeight(int height);
    void update();
    void update(Subsystem ss);
    String getMonthName(int month);

}
