/*
 * Holds one real subsystem and its budget counterpart as a fixed pair, which BudgetTreeTableModel
 * stores under the real node's nickname to look up either side.
 */
package cl.cgs.opm.budget.table.budgetTreeTable;

import cl.cgs.rmes.common.Subsystem;

public class RealBudgetNode {
    private final Subsystem real;
    
    private final Subsystem budget;

    public RealBudgetNode(Subsystem real, Subsystem budget) {
        this.real = real;
        this.budget = budget;
    }

    public Subsystem getBudget() {
        return budget;
    }

    public Subsystem getReal() {
        return real;
    }
    
}
