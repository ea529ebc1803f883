/*
 * Assembles the jack-knife report module: the constructor builds one model and one panel over the
 * shared context, then setModel links them, and the getters hand out those same instances along
 * with the type JACK_KNIFE.
 */
package cl.cgs.kpicluster.uicore.auto.multiple.jk;

import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModule;
import cl.cgs.kpicluster.uicore.auto.multiple.KpiClusterReportMultipleModuleType;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;

import java.awt.Window;

public class KpiClusterReportMultipleJkModule implements KpiClusterReportMultipleModule {
    
    private KpiClusterContext context;
    /**
     * Created at field initialization, so it already exists when the constructor passes it to the
     * panel.
     */
    private KpiClusterReportMultipleJkModel model = new KpiClusterReportMultipleJkModel();
    private KpiClusterReportMultipleJkPanel panel;

    public KpiClusterReportMultipleJkModule(Window window, KpiClusterContext context) {
        this.context = context;
        panel = new KpiClusterReportMultipleJkPanel(window, context);
        // Subscribes the panel to this model's notifier.
        panel.setModel(model);
    }    

    @Override
    public KpiClusterReportMultipleModuleType getType() {
        return KpiClusterReportMultipleModuleType.JACK_KNIFE;
    }   
    
    @Override
    public KpiClusterReportMultipleJkModel getModel() {
        return model;
    }    

    @Override
    public KpiClusterReportMultipleJkPanel getView() {
        return panel;
    }    

    @Override
    public KpiClusterContext getContext() {
        return context;
    }       
    
}
