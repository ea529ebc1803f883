/*
 * Builds a chart dialog with DesviacionSeriesChartData over the table model in run and shows it in
 * showDialog. It uses the same Cumplimiento_del_plan title key as CumplimientoTask and no owner
 * window; calling showDialog before run throws NullPointerException because the dialog is still
 * null.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.chart.cumplimiento.DesviacionSeriesChartData;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class DesviacionTask extends IndeterminateMesTask {

	private MantencionTableModel model;
	private final BudgetCalculateWindow mainDialog;
	private UIChartDialog chartDialog;

	public DesviacionTask(MantencionTableModel model, BudgetCalculateWindow mainDialog) {
		this.model = model;
		this.mainDialog = mainDialog;
	}

	@Override
	public void run() {
		chartDialog = new UIChartDialog(null, Keys.get("Cumplimiento_del_plan"),new DesviacionSeriesChartData(model));
	}

	public void showDialog(){
		chartDialog.showMe();
	}
}
