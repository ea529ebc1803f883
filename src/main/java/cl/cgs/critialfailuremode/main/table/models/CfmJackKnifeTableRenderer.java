/*
 * Extends the default cell renderer. For each cell it maps the view row to the model row, takes
 * that row's failure mode from the model and asks the action plan for it by id. Cells whose
 * failure mode is found get a bold font, and an in-plan background when not selected.
 */
package cl.cgs.critialfailuremode.main.table.models;

import cl.cgs.critialfailuremode.main.actionplan.CriticalFailureActionPlan;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows in bold, on a light background, the rows whose failure mode belongs to the action plan.
 */
public class CfmJackKnifeTableRenderer extends DefaultTableCellRenderer {

    /**
     * Background for in-plan rows that are not selected.
     */
    private static final Color COLOR_IN_PLAN = new Color(255, 235, 200);
    private final AbstractCfmJackKnifeTableModel model;
    private final CriticalFailureActionPlan actionPlan;

    public CfmJackKnifeTableRenderer(AbstractCfmJackKnifeTableModel model, CriticalFailureActionPlan actionPlan) {
        this.model = model;
        this.actionPlan = actionPlan;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The view may be sorted or filtered, so the row must be mapped to the model before
        // looking up its failure mode; otherwise another row's mode would be checked.
        int modelRow = table.convertRowIndexToModel(row);
        // With no plan nothing is highlighted; a model row beyond the model's row count is treated
        // as not in the plan.
        boolean inPlan = actionPlan != null && modelRow < model.getRowCount()
                && actionPlan.getCfm(model.getCfm(modelRow).getId()) != null;
        // Only the style is changed; size and family come from the font set by the parent
        // renderer.
        c.setFont(inPlan ? c.getFont().deriveFont(Font.BOLD) : c.getFont().deriveFont(Font.PLAIN));
        // Selected cells keep the selection background set by the parent renderer.
        if (!isSelected) {
            c.setBackground(inPlan ? COLOR_IN_PLAN : table.getBackground());
        }
        return c;
    }
}
