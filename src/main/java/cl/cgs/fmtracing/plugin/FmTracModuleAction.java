/*
 * Builds a failure-mode tracing panel for the selected workspace's chain and publishes it to
 * listeners as a property change named after this action. It does not open a window itself. The
 * wait cursor is shown while the panel is built and delivered. With no workspace selected, a
 * ModalAlert is created on the main window instead.
 */
package cl.cgs.fmtracing.plugin;

import cl.cgs.fmtracing.ui.FmTracContext;
import cl.cgs.fmtracing.ui.FmTracPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.AbstractPluginAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class FmTracModuleAction extends AbstractPluginAction {

	private static PluginLogger log = PluginServices.getLogger(FmTracModuleAction.class);
	private static final String name = Keys.get("FM_TRACK");
	private static final String subtitle = name;
	private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons", "fmTrack.png", FmTracPlugin.class);

	public FmTracModuleAction(PluginContext ctx) {
		super(name, icon, ctx);
	}

	/**
	 * Unlike the other constructors, this one also stores name, descriptions and icon through
	 * putValue, but SHORT_DESCRIPTION lookups still go through the getValue override below.
	 */
	public FmTracModuleAction(String name, PluginContext ctx) {
		super(name, icon, ctx);
		putValue(Action.NAME, name);
		putValue(Action.LONG_DESCRIPTION, subtitle);
		putValue(Action.SMALL_ICON, icon);
		putValue(Action.SHORT_DESCRIPTION, subtitle);
	}

	public FmTracModuleAction(PluginContextFactory pcf) {
		super(name, icon, pcf);
	}
	
	@Override
	public void action(ActionEvent e) {
		Workspace ws = pc.getSelectedWorkspace();
		if (null != ws) {
			pc.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			FmTracContext context = new FmTracContext(ws.getChain());
			FmTracPanel v = new FmTracPanel(pc.getMainForm(), context);
			v.setSuite();
			// The old value is null, so PropertyChangeSupport always fires the event. Delivery is
			// synchronous, which means listeners have received the panel before the cursor is
			// reset.
			firePropertyChange(name, null, v);
			pc.getMainForm().setCursor(Cursor.getDefaultCursor());
		} else {
			new ModalAlert(pc.getMainForm());
		}
	}
	
	@Override
	public Object getValue(String key) {
		if (SHORT_DESCRIPTION.equals(key)) {
			// The key itself carries HTML line-break markup, so the tooltip renders on two lines.
			return Keys.get("<html>Seguimiento__<br>_Modos_de_Falla</html>");
		}
		return super.getValue(key);
	}

}
