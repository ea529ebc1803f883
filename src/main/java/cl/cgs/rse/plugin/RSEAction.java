/*
 * Swing action that opens the report dialog for the workspace currently selected in the host's
 * plugin context, or shows a message dialog when none is selected. The report context is built
 * from that workspace's chain. The action is shown in a modal-less dialog owned by the main form.
 * actionPerformed reads the context field, which only the two-argument constructor sets.
 */
package cl.cgs.rse.plugin;

import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rse.ui.RSEContext;
import cl.cgs.rse.ui.RSEMainDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class RSEAction extends AbstractAction {
	private PluginLogger logger = PluginServices.getLogger(RSEAction.class.getSimpleName());
	/**
	 * Static, so the label and icon are resolved once when the class loads and shared by every
	 * instance.
	 */
	private static final String name = Keys.get("RSE");
	private static final Icon icon = PluginServices.getInstance().getIcon("/icons", "rse.png", RSEAction.class);
	private PluginContext context;

	public RSEAction() {
		super(name, icon);
	}

	public RSEAction(PluginContext ctx, ClassLoader classLoader) {
		super(name, icon);
		this.context = ctx;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Window mf = context.getMainForm();
		Workspace ws = context.getSelectedWorkspace();
		// With no selected workspace nothing is opened and the user is only told to pick one.
		if (ws != null) {
			RSEContext crmContext = new RSEContext(ws.getChain());
			// The main form is passed as owner so the dialog is placed relative to it.
			RSEMainDialog dialog = new RSEMainDialog(mf, crmContext);
			dialog.showMe();
                } else {
			JOptionPane.showMessageDialog(context.getMainForm(), Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
		}
	}

	@Override
	public Object getValue(String key) {
		// The tooltip text is looked up on every call, so any value stored under SHORT_DESCRIPTION
		// is ignored; a null key throws NullPointerException here.
		if (key.equals(AbstractAction.SHORT_DESCRIPTION)) {
			return Utilities.getString("Reporte_Semestral_Mensual");
		} else {
			return super.getValue(key);
		}
	}
}
