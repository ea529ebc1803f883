/*
 * Builds a stockpile time-series chart dialog over the real and budget subsystems, owned by the
 * stockpile dialog, and shows it in showDialog after run has created it.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.chart.stockpile.dialog.StockPileDialog;
import cl.cgs.opm.budget.ide.chart.stockpile.dialog.StockPileTimeSeriesChartData;
import cl.cgs.opm.budget.table.stockpile.StockPileTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.ui.UIChartDialog;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import com.toedter.calendar.JDateChooser;

public class StockPileChartTask extends IndeterminateMesTask {

	private final JDateChooser chooserFrom;
	private final JDateChooser chooserTo;
	private UIChartDialog chartDialog;
	private final StockPileDialog stockPileDialog;
	private final StockPileTableModel model;
	private final Subsystem budget;
	private final Subsystem real;
	
	public StockPileChartTask(JDateChooser chooserFrom, JDateChooser chooserTo, StockPileDialog stockPileDialog, StockPileTableModel model, Subsystem budget, Subsystem real){
		this.chooserFrom = chooserFrom;
		this.stockPileDialog = stockPileDialog;
		this.chooserTo = chooserTo;
		this.real = real;
		this.budget = budget;
		this.model = model;
	}

	@Override
	public void run() {
		// The dates and the selected row are read when run executes, not at construction, so
		// changes made to the choosers or the selection in between are what the chart uses.
		StockPileTimeSeriesChartData data = new StockPileTimeSeriesChartData(
				real, budget, model.getSelected(), chooserFrom.getDate(), chooserTo.getDate());
		// The title comes from the Llenado_de_StockPile key, and the owner is the stockpile
		// dialog, where CumplimientoTask and DesviacionTask pass null.
		chartDialog = new UIChartDialog(stockPileDialog,
				Keys.get("Llenado_de_StockPile"),data);
	}
	
	public void showDialog(){
		chartDialog.showMe();
	}

}
