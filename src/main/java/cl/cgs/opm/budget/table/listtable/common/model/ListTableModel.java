/*
 * Reads and writes budget indicators for a subsystem, addressed by nickname or by Subsystem
 * object, either for the accumulated value or for a zero-based month. The Root variants read the
 * table's main root.
 */
package cl.cgs.opm.budget.table.listtable.common.model;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.rmes.common.Subsystem;

public interface ListTableModel {
    void setAcumulado(String nick, BudgetIndicator ind);
    void setAcumulado(Subsystem ss, BudgetIndicator ind);
    void setMonth(String nick, BudgetIndicator ind, int month);
    void setMonth(Subsystem ss, BudgetIndicator ind, int month);
    BudgetIndicator getMonth(String nick, int month);
    BudgetIndicator getMonth(Subsystem ss, int month);
    BudgetIndicator getAcumulado(String nick);
    BudgetIndicator getAcumulado(Subsystem ss);
    BudgetIndicator getMonthRoot(int month);
    BudgetIndicator getAcumuladoRoot();

}
