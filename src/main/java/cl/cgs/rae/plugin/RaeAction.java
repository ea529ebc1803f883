/*
 * Opens a RaeMainDialog on the chain of the active workspace, or shows a warning on the main form
 * when no workspace is active. The label and icon are resolved once in static fields and passed to
 * the AbstractAction constructor, while getValue computes the tooltip on each lookup. Any
 * exception while building or showing the dialog is logged through the plugin logger and answered
 * with the workspace warning.
 */
package cl.cgs.rae.plugin;

import cl.cgs.rae.ui.RaeMainDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

@SuppressWarnings("serial")
public class RaeAction extends AbstractAction {

    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "rae.png", RaeAction.class);
    private static final String name = cl.cgs.rmes.resources.Utilities.getString("RAE");
    private static PluginLogger logger = PluginServices.getLogger(RaePlugin.class);
    /**
     * Replaced by a new dialog on every action event, so only the most recent one is referenced.
     */
    private RaeMainDialog dialog;
    private ClassLoader classLoader;

    public RaeAction(PluginContext ctx, ClassLoader loader) {
        super(name, icon);

        this.classLoader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        MainSystem ms = MainSystem.getInstance();
        MainForm mf = ms.getMainForm();
        Workspace ws = ms.getActiveWorkspace();

        try {
            if (ws != null) {
                this.dialog = new RaeMainDialog(mf, ws.getChain());
                dialog.showMe();
            } else {
                Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
            }

        } catch (Exception ex) {
            logger.error("Error", ex);
            Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }

    }

    public Object getValue(String key) {
        // key must not be null, since equals is called on it.
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return cl.cgs.rmes.resources.Utilities.getString("RAE");
        } else {
            return super.getValue(key);
        }
    }
}
