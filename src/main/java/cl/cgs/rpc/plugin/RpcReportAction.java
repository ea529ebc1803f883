/*
 * Provides a report-menu action with the same label resource as RpcAction, whose icon is loaded
 * from the same file anchored on RpcAction.class. When it runs, it reads the main form and
 * selected workspace from the context and creates a ModalAlert only when no workspace is selected.
 * Only the two-argument constructor sets the context it reads.
 */
package cl.cgs.rpc.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

@SuppressWarnings("serial")
public class RpcReportAction extends AbstractAction {

    private PluginLogger logger = PluginServices.getLogger(RpcReportAction.class
            .getSimpleName());
    private static final String name = Utilities.getString("RPC");
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons",
            "inf_RPC.png", RpcAction.class);
    private PluginContext context;

    public RpcReportAction() {
        super(name, icon);
    }

    /**
     * Stores the context and puts the name, icon and tooltip again. getValue still replaces the
     * stored tooltip with its own key.
     */
    public RpcReportAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("RPC"));
    }

    public void actionPerformed(ActionEvent e) {
        context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();

        if (ws == null) {
            new ModalAlert(null, false);
        }
    }

    /**
     * Returns the same tooltip key as RpcAction for SHORT_DESCRIPTION. All other keys come from
     * the stored values.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Reporte_Periodico_Confiabilidad");
        }
        return super.getValue(key);
    }
}
