/*
 * Swing action that, when a workspace is selected, builds a ProductionContext from the workspace
 * chain, marks it as a suite, wraps it in a ProductionPanel and hands the panel to property-change
 * listeners rather than showing it itself. The two constructors share one path: the second
 * delegates to the first and then overwrites the name, icon and short description. getValue
 * answers the short description itself, so tooltip text comes from Keys.get2 rather than from the
 * stored value.
 */
package cl.cgs.production.plugin;

import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductionPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * The Class ProducctionModuleAction.
 */
public class ProducctionModuleAction extends AbstractAction {
	
	/** The Constant log. */
	private static PluginLogger log = PluginServices
			.getLogger(ProducctionModuleAction.class);
	
	/** The Constant name. */
	private static final String name = "Production";
	
	/** The Constant icon. */
	private static final Icon icon = PluginServices.getInstance().getIconSuite(
			"/icons", "production.png", ProducctionModuleAction.class);
	
	/** The context. */
	private final PluginContext context;

	/**
	 * Instantiates a new productction module action.
	 *
	 * @param ctx the ctx
	 */
	public ProducctionModuleAction(PluginContext ctx) {
		super(name, icon);
		context = ctx;
	}
	
	/**
	 * Instantiates a new productction module action.
	 *
	 * @param name the name
	 * @param ctx the ctx
	 */
	public ProducctionModuleAction(String name, PluginContext ctx) {
		this(ctx);
		putValue("Name", name);
		putValue("SmallIcon", icon);
		// getValue below intercepts SHORT_DESCRIPTION, so reads through getValue return the
		// Keys.get2 text, not this stored value.
		putValue(SHORT_DESCRIPTION, ProducctionModuleAction.name);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {
			context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ProductionContext model = new ProductionContext(ws.getChain());
			// Set before the panel is built, so the panel receives a model already flagged as
			// suite; the report action does not take this step.
			model.setIsSuite(true);
			ProductionPanel panel = new ProductionPanel(context.getMainForm(), model);
			// The property is named "Production" with a null old value, so the event is treated as
			// a change and listeners receive the new panel as the new value.
			firePropertyChange(name, null, panel);
			context.getMainForm().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		} else {
			new ModalAlert(null, false);
		}

	}

	/* (non-Javadoc)
	 * @see javax.swing.AbstractAction#getValue(java.lang.String)
	 */
	public Object getValue(String key) {
		if (SHORT_DESCRIPTION.equals(key)) {
			return Keys
					.get2("<html>Analisis Produccion  <br> & Productividad</html>");
		} else {
			return super.getValue(key);
		}
	}

}
