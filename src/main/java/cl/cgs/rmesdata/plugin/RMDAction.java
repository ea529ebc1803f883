/*
 * Menu and toolbar action that sets up RMDDataManager with the plugin context and class loader,
 * calls init, and then shows RMDMainDialog over the selected chain. Errors are shown in dialogs on
 * the main form instead of being thrown.
 */
package cl.cgs.rmesdata.plugin;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmesdata.gui.dialog.RMDMainDialog;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Abre la ventana RMESdata sobre la cadena seleccionada, con los datos del plugin guardados en
 * ella.
 */
public class RMDAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final PluginContext context;
	private final ClassLoader classLoader;

	public RMDAction(PluginContext context, ClassLoader classLoader) {
		super("RMESdata");
		this.context = context;
		this.classLoader = classLoader;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		try {
			// A PluginContextException from this call or any later step in the try shows the
			// "select a workspace" warning. Every other exception is shown through showException.
			Chain chain = context.getSelectedChain();
			RMDDataManager manager = RMDDataManager.getInstance();
			manager.setContext(context);
			// The context and class loader are set on the manager before init is called on it.
			manager.setClassLoader(classLoader);
			manager.init();
			new RMDMainDialog(context.getMainForm(), chain).setVisible(true);
		} catch (PluginContextException e) {
			Utilities.showWarn(context.getMainForm(), Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
		} catch (Exception e) {
			Utilities.showException(context.getMainForm(), e);
		}
	}
}
