/*
 * Wires the failure-mode report section. It creates the model and panel, registers the panel on
 * the model's notifier, and reports the FAILURE_MODE type with both parts to the report framework.
 */
package cl.cgs.kpicluster.uicore.auto.single.fm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleFMModule implements KpiClusterReportSingleModule
{
    private KpiClusterContext context;
    private KpiClusterReportSingleFMModel model;
    private KpiClusterReportSingleFMPanel panel;
    
    public KpiClusterReportSingleFMModule(Window window, KpiClusterContext context)
    {
        this.context = context;
        this.model = new KpiClusterReportSingleFMModel();
        this.panel = new KpiClusterReportSingleFMPanel(window);
        // Must run after the model is built, since setModel registers the panel on the model's
        // notifier.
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
        return KpiClusterReportSingleModuleType.FAILURE_MODE;
    }
    
}
