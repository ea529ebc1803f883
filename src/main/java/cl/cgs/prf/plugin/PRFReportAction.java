/*
 * Report action that works only when a workspace is selected. It wraps the main form and the
 * workspace chain in a PrfContext, builds PrfMainPanelNew, calls setSuite on it and passes it to
 * registered listeners through an RFLOTA property change with a null old value. Unlike
 * PRFModuleAction, it has no flavor check and keeps the stored tooltip. With no workspace it only
 * constructs a ModalAlert.
 */
package cl.cgs.prf.plugin;

import cl.cgs.prf.model.PrfContext;
import cl.cgs.prf.ui.PrfMainPanelNew;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.ModalAlert;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class PRFReportAction extends AbstractAction {

	private static PluginLogger LOG = PluginServices.getLogger(PRFReportAction.class);
	private static final String name = Utilities.getString("RAFC");
	private static final Icon icon = PluginServices.getInstance().getIconSuite("/icons","flota.png", PRFReportAction.class);
	private final PluginContext context;
	
	public PRFReportAction(PluginContext ctx) {
		super(name, icon);
		this.context = ctx;	
	}

	public PRFReportAction(String name, PluginContext ctx) {
		this(ctx);
		// Replaces the name set by the delegated constructor with the caller's name.
		putValue(Action.NAME, name);
		putValue(Action.SMALL_ICON, icon);
		putValue(Action.SHORT_DESCRIPTION, Utilities.getString("Reporte_Flota"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {


		Workspace ws = context.getSelectedWorkspace();
		if (ws != null) {

			Window window = context.getMainForm();
			Chain chain = ws.getChain();
			PrfContext prfcontext = new PrfContext(window,chain);
			
			PrfMainPanelNew panel =  new PrfMainPanelNew(context.getMainForm(),prfcontext);
			panel.setSuite();
			
			firePropertyChange("RFLOTA", null, (Object) panel);

		} else {
			new ModalAlert(null,false);
		}
	}

}
