/*
 * Base module model that stores the input and output received through the interface and owns a
 * notifier; subclasses supply calculate.
 */
package cl.cgs.kpicluster.uicore.auto.single;

import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

public abstract class KpiClusterReportSingleModuleModelAbstract implements KpiClusterReportSingleModuleModel {

	/**
	 * Each model owns its notifier; fireUpdate sends the event name "update" through it, so
	 * listeners must react to that name.
	 */
	private RmesNotifierManager notifier = new RmesNotifierManager();
	private KpiClusterReportSingleInput input;
	private KpiClusterReportSingleOutputModel output;
	
	public RmesNotifierManager getNotifier() {
		return notifier;
	}

	@Override
	public void setInput(KpiClusterReportSingleInput input) {
		this.input = input;
	}
	
	public KpiClusterReportSingleInput getInput() {
		return input;
	}
	
	@Override
	public void setOutput(KpiClusterReportSingleOutputModel output) {
		this.output = output;
	}
	
	public KpiClusterReportSingleOutputModel getOutput() {
		return output;
	}

	@Override
	public void fireUpdate() {
		notifier.fire("update");
	}
}
