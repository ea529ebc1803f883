/*
 * Loads a cost chart dialog as a task: run builds the dialog from the indicator list, and
 * showDialog displays it. showDialog must therefore be called only after run has finished.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.opm.ide.dialog.charts.costos.CostChartDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;

import java.awt.Window;
import java.util.List;

/**
 * Realiza la carga del dialogo con el grafico de costos
 *
 */
public class OPMCostChartTask extends OPMLoadTask {

    private final List<OPMIndicator> indicators;
    /**
     * Stays null until run assigns it.
     */
    private CostChartDialog costDialog;

    public OPMCostChartTask(Window dialog, List<OPMIndicator> indicators) {
        super(dialog);
        this.indicators = indicators;
    }

    @Override
    public void showDialog() {
        costDialog.showMe();
    }

    @Override
    public void run() {
        costDialog = new CostChartDialog(indicators);
    }
}
