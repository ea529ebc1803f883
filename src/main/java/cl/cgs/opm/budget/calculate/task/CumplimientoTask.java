/*
 * Builds a chart dialog titled by the Cumplimiento_del_plan key over the table model in run, and
 * shows it in showDialog, which must come after run because the dialog field starts null. The
 * cantidad flag is passed unchanged to CumplimientoMixSeriesChartData, and the dialog gets no
 * owner window.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.chart.cumplimiento.CumplimientoMixSeriesChartData;
import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class CumplimientoTask extends IndeterminateMesTask {

	private MantencionTableModel model;
	private final BudgetCalculateWindow mainDialog;
	private UIChartDialog chartDialog;
	private final boolean cantidad;

	public CumplimientoTask(MantencionTableModel model, BudgetCalculateWindow mainDialog, boolean cantidad) {
		this.model = model;
		this.mainDialog = mainDialog;
		this.cantidad = cantidad;
	}

	@Override
	public void run() {
		chartDialog = new UIChartDialog(null, Keys.get("Cumplimiento_del_plan"),
				new CumplimientoMixSeriesChartData(model, cantidad));
	}

	public void showDialog(){
		chartDialog.showMe();
	}

}
