/*
 * Wires one EPM report section. It builds the model and panel, links them so the panel listens to
 * the model, and hands both to the report framework under the EPM type tag.
 */
package cl.cgs.kpicluster.uicore.auto.single.epm;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleEpmModule implements KpiClusterReportSingleModule
{
    private KpiClusterContext context;
    private KpiClusterReportSingleEpmModel model;
    private KpiClusterReportSingleEpmPanel panel;
    
    public KpiClusterReportSingleEpmModule(Window window, KpiClusterContext context)
    {
        this.context = context;
        this.model = new KpiClusterReportSingleEpmModel();
        this.panel = new KpiClusterReportSingleEpmPanel(window);
        // This must follow the model's creation, since setModel registers the panel on the model's
        // notifier.
        panel.setModel(model);
    }
    
    @Override
    public KpiClusterReportSingleModuleType getType()
    {
        return KpiClusterReportSingleModuleType.EPM;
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
    
}
