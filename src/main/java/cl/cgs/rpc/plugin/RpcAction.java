/*
 * Provides a Swing action that opens RpcMainDialog for the workspace selected in the host's plugin
 * context, or shows a message when no workspace is selected. The label and icon are static and
 * shared by every instance. Only the two-argument constructor sets the context, and
 * actionPerformed reads that context on every call.
 */
package cl.cgs.rpc.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rpc.ui.RpcContext;
import cl.cgs.rpc.ui.RpcMainDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class RpcAction extends AbstractAction {

    private PluginLogger logger = PluginServices.getLogger(RpcAction.class
            .getSimpleName());

    /**
     * Resolved once when the class loads, so every instance shows the same localized label.
     */
    private static final String name = Utilities.getString("RPC");

    /**
     * Looked up once through the PluginServices singleton and shared by all instances.
     */
    private static final Icon icon = PluginServices.getInstance().getIcon(
            "/icons", "inf_RPC.png", RpcAction.class);

    private PluginContext context;

    public RpcAction() {
        super(name, icon);
    }

    /**
     * Keeps the context that actionPerformed reads each time it runs.
     */
    public RpcAction(PluginContext ctx, ClassLoader loader) {
        super(name, icon);
        this.context = ctx;
    }

    /**
     * The selected workspace is read afresh on each call, so the dialog always uses the current
     * selection, wrapped in a new RpcContext built from that workspace's chain.
     */
    public void actionPerformed(ActionEvent e) {
        Window mf = this.context.getMainForm();
        Workspace ws = this.context.getSelectedWorkspace();

        if (ws != null) {
            RpcMainDialog dialog = new RpcMainDialog(mf, new RpcContext(ws
                    .getChain()));
            dialog.showMe();
        } else {
            JOptionPane.showMessageDialog(this.context.getMainForm(),
                    Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    /**
     * Answers SHORT_DESCRIPTION from its own resource key whatever was stored with putValue; other
     * keys fall through to the values set by the AbstractAction constructor.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
            return Utilities.getString("Reporte_Periodico_Confiabilidad");
        }
        return super.getValue(key);
    }
}
