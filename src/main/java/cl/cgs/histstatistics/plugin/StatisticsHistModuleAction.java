/*
 * Action that builds a mean-times panel for the selected workspace and hands it to listeners
 * instead of opening a dialog. The panel is sent as the new value of an "MTTR" property-change
 * event, so whichever listener is registered on this action decides where to show it. When no
 * workspace is selected, a modal alert is created instead.
 */
package cl.cgs.histstatistics.plugin;

import cl.cgs.rmes.calculators.statisticshist.MTHContext;
import cl.cgs.rmes.calculators.statisticshist.MTHPanel;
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

public class StatisticsHistModuleAction extends AbstractAction {

	private static PluginLogger log = PluginServices
			.getLogger(StatisticsHistModuleAction.class);

	private static final String name = "Mean Times";
	private static final Icon icon = PluginServices.getInstance()
			.getIconSuite("/icons", "statistic.png",
					StatisticsHistModuleAction.class);
	private final PluginContext context;

	public StatisticsHistModuleAction(PluginContext ctx) {
		super(name, icon);
		context = ctx;
	}

	/** Creates a new instance of StatisticsHistModuleAction */
	public StatisticsHistModuleAction(String name, PluginContext ctx) {
		// Runs the one-argument constructor first, so the name and icon set there are then
		// overwritten here. The short description stored here is not the value that getValue
		// returns for that key.
		this(ctx);
		putValue(Action.NAME, name);
		putValue(Action.SMALL_ICON, icon);
		putValue(Action.SHORT_DESCRIPTION, String.format(
				"<html>%s<br>%s</html>",
				Keys.get("Indicadores_de"),
				Keys.get("Tiempos_Medios")));
	}

	public void actionPerformed(ActionEvent e) {
		Window window = context.getMainForm();

		Workspace ws = context.getSelectedWorkspace();

		if (ws != null) {
			// The wait cursor stays on while the panel is set up and while listeners handle the
			// event, because firePropertyChange calls them on this same thread.
			context.getMainForm().setCursor(
					Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			MTHContext mthcontext = new MTHContext(ws.getChain());
			MTHPanel panel = new MTHPanel(window, mthcontext);

			panel.initSuite();

			// The old value is null and the panel is never null, so the two values always differ
			// and the event is always delivered.
			firePropertyChange("MTTR", null, panel);

			context.getMainForm().setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} else {
			new ModalAlert(window);
		}
	}

	/**
	 * Returns the value of this property. If <code>key</code> is
	 * <code>SHORT_DESCRIPTION</code>, this method heeds the localization
	 * table.
	 */
	@Override
	public Object getValue(String key) {
		if (Action.SHORT_DESCRIPTION.equals(key)) {
			return Keys
					.get("<html>Indicadores_de<br>Tiempos_Medios</html>");

		} else {
			// Every other key, including the name and icon, returns the value stored through
			// putValue.
			return super.getValue(key);
		}
	}
}
