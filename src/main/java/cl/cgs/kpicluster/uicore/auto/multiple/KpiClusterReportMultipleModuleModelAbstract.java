/*
 * Base model that stores the input and output handed to it and gives subclasses access to them
 * through getters. fireUpdate sends an "update" event through a notifier that each instance owns,
 * and listeners attach through getNotifier.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

public abstract class KpiClusterReportMultipleModuleModelAbstract implements KpiClusterReportMultipleModuleModel{

	/**
	 * Created with the instance and never replaced, so listeners registered through getNotifier
	 * stay attached for the model's whole life.
	 */
	private RmesNotifierManager notifier = new RmesNotifierManager();
	private KpiClusterReportMultipleInput input;
	private KpiClusterReportMultipleOutputModel output;
	
	public RmesNotifierManager getNotifier() {
		return notifier;
	}
	
	@Override
	public void setInput(KpiClusterReportMultipleInput input) {
		this.input = input;
	}
	
	public KpiClusterReportMultipleInput getInput() {
		return input;
	}
	
	@Override
	public void setOutput(KpiClusterReportMultipleOutputModel output) {
		this.output = output;
	}
	
	public KpiClusterReportMultipleOutputModel getOutput() {
		return output;
	}
	
	/**
	 * Every call fires the same fixed "update" event name; it carries no input or output data.
	 */
	@Override
	public void fireUpdate() {
		this.notifier.fire("update");
	}
}
