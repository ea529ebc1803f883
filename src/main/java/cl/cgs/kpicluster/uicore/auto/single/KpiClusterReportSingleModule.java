/*
 * Contract for one report module, bundling its kind, its calculation model and its panel view.
 */
package cl.cgs.kpicluster.uicore.auto.single;

public interface KpiClusterReportSingleModule {
	public KpiClusterReportSingleModuleType getType();
	public KpiClusterReportSingleModuleModel getModel();
	public KpiClusterReportSingleModulePanelAbstract getView();
}
