/*
 * Assembles the risk view: the risk panel on the context, its plot and table linked, and a
 * calculate action whose tasks are CAPViewRiskCalculatorTaskAlg2 instances.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextRisk;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewRiskCalculatorTaskAlg2;

import java.awt.Window;

import javax.swing.SwingWorker;

/**
 * Risk view: failure rate against impact of the checked subsystems.
 */
public class CAPViewRisk extends ACAPView {

    private static final long serialVersionUID = 1L;

    private final CAPViewRiskPanel panelRisk;

    public CAPViewRisk(Window window, final CAPContextRisk context) {
        super(window, context);
        panelRisk = new CAPViewRiskPanel(context);
        CAPViewUtils.connectPlotAndTable(context, panelRisk.getPanelTable(), panelRisk.getPanelPlot());
        init(panelRisk, new CAPViewRiskCalculateAction(window, this, context, new CAPSwingWorkerCreator() {
            @Override
            public SwingWorker<?, ?> createTask() {
                // Creates a new task for each calculation, since a SwingWorker runs only once;
                // unlike the consequence task, this one also receives the view itself, not just
                // the context.
                return new CAPViewRiskCalculatorTaskAlg2(CAPViewRisk.this, context);
            }
        }));
    }

    public CAPViewRiskPanel getPanelRisk() {
        return panelRisk;
    }

    @Override
    protected CAPSubsystemTablePanel getTablePanel() {
        return panelRisk.getPanelTable();
    }
}
