/*
 * Assembles the mean-times report module: the constructor builds one model and one panel over the
 * shared context and links them with setModel. The getters return those instances typed as the
 * base model and panel, and the module is tagged MEAN_TIMES.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.meantimes;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportMultipleMeanTimesModule implements KpiClusterReportMultipleModule {
    
    private KpiClusterContext context;
    /**
     * Exists before the constructor runs, so it can be handed to the panel right away.
     */
    private KpiClusterReportMultipleMeanTimesModel model = new KpiClusterReportMultipleMeanTimesModel();
    private KpiClusterReportMultipleMeanTimesPanel panel;

    public KpiClusterReportMultipleMeanTimesModule(Window window, KpiClusterContext context) {
        this.context = context;
        panel = new KpiClusterReportMultipleMeanTimesPanel(window, context);
        // Makes the panel a listener on this model's notifier.
        panel.setModel(model);
    }    

    @Override
    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.MEAN_TIMES;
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
