/*
 * Wires the mix report's panel and model together: the constructor creates both and registers the
 * panel on the model, and the getters expose them along with the MIX type.
 */
package cl.cgs.kpicluster.uicore.auto.single.mix;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleMixModule implements KpiClusterReportSingleModule {

    private KpiClusterContext context;
    private KpiClusterReportSingleMixModel model;
    private KpiClusterReportSingleMixPanel panel;

    public KpiClusterReportSingleMixModule(Window window, KpiClusterContext context) {
        // The panel is built first so setModel can register it as soon as the model exists; the
        // context goes only to the model.
        panel = new KpiClusterReportSingleMixPanel(window);
        model = new KpiClusterReportSingleMixModel(context);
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
        // Fixed type that marks this module among the KpiClusterReportSingleModule
        // implementations.
        return KpiClusterReportSingleModuleType.MIX;
    }
}
