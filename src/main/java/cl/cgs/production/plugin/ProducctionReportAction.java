package cl.cgs.production.plugin;

import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductionPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * The Class ProducctionReportAction.
 */
public class ProducctionReportAction extends AbstractAction {
	
	/** The Constant log. */
	private static PluginLogger log = PluginServices
			.getLogger(ProducctionReportAction.class);
	
	/** The Constant name. */
	private static final String name = "Production";
	
	/** The Constant icon. */
	private static final Icon icon = PluginServices.getInstance().getIconSuite(
			"/icons", "production.png", ProducctionReportAction.class);
	
	/** The context. */
	private final PluginContext context;

	/**
	 * Instantiates a new productction report action.
	 *
	 * @param ctx the ctx
	 */
	public ProducctionReportAction(PluginContext ctx) {
		// Uses the same "Production" name and icon as the module action.
		super(name, icon);
		context = ctx;
	}
	
	/**
	 * Instantiates a new productction report action.
	 *
	 * @param name the name
	 * @param ctx the ctx
	 */
	public ProducctionReportAction(String name, PluginContext ctx) {
		this(ctx);
		putValue("Name", name);
		putValue("SmallIcon", icon);
		// Stores "Production" as the tooltip no matter which name was passed in.
		putValue(SHORT_DESCRIPTION, ProducctionReportAction.name);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {
			ProductionContext model = new ProductionContext(ws.getChain());
			ProductionPanel panel = new ProductionPanel(context.getMainForm(), model);
			// Unlike the module action, no suite flag or wait cursor is set here. The panel
			// reaches listeners through a property change.
			firePropertyChange(name, null, panel);
		} else {
			// With no workspace selected, only an alert is created.
			new ModalAlert(null, false);
		}

	}

}
