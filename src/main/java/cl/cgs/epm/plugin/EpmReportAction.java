/*
 * Report action that opens the EPM view as a panel. When triggered with a selected workspace, it
 * builds an EpmMainPanel over an EpmContext that wraps the workspace chain and passes it to
 * property-change listeners under the "EPM" property. Unlike EpmModuleAction, it has no flavor
 * check, no wait cursor and no setSuite call.
 */
package cl.cgs.epm.plugin;

import cl.cgs.rmes.calculators.epm.EpmContext;
import cl.cgs.rmes.calculators.epm.EpmMainPanel;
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

public class EpmReportAction extends AbstractAction {
    private static PluginLogger log = PluginServices.getLogger(EpmReportAction.class);
    private static final String name = Utilities.getString("EPM");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "epm.png", EpmReportAction.class);
    private final PluginContext context;


    public EpmReportAction(PluginContext context) {
        super(name, icon);
        this.context = context;
    }

    /**
     * Calls the one-argument constructor first, then replaces the name, sets the same icon again
     * and sets the short description.
     */
    public EpmReportAction(String name, PluginContext context) {
        this(context);
        this.putValue(Action.NAME, name);
        this.putValue(Action.SMALL_ICON, icon);
        this.putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Efectividad_PM"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mainFrame = this.context.getMainForm();
        //Obtiene el workspace seleccionado
        Workspace ws = this.context.getSelectedWorkspace();
        if (ws != null) {
            EpmMainPanel panel = new EpmMainPanel(mainFrame, new EpmContext(ws.getChain()));
            // Because the old value is null and the new panel is not, listeners are always
            // notified.
            firePropertyChange("EPM", null, panel);
        } else {
            new ModalAlert(null, false);
        }
    }
}
