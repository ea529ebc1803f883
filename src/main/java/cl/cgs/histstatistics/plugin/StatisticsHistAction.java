/*
 * Menu and toolbar action that opens the mean-times dialog for the workspace currently selected in
 * the host application, or shows a warning when no workspace is selected. Both constructors set
 * the same label, icon and description from the localization keys and keep the plugin context that
 * actionPerformed reads later.
 */
package cl.cgs.histstatistics.plugin;

import cl.cgs.histstatistics.ui.MTHDialog;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.SimplePluginAction;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class StatisticsHistAction extends SimplePluginAction {
	private static PluginLogger logger = PluginServices
			.getLogger(StatisticsHistAction.class);
	/**
	 * Loaded once for the class and shared by every instance, whichever constructor creates it.
	 */
	private static final Icon icon = PluginServices.getInstance()
			.getIcon("/icons", "plugin_statistic.png",
					StatisticsHistAction.class);
	private final PluginContext context;

	public StatisticsHistAction(PluginContext ctx) {
		super(Keys.get("T._Medios"), icon, Keys.get("Tiempos_Medios_Indicadores_estadisticos"));
		context = ctx;
	}

	/** Creates a new instance of StatisticsHistAction; the class loader is not used. */
	public StatisticsHistAction(PluginContext ctx,
			ClassLoader classLoader) {
		super(Keys.get("T._Medios"),  icon, Keys.get("Tiempos_Medios_Indicadores_estadisticos"));
		context = ctx;
	}

	public void actionPerformed(ActionEvent e) {
		Window window = context.getMainForm();
		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {
			MTHDialog dialog = new MTHDialog(window,
					ws.getChain());
			// The dialog is application-modal, so this call blocks until the user closes it.
			dialog.showMe();
		} else {
			Utilities.showWarn(window, Keys.Debe_seleccionar_un_espacio_de_trabajo);
		}
	}
}
