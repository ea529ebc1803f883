package cl.cgs.opm.budget.ide.chart.stockpile.dialog;

import cl.cgs.opm.budget.table.stockpile.StockPileTableModel;

/**
 * Told when the stockpiles checked in the table change.
 */
public interface OnSelectionChanged {

    /**
     * Called with the table model each time the set of checked stockpiles changes.
     */
    void validate(StockPileTableModel model);
}
