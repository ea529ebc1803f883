/*
 * Builds a MaintenancePanel in report mode for the selected workspace. It publishes the panel
 * through a "MAINTENANCE" property change, leaving display to whichever component listens. The
 * context and the two constructors mirror MaintenanceAction, but the result is a panel rather than
 * a dialog.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.calculators.maintenance.ui.MaintenancePanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class MaintenanceReportAction extends AbstractAction {
    private static PluginLogger log = PluginServices.getLogger(MaintenanceReportAction.class);
    /**
     * The label and icon are resolved once at class load and shared by every instance.
     */
    private static final String name = Utilities.getString("Maintenance");
    private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_maintenance.png", MaintenanceReportAction.class);
    private final PluginContext context;
    
    public MaintenanceReportAction (PluginContext ctx) {
        super(name, icon);
        context = ctx;
    }

    /**
     * Delegates to the single-argument constructor first, then overwrites NAME with the caller's
     * label; the icon and tooltip values put here match the class defaults.
     */
    public MaintenanceReportAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(AbstractAction.NAME, name);
        putValue(AbstractAction.SMALL_ICON, icon);
        putValue (AbstractAction.SHORT_DESCRIPTION, Utilities.getString("Maintenance"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        //Obtiene el espacio de trabajo que esta siendo visualizado
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            MantContext mantContext = new MantContext(ws.getChain ());
            // true marks report use, whereas MaintenanceAction builds the same context with false.
            mantContext.setIsReport(true);
            MaintenancePanel panel = new MaintenancePanel(context.getMainForm(), mantContext);
            // The null old value guarantees the event is delivered, because the new value is a
            // fresh, non-null panel.
            firePropertyChange ("MAINTENANCE", null, panel);
        } else {
            // With no selected workspace, no panel is built and a ModalAlert with a null owner is
            // constructed instead.
            new ModalAlert(null, false);
        }
    }
    
}
