package cl.cgs.kpicluster.uicore.auto.single.avail;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.awt.Window;

/**
 * Availability module of the single-fleet report: the fleet chart of the KPIs per interval (chart
 * and table 0) and the lowest accumulated availabilities of the units (chart 1).
 */
public class KpiClusterReportSingleAvailModule implements KpiClusterReportSingleModule {

    private KpiClusterReportSingleAvailModel model;
    private KpiClusterReportSingleAvailPanel panel;

    public KpiClusterReportSingleAvailModule(Window window, IIndicator[] kpis) {
        model = new KpiClusterReportSingleAvailModel(kpis);
        panel = new KpiClusterReportSingleAvailPanel(window, kpis);
        // setModel also registers the panel as a listener on the model's notifier, so model
        // updates reach this view.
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
        // The output panel uses this type to pick the tab that holds this view.
        return KpiClusterReportSingleModuleType.AVAIL;
    }

}
