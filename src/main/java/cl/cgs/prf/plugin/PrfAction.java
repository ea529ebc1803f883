/*
 * Menu and toolbar action that opens the fleet report as a dialog. With a workspace selected, it
 * builds a PrfContext from the plugin context's main form and the workspace chain, then shows
 * PrfMainDialogNew owned by the MainSystem's main form. Without a workspace it shows a warning
 * instead.
 */
package cl.cgs.prf.plugin;

import cl.cgs.prf.model.PrfContext;
import cl.cgs.prf.ui.PrfMainDialogNew;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class PrfAction extends AbstractAction {

	private static transient PluginLogger LOG = PluginServices.getLogger(PrfAction.class);
	private ClassLoader classloader;
	private static final transient Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin-prf.png", PrfAction.class);
	private static final transient String name = Utilities.getString("R._Flota");

	private PluginContext context;

	public PrfAction(String title, PluginContext ctx) {
		super(title, icon);
		context = ctx;
	}

	public PrfAction(PluginContext ctx) {
		super(name, icon);
		context = ctx;
	}

	/**
	 * Used by PrfPlugin for both the menu and the toolbar action, storing the loader the plugin
	 * received in init.
	 */
	public PrfAction(PluginContext ctx, ClassLoader loader) {
		super(name, icon);
		context = ctx;
		classloader = loader;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {

		final MainSystem ms = MainSystem.getInstance();
		// The dialog owner comes from MainSystem, while the PrfContext window comes from the
		// plugin context; both are read on each action.
		final MainForm mf = ms.getMainForm();
		if (context.getSelectedWorkspace() != null) {
			
			Window window = context.getMainForm();
			Chain chain = context.getSelectedWorkspace().getChain();
			
			PrfContext prfcontext = new PrfContext(window,chain);
			PrfMainDialogNew dialog = new PrfMainDialogNew(mf,prfcontext);
			dialog.showMe();
			
		} else {
			Utilities.showWarn(mf, Keys.Debe_seleccionar_un_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(String key) {
		// The tooltip always comes from the Reportes_Flota resource, overriding any stored
		// SHORT_DESCRIPTION.
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return Utilities.getString("Reportes_Flota");
		} else {
			return super.getValue(key);
		}
	}
}
