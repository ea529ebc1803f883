/*
 * Builds an RpcMainPanel for the workspace selected in the plugin context and hands it to
 * listeners as the new value of an "RPC" property change, instead of showing it. A host that
 * embeds the panel must register a property change listener on this action. Without a selected
 * workspace, a ModalAlert is created instead. Only the two-argument constructor sets the context
 * that actionPerformed reads.
 */
package cl.cgs.rpc.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rpc.ui.RpcContext;
import cl.cgs.rpc.ui.RpcMainPanel;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

@SuppressWarnings("serial")
public class RpcModuleAction extends AbstractAction {

    private PluginLogger logger = PluginServices.getLogger(RpcModuleAction.class
            .getSimpleName());

    private static final String name = Utilities.getString("RPC");

    /**
     * Fetched with getIconSuite and anchored on RpcPlugin.class, unlike the other actions, which
     * anchor a single icon on RpcAction.class.
     */
    private static final Icon icon = PluginServices.getInstance().getIconSuite(
            "/icons", "rpc.png", RpcPlugin.class);

    private PluginContext context;

    public RpcModuleAction() {
        super(name, icon);
    }

    /**
     * Stores the name, icon and tooltip again after the super call. getValue still returns its own
     * text for SHORT_DESCRIPTION, so the tooltip stored here is never read through getValue.
     */
    public RpcModuleAction(PluginContext ctx, ClassLoader loader) {
        super(name, icon);
        this.context = ctx;
        this.putValue(AbstractAction.NAME, name);
        this.putValue(AbstractAction.SMALL_ICON, icon);
        this.putValue(AbstractAction.SHORT_DESCRIPTION, Utilities.getString("RPC"));
    }

    /**
     * Reads the selected workspace each time, so each event carries a new panel for the current
     * selection.
     */
    public void actionPerformed(ActionEvent e) {
        Window mf = this.context.getMainForm();
        Workspace ws = this.context.getSelectedWorkspace();

        if (ws != null) {
            RpcMainPanel panel = new RpcMainPanel(mf, new RpcContext(ws
                    .getChain()));
            // setSuite runs before the panel is published, so listeners receive it only after that
            // call.
            panel.setSuite();
            // The null old value makes AbstractAction deliver the event on every call, even when
            // an earlier panel was sent. Without registered listeners, the panel is not handed to
            // anyone.
            this.firePropertyChange("RPC", null, panel);
        } else {
            new ModalAlert(null, false);
        }
    }

    /**
     * The tooltip comes from a resource key that differs from the one stored in the constructor.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Reporte_Periodico__Confiabilidad");
        }
        return super.getValue(key);
    }
}
