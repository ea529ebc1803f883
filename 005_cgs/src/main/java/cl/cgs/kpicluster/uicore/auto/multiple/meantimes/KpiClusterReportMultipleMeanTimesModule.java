/*
 * Bundles the mean-times report section: the constructor creates a new model and a panel bound to
 * the given window, then passes the model to the panel so both work on the same instance. getModel
 * and getView return that pair through the general module types, and getType reports MEAN_TIMES.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.meantimes;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleModel;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;

import java.awt.Window;

public class KpiClusterReportMultipleMeanTimesModule implements KpiClusterReportMultipleModule {

    KpiClusterReportMultipleMeanTimesModel model;
    KpiClusterReportMultipleMeanTimesPanel panel;

    public KpiClusterReportMultipleMeanTimesModule(Window window) {
        this.model = new KpiClusterReportMultipleMeanTimesModel();
        panel = new KpiClusterReportMultipleMeanTimesPanel(window);
        panel.setModel(model);
    }

    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.MEAN_TIMES;
    }

    public KpiClusterReportMultipleModuleModel getModel() {
        return model;
    }

    public KpiClusterReportMultipleModulePanelAbstract getView() {
        return panel;
    }
}
