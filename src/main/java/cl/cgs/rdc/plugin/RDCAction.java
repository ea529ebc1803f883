/*
 * Opens the RDC dialog for the chain of the workspace selected in the host application, after
 * giving the data manager from RDCDataManager.getInstance() this action's class loader and plugin
 * context and calling init. With no workspace selected it only shows a warning.
 */
package cl.cgs.rdc.plugin;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCDataManager;
import cl.cgs.rdc.ui.RDCMainDialogNew;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class RDCAction extends AbstractAction {

	/**
	 * The icon and name are loaded once, when the class is initialized, and every instance shares
	 * them.
	 */
	private static final Icon ICON = PluginServices.getInstance().getIcon("/icons", "plugin-prp.png", RDCAction.class);
	private static final String NAME = Utilities.getString("RDC");
	private PluginContext context;
	private ClassLoader classloader;

	public RDCAction(final String title, final PluginContext ctx) {
		super(title, ICON);
		this.context = ctx;

	}

	public RDCAction(final PluginContext ctx) {
		super(NAME, ICON);
		this.context = ctx;
	}

	/**
	 * Only this constructor sets the class loader, and it is the one RDCPlugin uses for its menu
	 * and toolbar actions.
	 */
	public RDCAction(PluginContext ctx, ClassLoader classLoader) {
		super(NAME, ICON);
		this.context = ctx;
		this.classloader = classLoader;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		final Window mf = this.context.getMainForm();
		Workspace ws = this.context.getSelectedWorkspace();

		if (ws != null) {
			// The wait cursor covers building the dialog and setting up the data manager, and it
			// is reset just before showMe.
			mf.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			final RDCContext rceContext = new RDCContext(ws.getChain());
			RDCMainDialogNew dialog = new RDCMainDialogNew (mf, rceContext);
			RDCDataManager dataManager = RDCDataManager.getInstance();
			// The class loader and context are handed over before init, so init runs with the
			// values from this action.
			dataManager.setClassLoader(classloader);
			dataManager.setContext(this.context);
			dataManager.init();
			mf.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			dialog.showMe();
		} else {
			Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(final String key) {
		// SHORT_DESCRIPTION always gets a fixed tooltip, and every other key falls through to the
		// values AbstractAction stores.
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return "RDC";
		}
		return super.getValue(key);
	}
}
