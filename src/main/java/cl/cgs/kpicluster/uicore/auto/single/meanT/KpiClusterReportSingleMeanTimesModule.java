/*
 * Wires the mean-times report model to its panel and exposes both through the single-module
 * interface under the MEAN_TIMES type.
 */
package cl.cgs.kpicluster.uicore.auto.single.meanT;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleMeanTimesModule implements KpiClusterReportSingleModule {

    private KpiClusterReportSingleMeanTimesModel model;
    private KpiClusterReportSingleMeanTimesPanel panel;
    
    public KpiClusterReportSingleMeanTimesModule(Window window) {
        // Without a context, the two-argument constructor receives null.
        this(window, null);
    }

    public KpiClusterReportSingleMeanTimesModule(Window window, KpiClusterContext context) {
        model = new KpiClusterReportSingleMeanTimesModel();
        panel = new KpiClusterReportSingleMeanTimesPanel(window, context);
        // The panel gets the model only after it is built, and setModel registers it with the
        // model's notifier, so both constructors end with the panel listening to this model.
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
        return KpiClusterReportSingleModuleType.MEAN_TIMES;
    }

}
