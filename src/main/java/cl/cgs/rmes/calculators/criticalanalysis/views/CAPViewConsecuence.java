/*
 * Assembles the consequence view. It builds the consequence panel on the context, links the
 * panel's plot and table, and hands the panel to the base view with a calculate action whose tasks
 * are CAPViewConsecuenceCalculatorTaskAlg2 instances on the same context.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPViewConsecuenceCalculatorTaskAlg2;

import java.awt.Window;

import javax.swing.SwingWorker;

/**
 * Consequence view: real inoperativity against incidence of the checked subsystems.
 */
public class CAPViewConsecuence extends ACAPView {

    private static final long serialVersionUID = 1L;

    private final CAPViewConsecuencePanel panelConsecuence;

    public CAPViewConsecuence(Window window, final CAPContextConsecuence context) {
        super(window, context);
        panelConsecuence = new CAPViewConsecuencePanel(context);
        CAPViewUtils.connectPlotAndTable(context, panelConsecuence.getPanelTable(), panelConsecuence.getPanelPlot());
        init(panelConsecuence, new CAPViewConsecuenceCalculateAction(window, this, context, new CAPSwingWorkerCreator() {
            @Override
            public SwingWorker<?, ?> createTask() {
                // Returns a new task on each call, since a SwingWorker can run only once; the task
                // writes its results into the same context the panel was built on.
                return new CAPViewConsecuenceCalculatorTaskAlg2(context);
            }
        }));
    }

    public CAPViewConsecuencePanel getPanelConsecuence() {
        return panelConsecuence;
    }

    @Override
    protected CAPSubsystemTablePanel getTablePanel() {
        return panelConsecuence.getPanelTable();
    }
}
