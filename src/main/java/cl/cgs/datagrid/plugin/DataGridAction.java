/*
 * Swing action that opens the data-verification dialog for the workspace selected in the plugin
 * context, or warns when none is selected. The constructors differ only in the label: a localized
 * text, an empty one for icon-only use, or a given title. All of them share one icon that is
 * loaded once, when the class initializes.
 */
package cl.cgs.datagrid.plugin;

import cl.cgs.datagrid.ui.DataGridDialog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class DataGridAction extends AbstractAction {

    private static PluginLogger logger;

    static {
        logger = PluginServices.getLogger(DataGridAction.class.getName());
    }
    private PluginContext context;
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_datagrid.png", DataGridPlugin.class);

    public DataGridAction(String title, PluginContext ctx) {
        super(title, icon);
        this.context = ctx;
    }

    public DataGridAction(PluginContext ctx) {
        super(Utilities.getString("VCD"), icon);
        this.context = ctx;
    }

    /**
     * True gives the localized label used for the plugin's menu entry; false gives an empty label,
     * so only the icon shows, as on the toolbar.
     */
    public DataGridAction(boolean title, PluginContext ctx) {
        this((title ? Utilities.getString("VCD") : ""), ctx);
    }

    public DataGridAction(PluginContext ctx, ClassLoader cl) {
        super(Utilities.getString("VCD"), icon);
        context = ctx;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        Window window = context.getMainForm();

        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            Chain chain = ws.getChain();
            DataGridDialog dialog = new DataGridDialog(window, chain);
            // The dialog is application-modal, so this call blocks until the user closes it.
            dialog.showMe();
        } else {
            Utilities.showWarn(window, Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException here.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Verificacion_y_Control_de_Datos");
        } else {
            return super.getValue(key);
        }
    }
}
