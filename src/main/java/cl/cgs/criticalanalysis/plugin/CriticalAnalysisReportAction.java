/*
 * When a workspace is selected, builds a critical-analysis panel for its chain and passes it to
 * listeners as the new value of a "CAP" property-change event. With no workspace, it shows a modal
 * alert. Unlike the module action, it does not call setSuite on the panel or change the cursor.
 */
package cl.cgs.criticalanalysis.plugin;

import cl.cgs.rmes.calculators.criticalanalysis.CAPMainPanel;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class CriticalAnalysisReportAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(CriticalAnalysisReportAction.class);
    private static final String name = "CRITICALITY";
    /**
     * Loaded once at class initialisation and shared by all instances.
     */
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "critical.png", CriticalAnalysisReportAction.class);
    private final PluginContext context;

    public CriticalAnalysisReportAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * Replaces the default name. getValue is not overridden here, so callers see the
     * SHORT_DESCRIPTION stored by this constructor.
     */
    public CriticalAnalysisReportAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Analisis_de_criticidad"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mainFrame = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            CAPContext capContext = new CAPContext(ws.getChain());
            CAPMainPanel panel = new CAPMainPanel(mainFrame, capContext);
            // The null old value lets the event reach registered listeners. The panel goes only
            // into the event, so nothing is shown unless a listener handles it.
            firePropertyChange("CAP", null, panel);
        } else {
            new ModalAlert(null, false);
        }
    }


}
