/*
 * Pairs a jack-knife report model with the panel that displays it, creating both once per window
 * and exposing them through the single-module interface under the JACK_KNIFE type.
 */
package cl.cgs.kpicluster.uicore.auto.single.jk;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;

import java.awt.Window;

public class KpiClusterReportSingleJKModule implements KpiClusterReportSingleModule {
    
    private KpiClusterReportSingleJKModel model;
    private KpiClusterReportSingleJKPanel panel;
    
    public KpiClusterReportSingleJKModule(Window window) {
        // The model is created first because the panel's constructor receives it; getModel and
        // getView then return these same two instances for the module's whole lifetime.
        model = new KpiClusterReportSingleJKModel();
        panel = new KpiClusterReportSingleJKPanel(window, model);
    }
    
    @Override
    public KpiClusterReportSingleModuleType getType() {
        return KpiClusterReportSingleModuleType.JACK_KNIFE;
    }
    
    @Override
    public KpiClusterReportSingleModuleModel getModel() {
        return model;
    }
    
    @Override
    public KpiClusterReportSingleModulePanelAbstract getView() {
        return panel;
    }

}
