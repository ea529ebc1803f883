/*
 * Assembles the availability report module by creating its model and its view and linking them.
 * The constructor builds an empty model and a panel with one chart tab per KPI. It then gives the
 * model to the panel, and the panel registers as a listener on it. The remaining methods return
 * the module type AVAIL, that model, that panel and the context passed in, all unchanged after
 * construction.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.avail;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.awt.Window;

public class KpiClusterReportMultipleAvailModule implements KpiClusterReportMultipleModule {

    private KpiClusterContext context;
    private KpiClusterReportMultipleAvailModel model;
    private KpiClusterReportMultipleAvailPanel panel;

    public KpiClusterReportMultipleAvailModule(Window window, KpiClusterContext context, IIndicator[] kpis) {
        this.context = context;
        model = new KpiClusterReportMultipleAvailModel();
        panel = new KpiClusterReportMultipleAvailPanel(window, kpis);
        // Must run after both objects exist: setModel subscribes the panel to the model's
        // notifier, so later model notifications reach the charts.
        panel.setModel(model);
    }

    @Override
    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.AVAIL;
    }

    @Override
    public KpiClusterReportMultipleModuleModel getModel() {
        return model;
    }

    @Override
    public KpiClusterReportMultipleModulePanelAbstract getView() {
        return panel;
    }

    @Override
    public KpiClusterContext getContext() {
        return context;
    }
    
}
