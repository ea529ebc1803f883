/*
 * Pairs one mix model with one mix panel and reports the MIX module type. The constructor builds
 * the panel first and then the model. It links them through setModel, which registers the panel as
 * a listener on the model's notifier, and getModel and getView then return that same pair.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;

import java.awt.Window;

public class KpiClusterReportSingleMixModule implements KpiClusterReportSingleModule
{
	private KpiClusterReportSingleMixModel model;
	private KpiClusterReportSingleMixPanel panel;

	public KpiClusterReportSingleMixModule(Window window)
	{
		panel = new KpiClusterReportSingleMixPanel(window);
		model = new KpiClusterReportSingleMixModel();
		panel.setModel(model);
	}

	@Override
	public KpiClusterReportSingleModuleModel getModel()
	{
		return model;
	}

	@Override
	public KpiClusterReportSingleModulePanelAbstract getView()
	{
		return panel;
	}

	@Override
	public KpiClusterReportSingleModuleType getType()
	{
		return KpiClusterReportSingleModuleType.MIX;
	}
}
