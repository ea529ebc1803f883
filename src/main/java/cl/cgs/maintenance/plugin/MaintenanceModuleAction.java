/*
 * Builds a MaintenancePanel for the selected workspace and hands it to listeners through a
 * "MANTOP" property change, rather than displaying it itself. The workspace and main window come
 * through the inherited pc. The constructors set labels from the Keys lookups. getValue replaces
 * the tooltip with its own lookup.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.calculators.maintenance.ui.MaintenancePanel;
import cl.cgs.rmes.calculators.maintenance.ui.MantContext;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.AbstractPluginAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.service.PluginServicesUtils;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class MaintenanceModuleAction extends AbstractPluginAction {
    private static PluginLogger log = PluginServices.getLogger(MaintenanceModuleAction.class);
    /**
     * The label, subtitle and icon suite are resolved once at class load and shared by every
     * instance.
     */
    private static final String name = Keys.get("M&O");
    private static final String subtitle = Keys.get("Mantenimiento_y_Operaciones");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "maintenance.png", MaintenanceModuleAction.class);
    
    public MaintenanceModuleAction(PluginContext ctx) {
        super (name, icon, ctx);
    }
    
    /**
     * The stored SHORT_DESCRIPTION is never returned, because getValue below answers that key
     * itself.
     */
    public MaintenanceModuleAction(String name, PluginContext ctx) {
        super(name, icon, ctx);
        putValue(AbstractAction.NAME, name);
        putValue(AbstractAction.LONG_DESCRIPTION, subtitle);
        putValue(AbstractAction.SMALL_ICON, icon);
        
        putValue (AbstractAction.SHORT_DESCRIPTION, subtitle);
    }

    public MaintenanceModuleAction (PluginContextFactory pcf) {
        super (name, icon, pcf);
    }

    public void action(ActionEvent e) {
        // If any call in this block throws PluginException, the catch prints the stack trace and
        // no property change is fired.
        try {
            final Workspace ws = pc.getSelectedWorkspace();
            Window mf = pc.getMainForm();
            
            if (ws != null) {
                // The "mes.kpi.cluster" service lookup runs before the panel is built.
                PluginServicesUtils.getPluginService("mes.kpi.cluster");
                MantContext mantContext = new MantContext(ws.getChain ());
                MaintenancePanel panel = new MaintenancePanel(mf, mantContext);
                // setSuite runs before firing, so listeners receive an already configured panel.
                panel.setSuite();
                // Firing with a null old value and a non-null panel always delivers the event,
                // since PropertyChangeSupport skips only equal non-null pairs.
                firePropertyChange ("MANTOP", null, panel);
            }
            else
                Utilities.showWarn(mf, Keys.Sin_espacio_de_trabajo);
        } catch (PluginException ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public Object getValue (final String key) {
        // Putting the constant first lets a null key fall through to super instead of throwing.
        if (SHORT_DESCRIPTION.equals (key)) {
            return Keys.get ("<html>Mantenimiento_y_Operaciones</html>");
        }
        
        return super.getValue (key);
    }
}
