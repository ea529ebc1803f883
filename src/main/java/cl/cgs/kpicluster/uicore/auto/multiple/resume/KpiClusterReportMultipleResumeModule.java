/*
 * Bundles the resume module's context, model and panel behind the multiple-report module
 * interface. The constructor builds the panel and hands it the model, which subscribes the panel
 * to the model's notifier. The getters then return these same instances, and the module always
 * reports its type as RESUME.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.resume;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.awt.Window;

public class KpiClusterReportMultipleResumeModule implements KpiClusterReportMultipleModule {

    private KpiClusterContext context;
    /**
     * The model is created with the field, before the constructor body runs, so it already exists
     * when it is passed to the panel.
     */
    private KpiClusterReportMultipleResumeModel model = new KpiClusterReportMultipleResumeModel();
    private KpiClusterReportMultipleResumePanel panel;

    public KpiClusterReportMultipleResumeModule(Window window, KpiClusterContext context, IIndicator[] kpis) {
        this.context = context;
        panel = new KpiClusterReportMultipleResumePanel(window, context, kpis);
        // setModel registers the panel as a listener on this model; the panel's updateForm reads
        // the model field, so it would fail if this call were skipped.
        panel.setModel(model);
    }

    @Override
    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.RESUME;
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
