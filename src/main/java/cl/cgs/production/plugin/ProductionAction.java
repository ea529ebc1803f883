package cl.cgs.production.plugin;

import cl.cgs.production.ui.ProductionContext;
import cl.cgs.production.ui.ProductionDialog;
import cl.cgs.production.ui.ProductionPanel;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * The Class ProductionAction.
 */
public class ProductionAction extends AbstractAction {

	/** The logger. */
	private static transient PluginLogger logger = PluginServices
			.getLogger(ProductionAction.class);

	/** The classloader. */
	private ClassLoader classloader;

	/** The context. */
	private final PluginContext context;

	/** The Constant icon. */
	private static final transient Icon icon = PluginServices.getInstance()
			.getIcon("/icons", "plugin_produccion.png",
					ProductionAction.class);

	/** The Constant name. */
	private static final transient String name = Utilities.getString("Production");

	/**
	 * Instantiates a new action.
	 *
	 * @param name
	 *            the name
	 * @param ctx
	 *            the plugin context
	 */
	public ProductionAction(final String name, final PluginContext ctx) {
		// The caller's name labels the action, and the classloader stays null with this
		// constructor.
		super(name, icon);
		context = ctx;
	}

	/**
	 * Instantiates a new action.
	 *
	 * @param ctx
	 *            the plugin context
	 */
	public ProductionAction(final PluginContext ctx) {
		// Labels the action with the localized "Production" string, and the classloader stays
		// null.
		super(name, icon);
		context = ctx;
	}

	/**
	 * Instantiates a new action.
	 *
	 * @param ctx
	 *            the plugin context
	 * @param loader
	 *            the classloader
	 */
	public ProductionAction(final PluginContext ctx, final ClassLoader loader) {
		super(name, icon);
		context = ctx;
		// Only this constructor keeps a classloader, and the plugin uses it for both its menu and
		// toolbar actions.
		classloader = loader;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
	 * )
	 */
	public void actionPerformed(final ActionEvent e) {
		final Workspace selectedWorkspace = context.getSelectedWorkspace();
		if (selectedWorkspace == null) {
			// With no workspace selected, the user is warned and no dialog is opened.
			Utilities.showWarn(context.getMainForm(), Keys.Debe_seleccionar_un_espacio_de_trabajo);
		} else {
			final ProductionContext model = new ProductionContext(
					selectedWorkspace.getChain());
			final ProductionDialog dialog = new ProductionDialog(context
					.getMainForm());
			// The panel is owned by the dialog rather than the main form, so it lives and closes
			// with the dialog.
			final ProductionPanel panel = new ProductionPanel(dialog, model);
			dialog.add(panel);
			dialog.showMe();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.AbstractAction#getValue(java.lang.String)
	 */
	public Object getValue(final String key) {
		// The key must be non-null, because equals is called on it. The tooltip is always looked
		// up fresh by this key.
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return Utilities.getString("Real_Production_tooltip");
		} else {
			return super.getValue(key);
		}
	}

}
