/*
 * Builds a microevents report panel for the selected workspace's chain and hands it to listeners
 * through a property change named "MICRO", rather than opening a dialog itself. The host must
 * register a PropertyChangeListener on this action to receive the panel and place it. Without a
 * workspace, it shows an alert through ModalSuite.
 */
package cl.cgs.microeventos.plugin;

import cl.cgs.rmes.calculators.microevents.MicroeventosContext;
import cl.cgs.rmes.calculators.microevents.MicroeventosReportPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class MicroeventosReportModuleAction extends AbstractAction {

    private final PluginContext context;

    public MicroeventosReportModuleAction(PluginContext ctx) {
        this.context = ctx;
        this.putValue(NAME, Keys.get("Microeventos"));
        this.putValue(SMALL_ICON, PluginServices.getInstance().getIconSuite("/icons", "plugin.png", MicroeventosReportModuleAction.class));
        this.putValue(SHORT_DESCRIPTION, Keys.get("Microeventos"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Window mainFrame = context.getMainForm();

        Workspace ws = context.getSelectedWorkspace();

        if (ws != null) {

	 		// The panel is owned by the main frame and gets a fresh MicroeventosContext on each
	 		// invocation.
	 		MicroeventosReportPanel panel = new MicroeventosReportPanel(mainFrame, new MicroeventosContext(ws.getChain()));
			// setSuite runs before the event fires, so listeners receive a panel that is already
			// configured.
			panel.setSuite();

			// AbstractAction fires only when the old and new values differ. The old value is null
			// and the new one is the panel, so every click notifies listeners.
			firePropertyChange("MICRO", null, panel);

        } else {
		ModalSuite.showAlert(Keys.Sin_espacio_de_trabajo);
        }
    }

    @Override
    public Object getValue(String key) {
        // The constant comes first, so a null key falls through to the superclass instead of
        // throwing.
        if(SHORT_DESCRIPTION.equals(key))
            return Keys.get("Microeventos");

        return super.getValue(key);
    }

}
