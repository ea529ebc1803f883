/*
 * Opens the maintenance dialog for the workspace currently selected in the host application.
 * actionPerformed reads the main window and the selected workspace from the PluginContext. With a
 * workspace, it wraps the workspace's chain in a MantContext flagged as non-report and shows a
 * MaintenanceDialog over the main window. Without one, it shows a warning. The constructors differ
 * only in the label used and in whether a class loader is kept.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.maintenance.ui.MaintenanceDialog;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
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

public class MaintenanceAction extends AbstractAction {
    private static transient PluginLogger logger = PluginServices.getLogger (MaintenanceAction.class);
    private final PluginContext context;
    /**
     * The icon and NAME are resolved once, when the class loads, and every instance shares them.
     */
    private static final transient Icon ICON = PluginServices.getInstance ().getIcon ("/icons", "plugin_maintenance.png", MaintenanceAction.class);
    private static final transient String NAME = Utilities.getString ("Mant.");
    private ClassLoader classloader;
    
    /**
     * Uses the caller's title instead of NAME; the icon stays the same.
     */
    public MaintenanceAction (final String title, final PluginContext ctx) {
        super(title, ICON);
        context = ctx;
    }

    public MaintenanceAction (final PluginContext ctx) {
        super (NAME, ICON);
        context = ctx;
    }

    /**
     * MaintenancePlugin builds its menu and toolbar actions through this constructor, passing the
     * loader it received in init.
     */
    public MaintenanceAction (final PluginContext ctx, ClassLoader classLoader) {
        super (NAME, ICON);
        context = ctx;
        classloader = classLoader;
    }
    
    @Override
    public void actionPerformed (final ActionEvent e) {
        Window mf = context.getMainForm ();
        //Tengo abierto un espacio de trabajo
        Workspace ws = context.getSelectedWorkspace ();
        if (ws != null) {
            MantContext mantContext = new MantContext (ws.getChain ());
            // false selects interactive use; MaintenanceReportAction builds the same context with
            // true.
            mantContext.setIsReport (false);
            MaintenanceDialog dialog = new MaintenanceDialog(mf, mantContext);
            // The dialog is application-modal, so showMe's setVisible call blocks this handler
            // until the dialog closes.
            dialog.showMe ();
        }
        else {
            Utilities.showWarn (mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
        }
    }

    @Override
    public Object getValue (final String key) {
        // Throws NullPointerException if key is null; SHORT_DESCRIPTION is the tooltip key, so
        // the tooltip always comes from this lookup, not from stored values.
        if (key.equals (SHORT_DESCRIPTION)) {
            return Utilities.getString ("Mantencion_y_Operaciones");
        }
        return super.getValue (key);
    }
}
