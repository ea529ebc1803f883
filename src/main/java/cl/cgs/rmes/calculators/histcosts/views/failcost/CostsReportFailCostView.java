/*
 * Lays out a split pane with the subsystem tree and the table, both built on the context's
 * fail-cost source, and an export button below them. A calculate-done listener registered with the
 * context either reloads the table with fresh columns and enables export, or clears the table and
 * disables export.
 */
package cl.cgs.rmes.calculators.histcosts.views.failcost;

import cl.cgs.rmes.calculators.histcosts.CostsContext;
import cl.cgs.rmes.calculators.histcosts.CostsExportFailCostAction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.report.SubsystemReportTablePanel;
import cl.cgs.rmes.utilities.components.report.SubsystemReportTreePanel;
import cl.cgs.rmes.utilities.components.view.ViewUtils;
import cl.cgs.rmes.utilities.listeners.model.RmesListener;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Opportunity cost report: the chain tree on the left and, on the right, one row per checked
 * subsystem with its opportunity cost and incidence in the selected fail cost interval.
 */
public class CostsReportFailCostView extends JPanel {

    private static final long serialVersionUID = 1L;

    private final CostsContext context;
    private final SubsystemReportTreePanel panelTree;
    private final SubsystemReportTablePanel panelTable;
    private final JButton buttonExport = new JButton();

    public CostsReportFailCostView(final CostsContext context) {
        super(new BorderLayout());
        this.context = context;
        setBorder(ViewUtils.createViewBorder(Keys.get("Costo_de_Oportunidad")));

        panelTree = new SubsystemReportTreePanel(context.getSrcFailCost());
        panelTable = new SubsystemReportTablePanel(context.getSrcFailCost());
        // The tree and the table are built on the same fail-cost source and connected through it
        // before they are placed in the split pane.
        context.getSrcFailCost().connect(panelTree, panelTable);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panelTree, panelTable);
        // The tree starts out 250 pixels wide.
        split.setDividerLocation(250);
        add(split, BorderLayout.CENTER);

        JPanel panelExport = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonExport.setAction(new CostsExportFailCostAction(this, context, panelTable.getTable()));
        // Export stays disabled until a calculation finishes with a calculate context.
        buttonExport.setEnabled(false);
        panelExport.add(buttonExport);
        add(panelExport, BorderLayout.SOUTH);

        // Runs after each calculation. A null calculate context means there is no result, so the
        // table is emptied and export is turned off.
        context.addCalculateDoneListener(new RmesListener() {

            public void action(Object source, String eventName, Object data) {
                if (context.getCalculateContext() != null) {
                    // The columns are rebuilt from the context after each calculation, and the
                    // tree is only repainted, not rebuilt.
                    panelTable.reload(new CostsReportFailCostColumnCreator(context).createColumns(), new int[]{180, 160, 160});
                    panelTree.repaint();
                    buttonExport.setEnabled(true);
                } else {
                    panelTable.clear();
                    buttonExport.setEnabled(false);
                }
            }
        });
    }

    public JButton getButtonExport() {
        return buttonExport;
    }
}
