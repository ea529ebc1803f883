/*
 * Menu and toolbar action that opens the historical reliability dialog for the selected workspace.
 * On each click it builds a fresh HRContext from the workspace chain, shows the dialog, and closes
 * the context's database once the dialog returns. With no workspace it only shows a warning.
 */
package cl.cgs.histreliability.plugin;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.histreliability.uiv2.HRDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.SimplePluginAction;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class HRAction extends SimplePluginAction {

    private static final String name = Keys.get("Conf.");
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_hist_reliability.png", HRPlugin.class);
    private static final String desc = Keys.get("Confiabilidad");

    /**
     * Host context that supplies the main window and the selected workspace each time the action
     * runs.
     */
    private final PluginContext context;

    public HRAction(PluginContext context) {
        super(name, icon, desc);
        this.context = context;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();

        if (ws != null) {
            // This local HRContext hides the PluginContext field for the rest of the block.
            HRContext context = new HRContext(ws.getChain());
            HRDialog dialog = new HRDialog(mf, context);
            // The dialog is modal, so showMe returns once it is closed and its files can be closed.
            dialog.showMe();
            context.getDb().close();
        } else {
            Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }
}
