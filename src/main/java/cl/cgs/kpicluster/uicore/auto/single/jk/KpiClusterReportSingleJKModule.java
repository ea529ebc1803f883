/*
 * Ties the Jack Knife report module together: it creates the model and a panel bound to that model
 * and the owning window, and returns them as the module's model and view under the JACK_KNIFE
 * type.
 */
package cl.cgs.kpicluster.uicore.auto.single.jk;

import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModule;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleModel;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModulePanelAbstract;
import cl.cgs.kpicluster.uicore.auto.single.KpiClusterReportSingleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportSingleJKModule implements KpiClusterReportSingleModule {
    private KpiClusterContext context;
    private KpiClusterReportSingleJKModel model;
    private KpiClusterReportSingleJKPanel panel;

    public KpiClusterReportSingleJKModule(Window window, KpiClusterContext context) {
        this.context = context;
        this.model = new KpiClusterReportSingleJKModel();
        // The panel is given the same model instance, so the results of calculate are the ones it
        // shows in updateForm.
        this.panel = new KpiClusterReportSingleJKPanel(window, model);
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
