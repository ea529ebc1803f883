/*
 * Groups the Pareto report's model and panel under the PARETO module type. It hands the model to
 * the panel when it is built, so getModel and getView always return those same two instances.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleParetoModule implements KpiClusterReportSingleModule {
	
	private KpiClusterContext context;
	private KpiClusterReportSingleParetoModel model;
	private KpiClusterReportSingleParetoPanel panel;
	
	/**
	 * Each module gets its own model and panel, and only the panel receives the window. The
	 * context is stored here but is not read by any method in this class.
	 */
	public KpiClusterReportSingleParetoModule(Window window,KpiClusterContext context){
		this.context=context;
		model=new KpiClusterReportSingleParetoModel();
		panel=new KpiClusterReportSingleParetoPanel(window);
		panel.setModel(model);
	}

	@Override
	public KpiClusterReportSingleModuleModel getModel() {
		return model;
	}

	@Override
	public KpiClusterReportSingleModulePanelAbstract getView() {
		return panel;
	}

	@Override
	public KpiClusterReportSingleModuleType getType() {
		return KpiClusterReportSingleModuleType.PARETO;
	}

}
