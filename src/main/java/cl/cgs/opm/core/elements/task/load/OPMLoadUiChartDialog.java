/*
 * Task that, in run, builds a UI chart dialog owned by the selection dialog rather than by the
 * window. The dialog gets the given title and time-series data made from the indicator list and
 * the indicator number. showDialog then displays it and needs run to have finished first.
 */
package cl.cgs.opm.core.elements.task.load;

import cl.cgs.opm.ide.dialog.charts.kpi.OPMkpiTimeSeriesChartData;
import cl.cgs.opm.ide.dialog.charts.seleccion.OPMKpiChartSelectionDialog;
import cl.cgs.opm.ide.tables.indicators.principal.OPMIndicator;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;

import java.awt.Window;
import java.util.List;

/**
 * Task que carga los graficos de UI
 */
public class OPMLoadUiChartDialog extends OPMLoadTask {

    /**
     * Set only by run; it is protected like the other inputs, so subclasses can reach it.
     */
    protected UIChartDialog chartDialog;

    protected final OPMKpiChartSelectionDialog selectionDialog;

    protected final List<OPMIndicator> indicators;

    private final String title;

    private final int indicator;

    public OPMLoadUiChartDialog(OPMKpiChartSelectionDialog selectionDialog, Window dialog, List<OPMIndicator> indicators, String title, int indicator) {
        super(dialog);
        this.selectionDialog = selectionDialog;
        this.indicators = indicators;
        this.indicator = indicator;
        this.title = title;
    }

    @Override
    public void showDialog() {
        chartDialog.showMe();
    }

    @Override
    public void run() {
        chartDialog = new UIChartDialog(selectionDialog, title, new OPMkpiTimeSeriesChartData(indicators, indicator));
    }
}
