/*
 * Drives a failure-mode drill-down from a chart. A click on a category item takes its column key
 * as the failure mode code, runs RmesFailureModeSeeker for this listener's subsystem over the
 * context's chain and selected interval, and opens RmesFailureModeSeekerDialog with the result.
 * Moving the mouse shows a hand cursor over category items and the default cursor elsewhere.
 */
package cl.cgs.rmes.calculators.pareto.sistemic;

import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.chart.ChartMouseAdapter;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableString;

import java.awt.Cursor;
import java.awt.Window;

import javax.swing.JPanel;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.entity.CategoryItemEntity;

public class RmesFailureModeSeekerChartMouseListener extends ChartMouseAdapter {

    private final Window window;
    private final JPanel panel;
    private final EffectivenessContext context;
    private final Subsystem subsystem;

    public RmesFailureModeSeekerChartMouseListener(Window window, JPanel panel, EffectivenessContext context, Subsystem subsystem) {
        this.window = window;
        this.panel = panel;
        this.context = context;
        this.subsystem = subsystem;
    }

    @Override
    public void chartMouseClicked(ChartMouseEvent cme) {
        if (!(cme.getEntity() instanceof CategoryItemEntity)) {
            return;
        }

        CategoryItemEntity cie = (CategoryItemEntity) cme.getEntity();
        // The cast requires the chart's column keys to be ComparableString.
        ComparableString cs = (ComparableString)cie.getColumnKey();
        String failureModeCode = cs.getKey();

        try {
            RmesFailureModeSeeker seeker = new RmesFailureModeSeeker();
            seeker.setChain(context.getChain());
            seeker.setInterval(context.getSelectedInterval());
            seeker.setFailureModeCode(failureModeCode);
            seeker.setSubsystem(this.subsystem);
            // Runs synchronously inside the click handler, so the UI waits for both propagation
            // passes.
            RmesFailureModeSeekerData data = seeker.seek();
            // If no matching windows are found in the subsystem, an error naming the code is shown
            // on the panel and no dialog opens.
            if (data.getIntervals().isEmpty()) {
                Utilities.showError(this.panel, "No se encontraron fallas asociadas al modo de falla '" + failureModeCode + "' a traves de la planta");
                return;
            }
            RmesFailureModeSeekerDialog dialog = new RmesFailureModeSeekerDialog(this.window, this.context, data);
            dialog.showMe();
        } catch (RmesFailureModeSeekerException ex) {
            // Failures from seek are shown with the exception's message rather than rethrown.
            Utilities.showError(this.panel, ex.getMessage());
        }
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent cme) {
        if (!(cme.getEntity() instanceof CategoryItemEntity)) {
            this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            this.panel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }
}
