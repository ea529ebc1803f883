/*
 * Toolbar and menu action that opens the critical failure mode dialog on the chain of the active
 * workspace. On each trigger it reads the active workspace from the main system and builds a new
 * dialog with the main form, that chain and the plugin class loader, then shows it. Without a
 * workspace, or on any exception, it shows a warning instead.
 */
package cl.cgs.critialfailuremode.plugin;

import cl.cgs.critialfailuremode.gui.CfmMainDialog;
import cl.cgs.rmes.common.Chain;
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

public class CriticalFailureModeAction extends AbstractAction {
    /**
     * Icon and name are resolved once, when the class loads, and shared by every instance.
     */
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons",
                                    "criticalfailuremode.png",
                                    CriticalFailureModeAction.class);
    private static final String name = Utilities.getString("ACR");
    private static PluginLogger logger = PluginServices.getLogger(CriticalFailureModePlugin.class);
    private CfmMainDialog dialog;
    /**
     * Kept only to hand to each new dialog.
     */
    private ClassLoader classLoader;

    /**
     * The context is accepted but not stored.
     */
    public CriticalFailureModeAction(PluginContext ctx, ClassLoader loader) {
        super(name, icon);
        this.classLoader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        // 1 | Obtiene el espacio de trabajo activo
        MainSystem ms = MainSystem.getInstance();
        MainForm mf = ms.getMainForm();
        Workspace ws;
        ws = ms.getActiveWorkspace();

        // 2 | Inicio del Plugin
        try {

            // Without an active workspace there is no chain, so only a warning is shown.
            if (ws != null) {

                Chain chain = ws.getChain();

                // 3 | Dialogo Principal
                dialog = new CfmMainDialog(mf, chain, classLoader);
                
                // 4 | Muestra Dialogo
                dialog.showMe();

            } else {
                Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
            }
        } catch (Exception ex) {
            // Failures while building or showing the dialog are logged under the plugin class's
            // logger, then a warning is shown.
            logger.error("Error", ex);
            Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }

    // 5 | Mensaje Toolbar
    public Object getValue(String key) {

		// Only the tooltip key is overridden; name and icon still come from the superclass, and a
		// null key throws here.
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return Utilities.getString("Analisis_Causa_Raiz");
        }
        return super.getValue(key);
    }
}
