/*
 * Ties a report module's calculation context, type, model and view panel together behind one
 * interface.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

public interface KpiClusterReportMultipleModule {
	
	KpiClusterContext getContext();
	
	KpiClusterReportMultipleModuleType getType();

	KpiClusterReportMultipleModuleModel getModel();

	KpiClusterReportMultipleModulePanelAbstract getView();

}
