/*
 * Action that builds an RSEMainPanel for the selected workspace's chain, calls setSuite on it, and
 * hands it to listeners as the new value of an "RSE" property change instead of showing it.
 * Whoever registered a property change listener on the action decides where the panel goes.
 * Without a selected workspace it only creates a ModalAlert. The context field is set only by the
 * two-argument constructor.
 */
package cl.cgs.rse.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rse.ui.RSEContext;
import cl.cgs.rse.ui.RSEMainPanel;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class RSEModuleAction extends AbstractAction {

	private PluginLogger logger = PluginServices.getLogger(RSEModuleAction.class.getSimpleName());
	private static final String name = Keys.get("RSE");
	/**
	 * The suite icon is loaded relative to RSEPlugin's class rather than this one.
	 */
	private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "rse.png", RSEPlugin.class);
	private PluginContext context;

	public RSEModuleAction() {
		super(name, icon);
	}

	public RSEModuleAction(PluginContext ctx, ClassLoader classLoader) {
		super(name, icon);
		this.context = ctx;
		putValue(Action.NAME, name);
		putValue(Action.SMALL_ICON, icon);
		// getValue below answers SHORT_DESCRIPTION with a different key, so this stored text is
		// not what callers of getValue receive.
		putValue(Action.SHORT_DESCRIPTION, Keys.get("Reporte_Semestral_Mensual"));
	}

	public void actionPerformed(ActionEvent e) {
		Window mf = context.getMainForm();
		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {
			RSEContext crmcContext = new RSEContext(ws.getChain());
			RSEMainPanel panel = new RSEMainPanel(mf, crmcContext);
			panel.setSuite();
			// A null old value differs from the panel, so the event is delivered on every click,
			// each time with a freshly built panel.
			firePropertyChange("RSE", null, panel);
		} else {
			// The alert gets no owner and no reference is kept.
			new ModalAlert(null, false);
		}
	}

	public Object getValue(String key) {
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			return Keys.get("Reporte_Semanal__Semestral_de_eventos");
		} else {
			return super.getValue(key);
		}
	}

}
