/*
 * Swing action that opens a modal failure-mode tracing dialog for the chain of the currently
 * selected workspace. If no workspace is selected, it shows a warning instead. The constructors
 * differ only in where the title comes from: a caller-given title, a resource-bundle key, or a
 * context factory.
 */
package cl.cgs.fmtracing.plugin;

import cl.cgs.fmtracing.ui.FmTracContext;
import cl.cgs.fmtracing.ui.FmTracDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.AbstractPluginAction;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class FmTracAction extends AbstractPluginAction {

	private static PluginLogger logger = PluginServices.getLogger(FmTracAction.class);
	/**
	 * Default title, resolved once from a resource key when the class loads.
	 */
	private static final String name = Utilities.getString("M.Falla_Segu.");
	private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_auue.png", FmTracPlugin.class);
	public FmTracAction(String title, PluginContext ctx) {
		super(title, icon, ctx);
	}

	public FmTracAction(PluginContext ctx) {
		super(name, icon, ctx);
	}
	
	public FmTracAction(PluginContext ctx, ClassLoader classLoader) {
		super(name, icon, ctx);
	}

	public FmTracAction(PluginContextFactory pcf) {
		super(name, icon, pcf);
	}
	
	@Override
	public void action(ActionEvent e) {
		// The main window is read before the null check because the warning also needs it as its
		// parent.
		Window frame = pc.getMainForm();
		Workspace ws = pc.getSelectedWorkspace();
		if (ws != null) {
			FmTracContext context = new FmTracContext(ws.getChain());
			FmTracDialog dialog = new FmTracDialog(frame, context);
			dialog.showMe();
		} else {
			Utilities.showWarn(frame, Keys.Debe_seleccionar_un_espacio_de_trabajo);
		}
	}

	@Override
	public Object getValue(String key) {
		// The tooltip is built at lookup time from two translated keys joined by a space. Every
		// other key falls through to the stored values.
		if (SHORT_DESCRIPTION.equals(key)) {
			return Keys.get("Seguimiento") + " " + Keys.get("Modos_de_Falla");
		}
		return super.getValue(key);
	}
	
}
