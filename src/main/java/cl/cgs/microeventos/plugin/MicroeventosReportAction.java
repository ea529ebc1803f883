/*
 * Opens the microevents report dialog for the chain of the workspace selected in the host
 * application, and shows a warning when no workspace is selected. The constructors set the
 * action's name, icon and tooltip from Keys and PluginServices. The main form is the parent window
 * for both the dialog and the warning.
 */
package cl.cgs.microeventos.plugin;

import cl.cgs.rmes.calculators.microevents.MicroeventosContext;
import cl.cgs.rmes.calculators.microevents.MicroeventosReportDialog;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MicroeventosReportAction extends AbstractAction {

    private final PluginContext context;

    public MicroeventosReportAction(PluginContext ctx) {
        this(ctx, null);
    }

    public MicroeventosReportAction(PluginContext ctx, ClassLoader loader) {
        this.context = ctx;
        this.putValue(NAME, Keys.get("Microeventos"));
        this.putValue(SMALL_ICON, PluginServices.getInstance().getIcon("/icons", "plugin.png", MicroeventosReportAction.class));
        this.putValue(SHORT_DESCRIPTION, Keys.get("Microeventos"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Fetched before the workspace check because both branches need the main form as their
        // parent window.
        Window win = context.getMainForm();

        Workspace ws = context.getSelectedWorkspace();

        if (ws != null) {
            Chain chain = ws.getChain();
            // A new MicroeventosContext wraps the workspace's chain on every click, so each dialog
            // starts from the chain as it is at that moment.
            MicroeventosReportDialog dlg = new MicroeventosReportDialog(win, new MicroeventosContext(chain));
            dlg.showMe();
        }
        else {
            Utilities.showWarn(win, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }

    /**
     * Every read of SHORT_DESCRIPTION returns Utilities.getString("Efectividad_PM") instead of the
     * value the constructor stored; all other keys go to the superclass. A null key throws
     * NullPointerException.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Efectividad_PM");
        }
        return super.getValue(key);
    }
}
