/*
 * Builds a production chart dialog from the real, budget and forecast subsystems plus the chain in
 * run, and shows it through showDialog after run.
 */
package cl.cgs.opm.budget.calculate.task;

import cl.cgs.opm.budget.ide.chart.produccion.ProduccionChartDialog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Frame;

public class ProduccionTask extends IndeterminateMesTask {

	private final Subsystem real;
	private final Subsystem budget;
	private ProduccionChartDialog chartDialog;
	private final Chain chain;
	private final Subsystem forecast;

	/**
	 * real is the chain's root as it stands at construction, so a root replaced later is not seen
	 * by this task.
	 */
	public ProduccionTask(final Chain chain, final Subsystem budget, final Subsystem forecast) {
		this.chain = chain;
		this.real = chain.getRootSubsystem();
		this.budget = budget;
		this.forecast = forecast;
	}

	@Override
	public void run() {
		chartDialog = new ProduccionChartDialog(new Frame(), true, real, budget,
				forecast, chain);
	}

	public void showDialog(){
		chartDialog.showMe();
	}
}
