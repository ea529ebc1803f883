/*
 * Creates a time-series chart dialog in run, picking its data by the flag given at construction,
 * and shows it in showDialog once run has set it.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.chart.indicators.AbstractBudgetTimeSeriesChartData;
import cl.cgs.opm.budget.ide.chart.indicators.DetencionesTimeSeriesChartData;
import cl.cgs.opm.budget.ide.chart.indicators.IndicatorsTimeSeriesChartData;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class IndicatorTask extends IndeterminateMesTask {

	private final BudgetCalculateWindow mainDialog;
	private UIChartDialog chartDialog;
	private final boolean detenciones;

	public IndicatorTask(final BudgetCalculateWindow main, boolean detenciones) {
		this.mainDialog = main;
		this.detenciones = detenciones;
	}

	@Override
	public void run() {
		// true selects the Detenciones chart data and false the indicators data; both extend
		// AbstractBudgetTimeSeriesChartData, which also supplies the dialog title.
		AbstractBudgetTimeSeriesChartData chartData = detenciones ?  new DetencionesTimeSeriesChartData() :  new IndicatorsTimeSeriesChartData();
		chartDialog = new UIChartDialog(null,chartData.getTitle(),chartData);
	}

	public void showDialog(){
		chartDialog.showMe();
	}
}
