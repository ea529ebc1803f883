/*
 * Builds a RaeMainPanel for the workspace selected in the plugin context and marks it as suite
 * mode. Rather than showing the panel, it hands it to listeners through a "RAE" property change
 * whose new value is the panel, so the host must register a PropertyChangeListener to embed it.
 * Without a selected workspace, only a ModalAlert is constructed.
 */
package cl.cgs.rae.plugin;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rae.ui.RaeMainPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class RaeModuleAction extends AbstractAction {

    private static PluginLogger log = PluginServices.getLogger(RaeModuleAction.class);
    private static final String name = Keys.get("RAE");
    private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "rae.png", RaeModuleAction.class);
    private final PluginContext context;

    public RaeModuleAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    /**
     * Replaces the default name with the given one and sets the icon and tooltip explicitly
     * through putValue.
     */
    public RaeModuleAction(String name, PluginContext ctx) {
        this(ctx);
        putValue(Action.NAME, name);
        putValue(Action.SMALL_ICON, icon);
        putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Automatico_Ejecutivo"));
    }

    public void actionPerformed(ActionEvent e) {
        Window mainFrame = context.getMainForm();
        Workspace ws = context.getSelectedWorkspace();
        if (ws != null) {
            RaeContext raeContext = new RaeContext(ws.getChain());
            // Suite mode is set on both the context and the panel before the event fires, so
            // listeners receive a fully configured panel.
            raeContext.setIsSuite(true);
            RaeMainPanel panel = new RaeMainPanel(mainFrame, raeContext);
            panel.setSuite();
            firePropertyChange("RAE", null, panel);
        } else {
            new ModalAlert(null, false);
        }
    }

    @Override
    public Object getValue(String key) {
        if (Action.SHORT_DESCRIPTION.equals(key)) {
            return Utilities.getString(Keys.get("Reporte_Automatico__Ejecutivo"));
        } else {
            return super.getValue(key);
        }
    }
}
