/*
 * Swing action that opens the Jack Knife dialog for the workspace currently selected in the plugin
 * context. When run, it reads the main window and the selected workspace from the context. It then
 * either builds a modal JKMainDialog over a JackKnifeContext that wraps the workspace chain, or
 * warns that a workspace must be selected. The tooltip text is looked up on every getValue call
 * rather than stored.
 */
package cl.cgs.jackknife.plugin;

import cl.cgs.jackknife.ui.JKMainDialog;
import cl.cgs.rmes.calculators.jackknife.JackKnifeContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class JackKnifeAction extends AbstractAction {

    private static final PluginLogger log = PluginServices.getLogger(JackKnifeAction.class);
    private static final Icon icon =
            PluginServices.getInstance().getIcon("/icons", "plugin_jk.png", JackKnifeAction.class);
    private static final String name = Utilities.getString("Jack_Knife");
    /**
     * Source of the main window and the selected workspace, read again on each run of the action.
     */
    private final PluginContext context;

    public JackKnifeAction(String title, PluginContext ctx) {
        super(title, icon);
        this.context = ctx;
    }

    public JackKnifeAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    public JackKnifeAction(PluginContext ctx, ClassLoader classLoader) {
        super(name, icon);
        this.context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            JKMainDialog dialog =
                new JKMainDialog(mf, new JackKnifeContext(ws.getChain()));
            dialog.showMe();
        } else {
            Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }

    @Override
    public Object getValue(String key) {
        // SHORT_DESCRIPTION is a non-null constant, so a null key falls through to the stored
        // values.
        if (key == null ? SHORT_DESCRIPTION == null : 
                    key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Jack_Knife");
        }
        return super.getValue(key);
    }
}
