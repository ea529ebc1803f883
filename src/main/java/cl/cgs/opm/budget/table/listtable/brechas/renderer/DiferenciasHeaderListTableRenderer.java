package cl.cgs.opm.budget.table.listtable.brechas.renderer;

import cl.cgs.opm.budget.table.listtable.common.renderer.BudgetHeaderListTableRenderer;

import javax.swing.JComponent;

/**
 * Header renderer of the differences table: the captions are those of the difference
 * indicators.
 */
public class DiferenciasHeaderListTableRenderer extends BudgetHeaderListTableRenderer {

    @Override
    protected JComponent createIndicatorComponent(boolean bold) {
        // Built fresh on each call; bold is true only for the first row.
        return new DiferenciasCellComponent(bold);
    }
}
