/*
 * Report entry that KpiMultiPlugin.getReportAction creates with the plugin context. Its label and
 * icon suite are static and shared by every instance. Its named constructor can set a different
 * label and a tooltip.
 */
package cl.cgs.klustermulti.plugin;

import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class KpiMultiReportAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(
            KpiMultiReportAction.class);

    private static final String name = Utilities.getString("Cluster_F_Multiple");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons",
            "klustersingle.png", KpiMultiReportAction.class);
    private final PluginContext context;

    public KpiMultiReportAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    /**
     * Sets a tooltip from the "Cluster_Multiple" key, which differs from the "Cluster_F_Multiple"
     * label. No getValue override exists here, so the stored tooltip is what callers see.
     */
    public KpiMultiReportAction(String name, PluginContext context) {
        this(context);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Cluster_Multiple"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        
    }

}
