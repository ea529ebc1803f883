/*
 * Builds the data-grid panel for the selected workspace's chain and hands it to listeners instead
 * of opening its own window. With a workspace selected, it sets a wait cursor on the main window,
 * creates and configures the panel, and publishes it as the new value of a DATAGRID property
 * change. It then restores the default cursor.
 */
package cl.cgs.datagrid.plugin;

import cl.cgs.rmes.calculators.datagrid.DataGridContext;
import cl.cgs.rmes.calculators.datagrid.DataGridPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class DataGridModuleAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(DataGridModuleAction.class);
    private static final String name = "DATA CHECKING";
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "datagrid.png", DataGridModuleAction.class);
    private final PluginContext context;

    public DataGridModuleAction(PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * this(ctx) first installs the default name and icon, and the given name then replaces the
     * default name.
     */
    public DataGridModuleAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Keys.get("Verificacion_y_Control_de_Datos"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window window = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            DataGridPanel panel = new DataGridPanel(window, new DataGridContext(ws.getChain()));
            panel.setSuite();
            // The old value is null, so AbstractAction treats the two values as different and
            // delivers the event; with no listeners registered, the panel is simply dropped.
            firePropertyChange("DATAGRID", null, panel);
            context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        } else {
            new ModalAlert(null, false);
        }
    }

    @Override
    public Object getValue(final String key) {
        // Action.SHORT_DESCRIPTION is a non-null constant, so a null key falls through to the
        // stored values; the tooltip is always this lookup, whatever a constructor stored.
        if ((key == null) ? Action.SHORT_DESCRIPTION == null : key.equals(Action.SHORT_DESCRIPTION)) {
            return Keys.get("<html>Datos_Generales_<br>_de_Equipos</html>");
        } else {
            return super.getValue(key);
        }
    }
}
