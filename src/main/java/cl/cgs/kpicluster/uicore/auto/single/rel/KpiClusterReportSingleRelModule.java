/*
 * Bundles one REL report module: the constructor builds a model, then a panel bound to that model,
 * and the getters hand out that same pair with the REL type tag. The context is kept in a field,
 * but no shown method reads it.
 */
package cl.cgs.kpicluster.uicore.auto.single.rel;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleRelModule implements KpiClusterReportSingleModule {

    private KpiClusterContext context;
    private KpiClusterReportSingleRelModel model;
    private KpiClusterReportSingleRelPanel panel;

    public KpiClusterReportSingleRelModule(Window window, KpiClusterContext context) {
        this.context = context;
        model = new KpiClusterReportSingleRelModel();
        // The panel registers itself on the model's notifier while it is being built, so the model
        // has to exist before this line runs.
        panel = new KpiClusterReportSingleRelPanel(window, model);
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
        return KpiClusterReportSingleModuleType.REL;
    }

}
