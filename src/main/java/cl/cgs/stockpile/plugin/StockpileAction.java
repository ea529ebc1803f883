/*
 * Menu and toolbar action that opens the stockpile dialog for the workspace currently selected in
 * the plugin context. When no workspace is selected, it shows a localized warning on the main form
 * instead. The getValue override pins the name and tooltip to the fixed Stockpile label.
 */
package cl.cgs.stockpile.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.stockpile.gui.StockpileDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class StockpileAction extends AbstractAction {

    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugins.png", StockpileAction.class);
    private static final String name = "Stockpile";
    private PluginContext context;
    private ClassLoader classLoader;

    public StockpileAction(PluginContext ctx, ClassLoader loader) {
        super("Stockpile", icon);
        context = ctx;
        classLoader = loader;
    }

    /**
     * A new dialog, owned by the main form, is built on each invocation, so it always reads the
     * chain of the workspace selected at click time.
     */
    public void actionPerformed(ActionEvent e) {
        Window mf = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            StockpileDialog dialog = new StockpileDialog(mf, ws.getChain());
            dialog.showMe();
        } else {
            Utilities.showWarn(mf, Keys.get("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    /**
     * NAME and SHORT_DESCRIPTION always answer the fixed label, whatever putValue stored; other
     * keys fall back to stored values. A null key throws at compareTo.
     */
    @Override
    public Object getValue(String key) {
        if (key.compareTo(AbstractAction.NAME) == 0) {
            return "Stockpile";
        } else if (key.compareTo(AbstractAction.SHORT_DESCRIPTION) == 0) {
            return "Stockpile";
        }
        return super.getValue(key);
    }
}
