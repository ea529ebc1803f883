/*
 * Bundles the jack-knife report section: the constructor creates a fresh model and a panel bound
 * to the given window, then hands the model to the panel so both share one instance. The getters
 * return that same pair, and getType reports JACK_KNIFE.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.jk;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;

import java.awt.Window;

public class KpiClusterReportMultipleJkModule implements KpiClusterReportMultipleModule {

    private KpiClusterReportMultipleJkModel model;
    private KpiClusterReportMultipleJkPanel panel;

    public KpiClusterReportMultipleJkModule(Window window) {
        this.model = new KpiClusterReportMultipleJkModel();
        this.panel = new KpiClusterReportMultipleJkPanel(window);
        this.panel.setModel(model);
    }

    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.JACK_KNIFE;
    }

    public KpiClusterReportMultipleJkModel getModel() {
        return model;
    }

    public KpiClusterReportMultipleJkPanel getView() {
        return panel;
    }
}
